/*
 * Binds shop product rows into fixed-height grid cells, showing a thumbnail, title, type icon,
 * price and sold count. A recommend button appears only when the signed-in user's model id is "4".
 * That button's clicks go to the adapter's child-click listener.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.ShopGoodListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CuckooShopProductAdapter extends BaseQuickAdapter<ShopGoodListBean.DataBean, BaseViewHolder> {
    private boolean isAllRecommend =false;

    private int dp1 = ConvertUtils.dp2px(1);
    private int margin = 5 * dp1;
    /**
     * Each cell is half the screen width minus 8dp; with 1dp = 3px on a 1080px screen this gives
     * 540 - 24 = 516px.
     */
    private int itemWidth = ScreenUtils.getScreenWidth() / 2 - 8 * dp1;

    public CuckooShopProductAdapter(@Nullable List<ShopGoodListBean.DataBean> data,boolean isAllRecommend) {
        super(R.layout.item_shop_product_layout, data);
        this.isAllRecommend = isAllRecommend;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodListBean.DataBean item) {
        // A fresh LayoutParams is built on every bind, with height itemWidth + 80dp (516 + 240 =
        // 756px in the example above) and a 5dp margin on all sides.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                itemWidth + ConvertUtils.dp2px(80));
        params.setMargins(margin, margin, margin, margin);
        helper.getConvertView().setLayoutParams(params);

        ImageView iconIv = helper.getView(R.id.item_video_thumb);
        GlideUtils.loadNetImgToView(item.getIcon(), iconIv);
        // The title is prefixed with an ideographic space and a regular space.
        helper.setText(R.id.item_video_title,"　 " + item.getTitle());
        ImageView tyleIv = helper.getView(R.id.iv_type);
        // Model ids "1", "3" and "2" select the good, hotel and spot icons; other values set no
        // icon here.
        if ("1".equals(item.getModel_id())){
            tyleIv.setImageResource(R.mipmap.ic_type_good);
        }else if ("3".equals(item.getModel_id())){
            tyleIv.setImageResource(R.mipmap.ic_type_hotel);
        }else if ("2".equals(item.getModel_id())){
            tyleIv.setImageResource(R.mipmap.ic_type_spot);
        }
        // The price is divided by 100.0 and shown with two decimals, so 1999 becomes "¥19.99";
        // zero or negative prices show "¥0.00".
        helper.setText(R.id.product_price_tv, "¥" + (item.getPrice() > 0 ?
                String.format("%.2f", item.getPrice() / 100.0) : "0.00"));
        helper.setText(R.id.product_sale_tv, "已售:" + item.getCount());
        ImageView addGoodIv=helper.getView(R.id.iv_add_good);
        if ("4".equals(CuckooModelUtils.getUserInfoModel().getModel_id())){
            addGoodIv.setVisibility(View.VISIBLE);

            // The remove icon is shown when the item is shelved (is_shelves 1) or the whole list
            // was built as recommended.
            if (item.getIs_shelves() ==1 ||isAllRecommend){
                addGoodIv.setImageResource(R.mipmap.ic_good_remove_recommend);
            }else {
                addGoodIv.setImageResource(R.mipmap.ic_good_recommend);
            }
        }else {
            addGoodIv.setVisibility(View.GONE);

        }
        // The listener is registered even when the button is hidden.
        helper.addOnClickListener(R.id.iv_add_good);

    }

}
