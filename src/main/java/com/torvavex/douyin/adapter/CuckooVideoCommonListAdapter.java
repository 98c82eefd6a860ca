/*
 * Binds comment rows: nickname, body, like count, a liked or unliked icon, avatar and relative
 * time. An author badge appears when the commenter is the video's author. Taps on the like icon
 * and long presses on the row are routed to the adapter's child-click and child-long-click
 * listeners.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVideoCommonListAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    /**
     * Holds the video author's user id; -1 stays in place until the constructor assigns it, so no
     * commenter matches before then.
     */
    private int authId = -1;

    public CuckooVideoCommonListAdapter(@Nullable List<CommonBean> data, int auth) {
        super(R.layout.fragment_item_list_dialog_item, data);
        authId = auth;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.item_common_name, item.getSend_nickname());
        helper.setText(R.id.item_common_body, item.getC_content());
        helper.setText(R.id.item_comment_num, item.getLike_num());
        // Only state 1 counts as liked; any other value shows the dislike background.
        if (item.getState() == 1) {
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.comment_like);
        } else {
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.comment_dislike);
        }
        CuckooUtils.loadNetAndErrorImg(item.getSend_headpic(), (ImageView) helper.getView(R.id.comment_owner_img), R.mipmap.default_image);
        // createtime is a string of seconds; it is parsed as int and widened to milliseconds
        // before being shown relative to now.
        helper.setText(R.id.comment_time, TimeUtils.getFriendlyTimeSpanByNow(Integer.parseInt(item.getCreatetime()) * 1000L));
        CuckooUtils.loadNetAndErrorImg(item.getSend_headpic(), (ImageView) helper.getView(R.id.comment_owner_img), R.mipmap.default_image);
        //作者标识显示
        if (CuckooStringUtils.toInt(item.getVuid()) == authId) {
            helper.getView(R.id.auth_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.auth_tv).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.comment_like);
        helper.addOnLongClickListener(R.id.comment_layout);

    }
}
