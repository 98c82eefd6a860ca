/*
 * Loads the cart as shop groups, flattens them into one item list for the adapter, and fetches
 * each good's details once per gid so titles, specs and prices can be shown. Every tick, count
 * change or arriving detail goes through refresh, which redraws the rows and recomputes the total
 * and the select-all box. Deletions and loads go through requestData, which rebuilds groups and
 * items together. Ticks are kept by cart id across reloads. Settling regroups the ticked items by
 * shop and opens the order screen with them.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 购物车: what I put in the cart, grouped by shop as the server keeps it. Each item can be ticked,
 * counted up or down, or removed; the total covers the ticked items and 结算 opens the order
 * screen with them. The cart items carry only ids and counts, so each good's title, icon and spec
 * prices are looked up once per gid.
 */
public class UserShoppingCartActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private CheckBox cbSelectAll;
    private TextView tvTotalPrice;
    private BaseQuickAdapter<ShoppingBuyGoodBean.GoodsBean, BaseViewHolder> adapter;
    /**
     * The cart as the server returns it, one entry per shop.
     */
    private List<ShoppingBuyGoodBean> groups = new ArrayList<>();
    /**
     * All items of all shops in display order.
     */
    private List<ShoppingBuyGoodBean.GoodsBean> items = new ArrayList<>();
    /**
     * Cart ids (GoodsBean.id) of the ticked items.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Maps gid to good details, filled as responses arrive. Until an entry exists, the row shows
     * blanks and a price of 0.
     */
    private Map<String, GetGoodInfoBean.DataBean> goodInfoMap = new HashMap<>();
    /**
     * Gids whose details were already asked for, added before the response. A gid stays here
     * whatever the outcome, so it is not asked for again.
     */
    private Set<String> requested = new HashSet<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserShoppingCartActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_shopping_cart;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.tv_settle).setOnClickListener(this);
        cbSelectAll = findViewById(R.id.cb_select_all);
        // A click listener rather than a checked-change one, so the setChecked call in refresh
        // does not fire it.
        cbSelectAll.setOnClickListener(this);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        recyclerView = findViewById(R.id.data_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ShoppingBuyGoodBean.GoodsBean, BaseViewHolder>(R.layout.item_shopping_cart, items) {
            @Override
            protected void convert(BaseViewHolder helper, ShoppingBuyGoodBean.GoodsBean item) {
                bindItem(helper, item);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.null_view);
        adapter.setOnItemChildClickListener(this);
    }

    private void bindItem(BaseViewHolder helper, ShoppingBuyGoodBean.GoodsBean item) {
        // Rows are keyed to details by gid, not by cart id.
        GetGoodInfoBean.DataBean info = goodInfoMap.get(item.getGid());
        ImageView ivIcon = helper.getView(R.id.iv_good_icon);
        if (info != null) {
            GlideUtils.loadImgToView(info.getIcon(), ivIcon);
            helper.setText(R.id.tv_good_title, info.getTitle());
            GoodSpecBean spec = getSpec(info, item);
            helper.setText(R.id.tv_good_attr, spec != null ? spec.getName() : "");
        } else {
            ivIcon.setImageResource(R.mipmap.default_image);
            helper.setText(R.id.tv_good_title, "");
            helper.setText(R.id.tv_good_attr, "");
        }
        int price = getUnitPrice(item);
        // Prices are in cents; 1990 shows as "¥19.90", and 0 or less shows as "¥0.00".
        helper.setText(R.id.tv_good_price, "¥" + (price > 0 ? String.format("%.2f", price / 100.0) : "0.00"));
        helper.setText(R.id.tv_num, String.valueOf(item.getNum()));
        ((CheckBox) helper.getView(R.id.cb_cart_select)).setChecked(selectedIds.contains(item.getId()));
        helper.addOnClickListener(R.id.cb_cart_select);
        helper.addOnClickListener(R.id.tv_num_minus);
        helper.addOnClickListener(R.id.tv_num_add);
        helper.addOnClickListener(R.id.tv_cart_delete);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        CuckooApiUtils.requestUserCartList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null) {
                    return;
                }
                // The result is a JSON array with one element per shop.
                List<ShoppingBuyGoodBean> data = JSON.parseArray(result, ShoppingBuyGoodBean.class);
                groups.clear();
                items.clear();
                // Collects the cart ids present in this load, so ticks can be pruned afterwards.
                Set<String> stillThere = new HashSet<>();
                if (data != null) {
                    for (ShoppingBuyGoodBean group : data) {
                        // A shop with no items enters neither groups nor items, so settle never
                        // sees it.
                        if (group.getCart_list() == null || group.getCart_list().isEmpty()) {
                            continue;
                        }
                        groups.add(group);
                        for (ShoppingBuyGoodBean.GoodsBean item : group.getCart_list()) {
                            items.add(item);
                            stillThere.add(item.getId());
                            // Called for every item; repeated gids are filtered inside
                            // requestGoodInfo.
                            requestGoodInfo(item.getGid());
                        }
                    }
                }
                // Ticks survive a reload only for items that are still in the cart.
                selectedIds.retainAll(stillThere);
                refresh();
            }
        });
    }

    private void requestGoodInfo(final String gid) {
        // Empty gids are skipped, and so are gids already requested.
        if (TextUtils.isEmpty(gid) || requested.contains(gid)) {
            return;
        }
        // Marked before sending, so items sharing a gid within one load trigger a single request.
        requested.add(gid);
        CuckooApiUtils.getGoodsInfo(CuckooModelUtils.getUserInfoModel().getToken(), gid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    GetGoodInfoBean infoBean = new Gson().fromJson(response.body(), GetGoodInfoBean.class);
                    if (infoBean.getData() != null) {
                        goodInfoMap.put(gid, infoBean.getData());
                        // Each arrival redraws every row and the total, since any number of items
                        // may share this gid.
                        refresh();
                    }
                }
            }
        });
    }

    /**
     * The spec is the index sa_id in the good's spec list.
     */
    private GoodSpecBean getSpec(GetGoodInfoBean.DataBean info, ShoppingBuyGoodBean.GoodsBean item) {
        if (info == null || info.getAttr() == null) {
            return null;
        }
        // The item's sa_id is used as a position in the attr list. For example, "2" picks the
        // third spec, and anything outside the list gives null.
        int index = CuckooStringUtils.toInt(item.getSa_id());
        return index >= 0 && index < info.getAttr().size() ? info.getAttr().get(index) : null;
    }

    /**
     * In cents; 0 until the good's details are known.
     */
    private int getUnitPrice(ShoppingBuyGoodBean.GoodsBean item) {
        GetGoodInfoBean.DataBean info = goodInfoMap.get(item.getGid());
        if (info == null) {
            return 0;
        }
        GoodSpecBean spec = getSpec(info, item);
        // Falls back to the good's own price when no spec matches.
        return spec != null ? spec.getPrice() : info.getPrice();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        long total = 0;
        for (ShoppingBuyGoodBean.GoodsBean item : items) {
            if (selectedIds.contains(item.getId())) {
                // Cast to long before multiplying so that price times count cannot overflow int.
                // For example, 1990 × 3 adds 5970, shown as "¥59.70".
                total += (long) getUnitPrice(item) * item.getNum();
            }
        }
        tvTotalPrice.setText("¥" + String.format("%.2f", total / 100.0));
        // Checked only when every item is ticked. The size comparison holds because retainAll
        // keeps selectedIds limited to current items.
        cbSelectAll.setChecked(!items.isEmpty() && selectedIds.size() == items.size());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cb_select_all:
                // The box has already toggled when the click arrives, so isChecked gives the new
                // state.
                if (cbSelectAll.isChecked()) {
                    for (ShoppingBuyGoodBean.GoodsBean item : items) {
                        selectedIds.add(item.getId());
                    }
                } else {
                    selectedIds.clear();
                }
                refresh();
                break;
            case R.id.tv_settle:
                settle();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index items, the list the adapter renders.
        final ShoppingBuyGoodBean.GoodsBean item = items.get(position);
        switch (view.getId()) {
            case R.id.cb_cart_select:
                if (selectedIds.contains(item.getId())) {
                    selectedIds.remove(item.getId());
                } else {
                    selectedIds.add(item.getId());
                }
                refresh();
                break;
            case R.id.tv_num_minus:
                // The minus button does nothing at a count of 1; removal goes through delete
                // instead.
                if (item.getNum() > 1) {
                    changeNum(item, item.getNum() - 1);
                }
                break;
            case R.id.tv_num_add:
                // No upper limit is checked here; the server's answer decides.
                changeNum(item, item.getNum() + 1);
                break;
            case R.id.tv_cart_delete:
                new ConfirmDialog(this).setContent("确定删除此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        deleteItem(item);
                    }
                }).show();
                break;
        }
    }

    /**
     * The count shown changes once the server has taken it.
     */
    private void changeNum(final ShoppingBuyGoodBean.GoodsBean item, final int num) {
        // The bean is changed in place only after the server accepts, and no reload is done.
        CuckooApiUtils.changeNumCart(item.getId(), num, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                    item.setNum(num);
                    refresh();
                }
            }
        });
    }

    private void deleteItem(final ShoppingBuyGoodBean.GoodsBean item) {
        CuckooApiUtils.deleteCart(item.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                    // The tick is dropped and the whole cart is reloaded.
                    selectedIds.remove(item.getId());
                    requestData();
                }
            }
        });
    }

    /**
     * The order keeps the cart's shop grouping, with only the ticked items of each shop.
     */
    private void settle() {
        List<ShoppingBuyGoodBean> order = new ArrayList<>();
        // Walking groups keeps the cart's shop order in the order list.
        for (ShoppingBuyGoodBean group : groups) {
            List<ShoppingBuyGoodBean.GoodsBean> picked = new ArrayList<>();
            for (ShoppingBuyGoodBean.GoodsBean item : group.getCart_list()) {
                if (selectedIds.contains(item.getId())) {
                    picked.add(item);
                }
            }
            if (!picked.isEmpty()) {
                // The new bean gets the picked items and a fresh MarkBean.
                ShoppingBuyGoodBean shop = new ShoppingBuyGoodBean();
                shop.setCart_list(picked);
                shop.setMark(new ShoppingBuyGoodBean.MarkBean());
                order.add(shop);
            }
        }
        // Nothing ticked means no order screen.
        if (order.isEmpty()) {
            ToastUtil.showShortToast("请选择商品");
            return;
        }
        SendOrderActivity.start(this, order, false, "", "", "");
    }
}
