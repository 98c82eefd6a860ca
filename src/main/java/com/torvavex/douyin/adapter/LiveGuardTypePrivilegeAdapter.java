/*
 * Lists the privileges of a guard tier, binding each entry's name and description text and loading
 * its icon through GlideUtils.loadImgToView. Rows have no click wiring, so the list is
 * display-only.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.LiveBuyGuardDataBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveGuardTypePrivilegeAdapter extends BaseQuickAdapter<LiveBuyGuardDataBean.DataBean.PrivilegeBean, BaseViewHolder> {

    private Context mContext;

    public LiveGuardTypePrivilegeAdapter(@Nullable List<LiveBuyGuardDataBean.DataBean.PrivilegeBean> data, Context context) {
        super(R.layout.item_live_buy_guard_privilege, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBuyGuardDataBean.DataBean.PrivilegeBean item) {
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_content, item.getContent());
        GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.iv_privilege));
    }
}
