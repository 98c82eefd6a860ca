/*
 * Lists likes on the user's videos: liker avatar, name, video cover, a fixed praise string and the
 * add time. Avatar and cover taps open the liker's home page or the liked video through
 * IntentUtils, using the Activity passed in at construction.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.MsgPraiseListBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgPraiseTableAdapter extends BaseQuickAdapter<MsgPraiseListBean.DataBeanX.DataBean, BaseViewHolder> {

    private Activity context;

    public MsgPraiseTableAdapter(Activity context,@Nullable List<MsgPraiseListBean.DataBeanX.DataBean> data) {
        super(R.layout.item_msg_praise, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgPraiseListBean.DataBeanX.DataBean item) {
        ImageView headpic = helper.getView(R.id.user_imageview);
        // toString is called on the head picture value, so it must be non-null.
        CuckooUtils.loadNetImgToView(item.getHeadpic().toString(), headpic);
        helper.setText(R.id.msg_praise_name,item.getNickname());
        ImageView img = helper.getView(R.id.msg_praise_img);
        CuckooUtils.loadNetImgToView(item.getImg(), img);
        // setText with a resource id shows the same localized text on every row.
        helper.setText(R.id.msg_praise_content,R.string.praise_your_video);
        // The add time is shown as received, with no formatting.
        helper.setText(R.id.msg_praise_time,item.getAddtime());
        helper.getView(R.id.user_imageview).setOnClickListener(view->IntentUtils.toJumpHomePageActivity(context,item.getUid()));
        helper.getView(R.id.msg_praise_img).setOnClickListener(view->IntentUtils.toJumpVideoPlayActivity(context,item.getVid()));
    }
}
