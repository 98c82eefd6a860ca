/*
 * Shows comment notifications with the commenter's avatar, video cover, name, comment text and a
 * relative time. Avatar and cover get fresh click listeners on every bind; they open the
 * commenter's home page or the commented video through IntentUtils.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgCommentBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgCommentTableAdapter extends BaseQuickAdapter<MsgCommentBean, BaseViewHolder> {

    private Activity context;

    public MsgCommentTableAdapter(Activity context,@Nullable List<MsgCommentBean> data) {
        super(R.layout.item_msg_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgCommentBean item) {
        CuckooUtils.loadNetImgToView(item.getHeadpic(),(ImageView) helper.getView(R.id.user_circleimageview));
        CuckooUtils.loadNetImgToView(item.getImg(),(ImageView) helper.getView(R.id.msg_comment_img));
        helper.setText(R.id.msg_comment_name,item.getFull_name());
        helper.setText(R.id.msg_comment_content,item.getC_content());
        // createtime is scaled by 1000, seconds to milliseconds, with a long literal so the
        // multiplication happens in long arithmetic. For example, 1,700,000,000 times 1000 is 1.7
        // trillion, far past the int limit of 2,147,483,647.
        helper.setText(R.id.msg_comment_time, TimeUtils.getFriendlyTimeSpanByNow(item.getCreatetime()*1000L));
        // Each closure captures this row's item, and rebinding a recycled holder replaces the
        // previous row's listener.
        helper.getView(R.id.user_circleimageview).setOnClickListener(view->IntentUtils.toJumpHomePageActivity(context,item.getUid()+""));
        helper.getView(R.id.msg_comment_img).setOnClickListener(view->IntentUtils.toJumpVideoPlayActivity(context,item.getVid()));
    }
}
