/*
 * Binds SearchMoreBean entries into item_discover_more_search cards showing an advertising image
 * and name. Each card's margins depend on whether its position is even or odd, so when the cards
 * sit in two columns the spacing at the screen edges matches the gap between them.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchMoreBean;
import com.torvavex.douyin.utils.CuckooUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscoverSearchMoreAdapter extends BaseQuickAdapter<SearchMoreBean.DataBean, BaseViewHolder> {

    private Context context;

    private int margin;

    public DiscoverSearchMoreAdapter(Context context, @Nullable List<SearchMoreBean.DataBean> data) {
        super(R.layout.item_discover_more_search, data);
        this.context = context;

        // 5 dp converted to pixels once; convert uses this value and its double.
        margin = ConvertUtils.dp2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMoreBean.DataBean item) {

        // Even positions get 10 dp on the left and 5 dp on the right, odd positions the reverse.
        // In two columns, positions 0 and 1 then show 10 dp at each screen edge and 5 + 5 = 10 dp
        // between them.
        if (helper.getPosition() % 2 == 0) {
            RecyclerView.LayoutParams cardViewLp =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            cardViewLp.setMargins(margin * 2, margin, margin, margin);
            helper.getConvertView().setLayoutParams(cardViewLp);
        } else {
            RecyclerView.LayoutParams cardViewLp =
                    new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            cardViewLp.setMargins(margin, margin, margin * 2, margin);
            helper.getConvertView().setLayoutParams(cardViewLp);
        }

        ImageView imageView = helper.getView(R.id.img);
        // A null or empty image URL shows the default image, so a recycled card does not keep an
        // earlier picture.
        if(!TextUtils.isEmpty(item.getAdvertising_img())){
            CuckooUtils.loadNetImgToView(item.getAdvertising_img(), imageView, R.mipmap.default_image);
        }else{
            imageView.setImageResource(R.mipmap.default_image);
        }

        // The advertising name is written on every bind, replacing whatever a recycled card held.
        helper.setText(R.id.tv_title, item.getAdvertising_name());
    }
}
