/*
 * Binds comment rows under the video player. The comment text and its timestamp are merged into
 * one HTML string with two font colours. Tapping the avatar opens the commenter's home page
 * through the stored activity, and taps on the like icon go to the child-click listener.
 */
package com.torvavex.douyin.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.CommonBean;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooVideoPlayerCommonAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

    /**
     * Kept so the avatar click can start the home page screen from this activity.
     */
    private Activity activity;

    public CuckooVideoPlayerCommonAdapter(Activity activity, @Nullable List<CommonBean> data) {
        super(R.layout.item_video_player_commont, data);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.item_common_name, item.getSend_nickname());
        // createtime is converted to a long of seconds and multiplied by 1000 for millis2Strings.
        long date = CuckooStringUtils.toLong(item.getCreatetime());
        // The content is dark grey (#333333) and the time light grey (#999999), separated by two
        // spaces; Html.fromHtml turns the joined string into styled text for one TextView.
        String color1 = "<font color=\"#333333\">" + item.getC_content() + "</font>";
        String color2 = "<font color=\"#999999\">" + "  " + TimeUtils.millis2Strings(date * 1000L) + "</font>";
        helper.setText(R.id.item_common_body, Html.fromHtml(color1 + color2));
        helper.setText(R.id.item_comment_num, item.getLike_num());
        // State 1 shows the follow drawable; any other state shows the unfollow one.
        if (item.getState() == 1) {
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.ic_video_commone_follow);
        } else {
            helper.getView(R.id.comment_like).setBackgroundResource(R.drawable.ic_video_commone_un_follow);
        }
        helper.addOnClickListener(R.id.comment_like);
        CuckooUtils.loadNetAndErrorImg(item.getSend_headpic(), (ImageView) helper.getView(R.id.item_iv_avatar), R.mipmap.default_image);
        // The listener is replaced on each bind, so a recycled view opens the page of the item now
        // bound to it; the uid is concatenated with "" to pass a string.
        helper.getView(R.id.item_iv_avatar).setOnClickListener(view ->
                IntentUtils.toJumpHomePageActivity(activity, item.getVuid() + "")
        );

    }
}
