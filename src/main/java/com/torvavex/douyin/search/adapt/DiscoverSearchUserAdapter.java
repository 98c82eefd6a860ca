/*
 * Binds user search results into item_user_list rows with avatar, nickname, signature and a follow
 * button. The button is hidden on the signed-in user's own row. Otherwise it shows one of two
 * styles, chosen from the row's follow state. Taps on the avatar and the button go to the
 * adapter's child-click listener, which the owner of the adapter sets.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverUserBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchUserAdapter extends BaseQuickAdapter<DiscoverUserBean, BaseViewHolder> {

    private Context context;

    public DiscoverSearchUserAdapter(Context context, @Nullable List<DiscoverUserBean> data) {
        super(R.layout.item_user_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverUserBean item) {
        // Without a head picture, the avatar shows the default so a recycled row keeps no old image.
        if (item.getHeadpic() != null && !item.getHeadpic().equals("")) {

            GlideUtils.loadNetImgToView(item.getHeadpic(),
                    (ImageView) helper.getView(R.id.user_circleimageview));
        } else {
            ((ImageView) helper.getView(R.id.user_circleimageview)).setImageResource(R.mipmap.default_image);
        }

        helper.setText(R.id.user_name, item.getNickname());

        // An empty signature is written as "" so a recycled row never shows the previous user's
        // text.
        if (!TextUtils.isEmpty(item.getSignature())) {
            helper.setText(R.id.tv_sign, item.getSignature());
        } else {
            helper.setText(R.id.tv_sign, "");
        }
        // The stored user info is checked for null first, so with no signed-in user every row
        // takes the else branch and shows a follow button.
        if(CuckooModelUtils.getUserInfoModel()!=null && item.getUid().equals(CuckooModelUtils.getUserInfoModel().getUid())){
            helper.getView(R.id.tv_follow).setVisibility(View.GONE);
        }else{
            TextView follow = helper.getView(R.id.tv_follow);

            // A follow state of 2 or 3 shows the unfollow label on a gray background with gray
            // text; any other value, such as 0 or 1, shows the follow label in the main button
            // style with white text.
            if(CuckooStringUtils.toInt(item.getIs_follow())==2||CuckooStringUtils.
                    toInt(item.getIs_follow())==3){
                follow.setText("取消关注");
                follow.setBackgroundResource(R.drawable.bg_gray_r15);
                follow.setTextColor(context.getResources().getColor(R.color.color_999999));
            }else{
                follow.setText("关注");
                follow.setBackgroundResource(R.drawable.btn_main_color_r15);
                follow.setTextColor(context.getResources().getColor(R.color.white));
            }
        }



        // These ids are registered again on every bind, and a tap is delivered together with the
        // row position so the handler can find the item.
        helper.addOnClickListener(R.id.user_circleimageview);
        helper.addOnClickListener(R.id.tv_follow);
    }
}
