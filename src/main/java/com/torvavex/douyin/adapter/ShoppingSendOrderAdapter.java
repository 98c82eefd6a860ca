/*
 * Binds an order-confirmation expandable list and keeps its total current. setData fills in
 * missing remark holders and sends one good-info request per distinct gid. Each answer lands in
 * goodInfoMap, which then drives row titles, spec names, unit prices and the total. Until a good's
 * answer arrives, its row shows blanks and a zero price and only adds nothing to the total. Typed
 * remarks flow back through each group row's TextWatcher into that group's MarkBean.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order confirmation list: one group per shop, one child per good to buy, and a remark field for
 * the seller under each shop name (kept in the group's MarkBean, which the order request sends).
 * The order items carry only ids and counts, so each good's title, icon and spec prices are looked
 * up once per gid; the total in the given TextView (goods and their shipping fees) is recomputed
 * whenever a lookup arrives.
 */
public class ShoppingSendOrderAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to inflate the group and child rows.
     */
    private Context context;
    /**
     * May be null; totals are then worked out but not shown.
     */
    private TextView tvTotalPrice;
    /**
     * Holds the caller's list itself, not a copy, so the MarkBeans filled in here are the ones the
     * caller sends.
     */
    private List<ShoppingBuyGoodBean> data = new ArrayList<>();
    /**
     * Good details by gid; an entry exists once the lookup has answered.
     */
    private Map<String, GetGoodInfoBean.DataBean> goodInfoMap = new HashMap<>();
    /**
     * gids whose lookup was already sent, so rebinding rows does not ask again.
     */
    private List<String> requested = new ArrayList<>();

    public ShoppingSendOrderAdapter(Context context, TextView tvTotalPrice) {
        this.context = context;
        this.tvTotalPrice = tvTotalPrice;
    }

    public void setData(List<ShoppingBuyGoodBean> data) {
        // A null list becomes empty, so the count methods never see null.
        this.data = data == null ? new ArrayList<ShoppingBuyGoodBean>() : data;
        for (ShoppingBuyGoodBean group : this.data) {
            // Every group gets a MarkBean here because getGroupView reads and writes it without a
            // null check.
            if (group.getMark() == null) {
                group.setMark(new ShoppingBuyGoodBean.MarkBean());
            }
            if (group.getCart_list() != null) {
                for (ShoppingBuyGoodBean.GoodsBean good : group.getCart_list()) {
                    // requestGoodInfo skips gids already sent, so two lines of the same good cost
                    // one lookup.
                    requestGoodInfo(good.getGid());
                }
            }
        }
        notifyDataSetChanged();
        // The total shows at once; goods whose details have not arrived yet count as zero until
        // they do.
        showTotalPrice();
    }

    private void requestGoodInfo(final String gid) {
        // The gid is recorded before sending, so even a lookup that fails or never answers is not
        // sent a second time.
        if (TextUtils.isEmpty(gid) || requested.contains(gid)) {
            return;
        }
        requested.add(gid);
        CuckooApiUtils.getGoodsInfo(CuckooModelUtils.getUserInfoModel().getToken(), gid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A non-null getResult is taken as success; only then is the body parsed in full
                // as GetGoodInfoBean.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    GetGoodInfoBean infoBean = new Gson().fromJson(response.body(), GetGoodInfoBean.class);
                    if (infoBean.getData() != null) {
                        goodInfoMap.put(gid, infoBean.getData());
                        // Rows and total are both refreshed, since a new entry changes titles,
                        // spec names, unit prices and shipping.
                        notifyDataSetChanged();
                        showTotalPrice();
                    }
                }
            }
        });
    }

    /**
     * The chosen spec is the index sa_id in the good's spec list; without specs, or with an index
     * out of range, the good's own price and no spec name are used.
     */
    private GoodSpecBean getSpec(GetGoodInfoBean.DataBean info, ShoppingBuyGoodBean.GoodsBean good) {
        if (info == null || info.getAttr() == null) {
            return null;
        }
        // sa_id is read as a list position: with three specs, "1" picks the second, while "3" is
        // out of range and falls back to the good's own price.
        int index = CuckooStringUtils.toInt(good.getSa_id());
        if (index < 0 || index >= info.getAttr().size()) {
            return null;
        }
        return info.getAttr().get(index);
    }

    /**
     * Unit price in cents.
     */
    private int getUnitPrice(ShoppingBuyGoodBean.GoodsBean good) {
        GetGoodInfoBean.DataBean info = goodInfoMap.get(good.getGid());
        if (info == null) {
            return 0;
        }
        GoodSpecBean spec = getSpec(info, good);
        // Example: a chosen spec priced 1990 cents means a unit price of 1990.
        return spec != null ? spec.getPrice() : info.getPrice();
    }

    private void showTotalPrice() {
        long total = 0;
        for (ShoppingBuyGoodBean group : data) {
            if (group.getCart_list() == null) {
                continue;
            }
            for (ShoppingBuyGoodBean.GoodsBean good : group.getCart_list()) {
                // The cast to long comes before the multiply so cents times count cannot overflow
                // an int; 1990 cents times 3 gives 5970.
                total += (long) getUnitPrice(good) * good.getNum();
                // each good's shipping fee (whole yuan) is charged once per order line
                GetGoodInfoBean.DataBean info = goodInfoMap.get(good.getGid());
                if (info != null) {
                    // Whole yuan become cents, so a fee of 10 adds 1000, bringing the example to
                    // 6970.
                    total += info.getFree_shipping() * 100L;
                }
            }
        }
        if (tvTotalPrice != null) {
            // Cents show as yuan with two decimals: 6970 gives "¥69.70".
            tvTotalPrice.setText("¥" + String.format("%.2f", total / 100.0));
        }
    }

    private static String formatPrice(int cents) {
        // Zero or negative cents show as ¥0.00, which is also what a good without details yet
        // shows.
        return "¥" + (cents > 0 ? String.format("%.2f", cents / 100.0) : "0.00");
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no cart_list has no children.
        List<ShoppingBuyGoodBean.GoodsBean> list = data.get(groupPosition).getCart_list();
        return list == null ? 0 : list.size();
    }

    @Override
    public ShoppingBuyGoodBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ShoppingBuyGoodBean.GoodsBean getChild(int groupPosition, int childPosition) {
        // This assumes cart_list exists, which holds for the positions getChildrenCount allows,
        // since it reports zero children otherwise.
        return data.get(groupPosition).getCart_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when the data is replaced.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_send_order_group, parent, false);
        }
        ShoppingBuyGoodBean group = getGroup(groupPosition);
        TextView tvShopName = convertView.findViewById(R.id.tv_shop_name);
        String shopName = "";
        // Only the first good's details are read for the shop name, so it stays empty until that
        // good's lookup answers.
        if (group.getCart_list() != null && group.getCart_list().size() > 0) {
            GetGoodInfoBean.DataBean info = goodInfoMap.get(group.getCart_list().get(0).getGid());
            if (info != null && info.getShop_info() != null) {
                shopName = info.getShop_info().getTitle();
            }
        }
        tvShopName.setText(shopName);

        EditText etRemark = convertView.findViewById(R.id.et_remark);
        // The watcher of a recycled row is dropped first, so typing only ever writes into the
        // group that is bound now.
        Object oldWatcher = etRemark.getTag();
        if (oldWatcher instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        final ShoppingBuyGoodBean.MarkBean mark = group.getMark();
        // The text is set after the old watcher is removed and before the new one is added, so
        // filling the field does not write back into any mark.
        etRemark.setText(mark.getUser_remark() == null ? "" : mark.getUser_remark());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remarks are stored trimmed, so "  fast please " becomes "fast please".
                mark.setUser_remark(s.toString().trim());
            }
        };
        etRemark.addTextChangedListener(watcher);
        // The tag holds the watcher so the next bind of this recycled row can find and remove it.
        etRemark.setTag(watcher);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_send_order_good, parent, false);
        }
        ShoppingBuyGoodBean.GoodsBean good = getChild(groupPosition, childPosition);
        GetGoodInfoBean.DataBean info = goodInfoMap.get(good.getGid());
        ImageView ivIcon = convertView.findViewById(R.id.iv_good_icon);
        TextView tvTitle = convertView.findViewById(R.id.tv_good_title);
        TextView tvAttr = convertView.findViewById(R.id.tv_good_attr);
        TextView tvPrice = convertView.findViewById(R.id.tv_good_price);
        TextView tvNum = convertView.findViewById(R.id.tv_good_num);
        // Without details the row is reset to the default image and blanks, so a recycled row
        // never shows another good's data.
        if (info != null) {
            GlideUtils.loadImgToView(info.getIcon(), ivIcon);
            tvTitle.setText(info.getTitle());
            GoodSpecBean spec = getSpec(info, good);
            tvAttr.setText(spec != null ? spec.getName() : "");
        } else {
            ivIcon.setImageResource(R.mipmap.default_image);
            tvTitle.setText("");
            tvAttr.setText("");
        }
        // The price is set even without details, showing ¥0.00 until the lookup answers.
        tvPrice.setText(formatPrice(getUnitPrice(good)));
        tvNum.setText("x" + good.getNum());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Good rows take no selection or clicks.
        return false;
    }
}
