/*
 * Binds VIP rule rows with an icon, a name and a description. Tapping a row either opens a web
 * page for a task or asks the user to buy VIP. The VIP flag and context are fixed when the adapter
 * is built.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.VipMainBean;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVipAdapter extends BaseQuickAdapter<VipMainBean.VipRulesBean, BaseViewHolder> {
    /**
     * A value of 1 means the user is VIP; any other value counts as not VIP.
     */
    private int is_vip;
    private Context context;

    public CuckooVipAdapter(@Nullable List<VipMainBean.VipRulesBean> data, int is_vip, Context context) {
        super(R.layout.item_vip_task_table, data);
        this.is_vip = is_vip;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipMainBean.VipRulesBean item) {
        CuckooUtils.loadNetImgToView(item.getVip_icon(), (ImageView) helper.getView(R.id.iv_task), R.mipmap.default_image);
        helper.setText(R.id.tv_task_name, item.getVip_name());
        helper.setText(R.id.tv_task_content, item.getVip_center());
        // For VIP users the tv_vip label is cleared to an empty string.
        if (is_vip == 1) {
            helper.setText(R.id.tv_vip, "");
        }
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_vip == 1) {
                    // The holder position at click time picks the page: 1 opens the watch-video
                    // task URL and 2 the invite-user URL from the init bean; other positions do
                    // nothing.
                    if (helper.getPosition() == 1) {
                        CuckooWebViewActivity.openH5Activity(context, true, context.getString(R.string.look_video), CuckooApplication.getInitBean().getVip_page_look_video_url());
                    } else if (helper.getPosition() == 2) {
                        CuckooWebViewActivity.openH5Activity(context, true, context.getString(R.string.invite_user_task), CuckooApplication.getInitBean().getVip_page_invite_user_url());
                    }
                } else {
                    // Non-VIP users get a short toast on any row instead of a page.
                    ToastUtil.showShortToast(context.getString(R.string.please_buy_vip));
                }
            }
        });
    }
}
