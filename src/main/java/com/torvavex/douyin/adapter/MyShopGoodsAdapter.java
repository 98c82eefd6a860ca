/*
 * Binds a shop owner's goods into item_my_shop_good rows and lets the screen handle edit, delete
 * and up/down actions. Each bind fills in the image, title, stock and monthly sales, price, and a
 * type icon from the item's model_id. It then sets the buttons and status text from the item's
 * status code. The three buttons are registered with addOnClickListener, so their taps reach the
 * child-click listener the screen sets on the BaseQuickAdapter.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 类描述：我的店铺 商品修改适配器
 */
public class MyShopGoodsAdapter extends BaseQuickAdapter<GoodModel, BaseViewHolder> {

    private Context mContext;

    public MyShopGoodsAdapter(@Nullable List<GoodModel> data, Context context) {
        super(R.layout.item_my_shop_good, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodModel item) {

        UiHelper.loadImg((ImageView) helper.getView(R.id.im_order),item.getIcon());
        helper.setText(R.id.tv_title, "　 "+item.getTitle());
        // Stock and monthly sales share one line; for example, stock 8 and sales 3 give 库存:8
        // 月售:3.
        helper.setText(R.id.tv_info, "库存:" + item.getStock_total() + "  月售:" + item.getOrder_count());
        // The price arrives in cents and is shown in yuan, divided by 100 with two decimals.
        helper.setText(R.id.tv_good_price, "¥" + String.format("%.2f", Integer.parseInt(item.getPrice()) / 100.0));


        ImageView iv_type = helper.getView(R.id.iv_type);
        // model_id "1" picks the goods icon, "3" the hotel icon and "2" the spot icon. Other
        // values keep the recycled view's icon.
        if("1".equals(item.getModel_id())) {
            iv_type.setImageResource(R.mipmap.ic_type_good);
        }else if("3".equals(item.getModel_id())) {
            iv_type.setImageResource(R.mipmap.ic_type_hotel);
        }else if("2".equals(item.getModel_id())) {
            iv_type.setImageResource(R.mipmap.ic_type_spot);
        }


        // Every branch sets the visibility of all three buttons, because rows are recycled and
        // would otherwise keep the previous item's buttons. Status 11 hides delete and, for
        // platform items (is_platform 1), also hides edit.
        if (item.getStatus()==11){
            helper.getView(R.id.btn_up_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            helper.setText(R.id.btn_up_down, "下架");
            helper.setText(R.id.tv_status, "售卖中");
            if (item.getIs_platform()==1){
                helper.getView(R.id.btn_edit).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.btn_edit, "编辑");
        }else if (item.getStatus()==22){
            helper.getView(R.id.btn_up_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_up_down, "上架");
            helper.setText(R.id.tv_status, "已下架");
            helper.setText(R.id.btn_edit, "编辑");
        }else if (item.getStatus()==1){//审核通过
            helper.getView(R.id.btn_up_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_up_down, "上架");
            helper.setText(R.id.tv_status, "审核通过");
            helper.setText(R.id.btn_edit, "编辑");
        }else if (item.getStatus()==2){//审核未通过
            // Status 2 keeps delete and edit but hides the up/down button, so its up/down label is
            // never set or seen.
            helper.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_up_down).setVisibility(View.GONE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, "审核未通过");
            helper.setText(R.id.btn_edit, "编辑");
        }else {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
            helper.getView(R.id.btn_up_down).setVisibility(View.GONE);
            helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, "审核中");
            helper.setText(R.id.btn_edit, "查看");
        }

        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.btn_up_down);
    }
}
