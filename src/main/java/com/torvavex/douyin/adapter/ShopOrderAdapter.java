/*
 * Binds each order row for a list used by both the seller and the buyer: convert fills in the ID,
 * image, title, type icon, date line, quantity, order time and price, and setStatus picks the
 * status label and up to three action buttons. The isShop flag, fixed in the constructor, decides
 * which side's wording and actions appear. The order's model id picks the row layout in convert
 * and also narrows some button choices in setStatus. setStatus calls resetBtn first, so a recycled
 * row starts with every action button hidden before its status case turns some back on.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.OrderInfoBean;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<OrderInfoBean, BaseViewHolder> {

    /**
     * When true the row shows seller-side labels and actions, otherwise buyer-side ones; it is set
     * once and passed to setStatus on every bind.
     */
    private boolean isShop;
    /**
     * Used only to load the type icon drawables in convert.
     */
    private Context mContext;

    public ShopOrderAdapter(@Nullable List<OrderInfoBean> data, Context context, boolean isShop) {
        // Every row inflates the same item_shop_order layout, whatever its model id or status.
        super(R.layout.item_shop_order, data);
        this.mContext = context;
        this.isShop = isShop;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean item) {

        helper.setText(R.id.tv_id, "ID:" + item.getSo_id());
        // It takes the model id so that goods orders (model "1") can get shipping actions that
        // other types do not get.
        setStatus(item.getStatus(), isShop, helper, item.getModel_id());
        UiHelper.loadImg((ImageView) helper.getView(R.id.im_order), item.getGoods_icon());

        TextView title = helper.getView(R.id.tv_title);
        // Starts as the goods icon, so any model id other than "5", including ids not listed
        // below, still gets this icon in the check that follows.
        Drawable dra = mContext.getResources().getDrawable(R.mipmap.ic_type_good);
        // Models "1", "2" and "3" show the image, attribute name and goods title and differ only
        // in icon and extra line; "5" hides the image and builds its title from the travel and
        // destination fields.
        if ("1".equals(item.getModel_id())) {
            helper.getView(R.id.im_order).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_info, item.getAttr_name());
            helper.setText(R.id.tv_title, item.getGoods_title());
            dra = mContext.getResources().getDrawable(R.mipmap.ic_type_good);
        } else if ("2".equals(item.getModel_id())) {
            helper.getView(R.id.im_order).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_info, item.getAttr_name());
            helper.setText(R.id.tv_title, item.getGoods_title());
            dra = mContext.getResources().getDrawable(R.mipmap.ic_type_spot);
            // Use time is in seconds; multiplying by 1000L does the math in long, so 1700000000
            // becomes 1700000000000 milliseconds with no int overflow.
            helper.setText(R.id.tv_other_info, "出行日期 " + TimeUtils.millis2Strings(item.getUse_time() * 1000L, "yyyy-MM-dd"));
        } else if ("3".equals(item.getModel_id())) {
            helper.getView(R.id.im_order).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_info, item.getAttr_name());
            helper.setText(R.id.tv_title, item.getGoods_title());
            dra = mContext.getResources().getDrawable(R.mipmap.ic_type_hotel);
            // Builds a stay range: start and end dates as MM-dd joined by 至, then the statistical
            // value followed by 晚 as the night count.
            helper.setText(R.id.tv_other_info, TimeUtils.millis2Strings(item.getUse_time() * 1000L, "MM-dd") + "至" + TimeUtils.millis2Strings(item.getUse_end_time() * 1000L, "MM-dd") + " " + item.getStatistical() + "晚");
        } else if ("5".equals(item.getModel_id())) {
            // No image is shown for this model, so the view is removed from layout instead of left
            // blank.
            helper.getView(R.id.im_order).setVisibility(View.GONE);
            helper.setText(R.id.tv_info, item.getTicket_type());
            helper.setText(R.id.tv_title, item.getTravel() + "到" + item.getDestination());
            helper.setText(R.id.tv_other_info, "出行日期 " + TimeUtils.millis2Strings(item.getUse_time() * 1000L, "yyyy-MM-dd HH:mm"));
        }

        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; without this the icon would have empty bounds.
        if (!"5".equals(item.getModel_id())) {
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            title.setCompoundDrawables(dra, null, null, null);
        }

        helper.setText(R.id.tv_num, String.valueOf(item.getNumber()));
        // The order's add time is also in seconds and is converted the same way as the use times
        // above.
        helper.setText(R.id.tv_time_or_freight, TimeUtils.millis2Strings(item.getAdd_time() * 1000L, "yyyy-MM-dd HH:mm"));
        // Money is in cents: 12345 shows as ¥123.45, and zero or a negative value shows as ¥0.00.
        helper.setText(R.id.tv_money, "¥" + (item.getMoney() > 0 ? String.format("%.2f", (double) item.getMoney() / 100) : "0.00"));
    }

    /**
     * Sets tv_status and the three action buttons for one status code; type is the model id, where
     * "1" sets goods apart from other types in cases 1, 2, 3, 14, 16 and 17. An unknown code
     * leaves an empty label and the bar visible with every button hidden.
     */
    private void setStatus(int status, boolean isShop, BaseViewHolder helper, String type) {
        String str;
        LinearLayout btn_parent = helper.getView(R.id.ll_btn);
        TextView btn_left = helper.getView(R.id.btn_left);
        TextView btn_middle = helper.getView(R.id.btn_middle);
        TextView btn_right = helper.getView(R.id.btn_right);
        // Needed on each bind because rows are recycled; each case then shows only the buttons it
        // needs.
        resetBtn(btn_left, btn_middle, btn_right);
        // Buyer-side cases 3 (goods only), 11, 12, 15 and 17 hide this bar again below.
        btn_parent.setVisibility(View.VISIBLE);
        // Codes 0 to 4 follow the normal flow from unpaid to cancelled, and 11 to 17 are refund
        // states, where the seller gets actions and the buyer mostly gets none.
        switch (status) {
            case 0:
                // An unpaid order shows the seller only its label, while the buyer can cancel or
                // pay.
                if (isShop) {
                    str = "等待买家付款";
                    btn_right.setVisibility(View.GONE);
                    btn_right.setText("提醒买家付款");
                } else {
                    str = "等待付款";
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("取消订单");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("立即付款");
                }
                break;
            case 1:
                if (isShop) {
                    str = "买家已付款";
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("取消订单");
                    // Only goods orders get a ship action; the seller sees just cancel on other
                    // paid orders.
                    if ("1".equals(type)) {
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("发货");
                    }
                } else {
                    str = "等待卖家发货";
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("退款");
                    btn_right.setVisibility(View.GONE);
                    btn_right.setText("提醒卖家发货");
                }
                break;
            case 2:
                if (isShop) {
                    // For goods, status 2 means shipped; for other types it means paid but not yet
                    // used, and the seller can confirm the use.
                    if ("1".equals(type)) {
                        str = "等待买家确认收货";
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("查看物流单号");
                    } else {
                        str = "买家已付款,未使用";
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("确认使用");
                    }
                } else {
                    if ("1".equals(type)) {
                        str = "卖家已发货";
                        btn_left.setVisibility(View.VISIBLE);
                        btn_left.setText("退款退货");
                        btn_middle.setVisibility(View.VISIBLE);
                        btn_middle.setText("查看物流单号");
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("确认收货");
                    } else {
                        str = "待使用";
                        btn_left.setVisibility(View.VISIBLE);
                        btn_left.setText("退款");
                    }
                }
                break;
            case 3:
                // The seller sees a finished marker in the middle button whatever the type; on the
                // buyer side, non-goods orders keep the bar but show no buttons.
                if (isShop) {
                    if ("1".equals(type)) {
                        str = "交易成功";
                    } else {
                        str = "已使用";
                    }
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("已完成");
                } else {
                    if ("1".equals(type)) {
                        str = "买家已收货";
                        // Hides the whole button bar; ll_btn is made visible again at the start of
                        // this method, so a recycled row shows the buttons its new status sets.
                        btn_parent.setVisibility(View.GONE);
                    } else {
                        str = "已使用";
                    }
                }
                break;
            // Both sides see the same cancelled label and delete button.
            case 4:
                if (isShop) {
                    str = "订单已取消";
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("删除订单");
                } else {
                    str = "订单已取消";
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("删除订单");
                }
                break;
            // Refund requested: the seller can refuse or agree for any model id, and the buyer
            // sees only a pending label.
            case 11:
                if (isShop) {
                    str = "退货退款";
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("拒绝");
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("同意退款申请");
                } else {
                    str = "退款中";
                    btn_parent.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (isShop) {
                    str = "已退款";
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("已退款");
                } else {
                    str = "已退款";
                    btn_parent.setVisibility(View.GONE);

                }
                break;
            // Refund refused: buyer goods orders get the shipped-state buttons back, so the buyer
            // can still return, track or confirm receipt.
            case 14:
                if (isShop) {
                    str = "已拒绝退款";
                    if ("1".equals(type)) {
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("查看物流单号");
                    }
                } else {
                    str = "商家拒绝退款";
                    if ("1".equals(type)) {
                        btn_left.setVisibility(View.VISIBLE);
                        btn_left.setText("退款退货");
                        btn_middle.setVisibility(View.VISIBLE);
                        btn_middle.setText("查看物流单号");
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("确认收货");
                    } else {
                        btn_left.setVisibility(View.VISIBLE);
                        btn_left.setText("退款");
                    }
                }
                break;
            case 15:
                if (isShop) {
                    str = "已退款";
                    btn_middle.setVisibility(View.VISIBLE);
                    btn_middle.setText("已退款");
                } else {
                    str = "已退款";
                    btn_parent.setVisibility(View.GONE);
                }
                break;
            case 16:
                if (isShop) {
                    str = "已拒绝退款";
                    if ("1".equals(type)) {
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("查看物流单号");
                    }
                } else {
                    str = "商家拒绝退款";
                    if ("1".equals(type)) {
                        btn_left.setVisibility(View.VISIBLE);
                        btn_left.setText("退款退货");
                        btn_middle.setVisibility(View.VISIBLE);
                        btn_middle.setText("查看物流单号");
                        btn_right.setVisibility(View.VISIBLE);
                    } else {
                        btn_left.setVisibility(View.VISIBLE);
                        btn_left.setText("退款");
                    }
                }
                break;
            case 17:
                // For goods, the seller can check the return's tracking and refund once the item
                // arrives; other types only need approval.
                if (isShop) {
                    str = "退货退款";
                    if ("1".equals(type)) {
                        btn_middle.setVisibility(View.VISIBLE);
                        btn_middle.setText("查看物流单号");
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("收到商品并退款");
                    } else {
                        btn_right.setVisibility(View.VISIBLE);
                        btn_right.setText("同意退款申请");
                    }
                } else {
                    str = "退款中";
                    btn_parent.setVisibility(View.GONE);
                }
                break;
            default:
                str = "";
                break;
        }
        // Each case and the default set str, so the label is always assigned here.
        helper.setText(R.id.tv_status, str);
        // Listeners are added to all three ids on each bind, hidden or not, so a click on any
        // shown button reaches the adapter's child-click callback for this row.
        helper.addOnClickListener(R.id.btn_left);
        helper.addOnClickListener(R.id.btn_middle);
        helper.addOnClickListener(R.id.btn_right);
    }

    /**
     * Hides all three buttons and clears the middle and right labels, so a row reused from another
     * status starts with no actions shown.
     */
    private void resetBtn(TextView btn_left, TextView btn_middle, TextView btn_right) {
        btn_left.setVisibility(View.GONE);
        btn_right.setText("");
        btn_middle.setVisibility(View.GONE);
        btn_middle.setText("");
        btn_right.setVisibility(View.GONE);
        btn_right.setText("");
    }
}
