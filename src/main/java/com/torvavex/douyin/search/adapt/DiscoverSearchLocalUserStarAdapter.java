/*
 * Binds local users found by nickname into item_discover_local_user_star rows, filling the avatar
 * and the nickname.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchLocalUserStarBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**根据昵称搜索本地用户
 */
public class DiscoverSearchLocalUserStarAdapter extends BaseQuickAdapter<SearchLocalUserStarBean.DataBean, BaseViewHolder> {

    private Context context;

    public DiscoverSearchLocalUserStarAdapter(Context context, @Nullable List<SearchLocalUserStarBean.DataBean> data) {
        super(R.layout.item_discover_local_user_star, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLocalUserStarBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.img);
        // A null or empty head picture URL skips the network load and sets the default directly,
        // which also clears any image left over from a recycled row.
        if(!TextUtils.isEmpty(item.getHeadpic())){
            // The default image resource is passed along with the URL.
            CuckooUtils.loadNetImgToView(item.getHeadpic(),imageView, R.mipmap.default_image);
        }else{
            imageView.setImageResource(R.mipmap.default_image);
        }

        // The nickname text is rewritten on every bind, so recycled rows never keep an old name.
        helper.setText(R.id.tv_title, item.getNickname());
    }
}
