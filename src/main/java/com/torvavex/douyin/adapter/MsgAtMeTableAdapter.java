/*
 * Shows mentions of the user in videos: sender avatar, video cover, sender name, and a line built
 * from the content, a string resource and the creation time. Tapping the avatar opens the sender's
 * home page and tapping the cover opens the video. Both jumps go through IntentUtils with the
 * Activity given at construction.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgAtMeListBean;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgAtMeTableAdapter extends BaseQuickAdapter<MsgAtMeListBean.DataBeanX.DataBean, BaseViewHolder> {

    private Activity context;

    public MsgAtMeTableAdapter(Activity context,@Nullable List<MsgAtMeListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_msg_at_me, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgAtMeListBean.DataBeanX.DataBean item) {
        GlideUtils.loadHeadImgToView(item.getHeadpic(),(ImageView) helper.getView(R.id.user_circleimageview));
        GlideUtils.loadNetImgToView(item.getImg(),(ImageView) helper.getView(R.id.msg_at_me_img));
        helper.setText(R.id.msg_at_me_name,item.getNickname());
        // The three parts are joined with no separator, so any spacing must come from the resource
        // string.
        helper.setText(R.id.msg_at_me_time,item.getContent()+context.getString(R.string.you_are_mentioned_in_the_works)+item.getCreatetime());
        // Listeners are set on each bind so the lambda captures this row's item. Appending an
        // empty string converts the uid to a String for the jump.
        helper.getView(R.id.user_circleimageview).setOnClickListener(view->IntentUtils.toJumpHomePageActivity(context,item.getUid()+""));
        helper.getView(R.id.msg_at_me_img).setOnClickListener(view->IntentUtils.toJumpVideoPlayActivity(context,item.getVid()));
    }
}
