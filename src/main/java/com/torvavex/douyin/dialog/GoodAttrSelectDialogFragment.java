/*
 * Lets the user choose a spec and a count for one good, then either adds it to the cart through
 * the API or opens the order screen with a one-item order. initView copies the good's specs into a
 * three-column grid. Every change of spec or count goes through showSelection, which redraws
 * price, stock, chosen spec and count from selectPos and number. getStockLimit caps the count,
 * checkSpec blocks both actions while specs exist and none is picked, and getSpecId turns
 * selectPos into the id sent on.
 */
package com.torvavex.douyin.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseDialogFragment;
import com.torvavex.douyin.bean.GetGoodInfoBean;
import com.torvavex.douyin.bean.GoodSpecBean;
import com.torvavex.douyin.bean.ShoppingBuyGoodBean;
import com.torvavex.douyin.ui.SendOrderActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Spec and quantity sheet of a good's page: pick one of the good's specs (its index is the spec id
 * sent on), set how many, then either add to the cart or buy at once, which opens the order screen
 * with this one item. Scenic spots and stays (isGood false) can only be bought, not put in the cart.
 */
@SuppressLint("ValidFragment")
public class GoodAttrSelectDialogFragment extends CuckooBaseDialogFragment {

    /**
     * Used to start the order screen; getActivity() is used when it is null.
     */
    private Context context;
    private GetGoodInfoBean.DataBean goodInfo;
    /**
     * lid, shareUid and distributionUid are only passed on: the share and distribution ids to
     * addCart, and all three to SendOrderActivity.start.
     */
    private String lid;
    private String shareUid;
    private String distributionUid;
    /**
     * False hides the add-to-cart button in initView.
     */
    private boolean isGood;

    private ImageView ivGoodIcon;
    private TextView tvGoodPrice;
    private TextView tvGoodStock;
    private TextView tvSelectedAttr;
    private TextView tvNum;
    private BaseQuickAdapter<GoodSpecBean, BaseViewHolder> attrAdapter;
    /**
     * Filled from goodInfo.getAttr() in initView; it stays empty when the good has no specs, which
     * turns off the spec prompt and check.
     */
    private List<GoodSpecBean> specs = new ArrayList<>();
    /**
     * Index of the chosen spec in the good's spec list; -1 while none is chosen.
     */
    private int selectPos = -1;
    /**
     * Starts at 1 and never goes below 1, because minus only acts above 1.
     */
    private int number = 1;

    public GoodAttrSelectDialogFragment(Context context, GetGoodInfoBean.DataBean goodInfo, String lid,
                                        String shareUid, String distributionUid, boolean isGood) {
        this.context = context;
        this.goodInfo = goodInfo;
        this.lid = lid;
        this.shareUid = shareUid;
        this.distributionUid = distributionUid;
        this.isGood = isGood;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_good_attr_select;
    }

    @Override
    public void initView(View view) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ivGoodIcon = view.findViewById(R.id.iv_good_icon);
        tvGoodPrice = view.findViewById(R.id.tv_good_price);
        tvGoodStock = view.findViewById(R.id.tv_good_stock);
        tvSelectedAttr = view.findViewById(R.id.tv_selected_attr);
        tvNum = view.findViewById(R.id.tv_num);
        RecyclerView rvAttr = view.findViewById(R.id.rv_attr);
        // All five buttons go to onClick below.
        int[] clickIds = {R.id.iv_close, R.id.tv_num_minus, R.id.tv_num_add, R.id.tv_add_cart, R.id.tv_buy_now};
        for (int id : clickIds) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.tv_add_cart).setVisibility(isGood ? View.VISIBLE : View.GONE);

        // A null spec list leaves specs empty; then the spec id sent is 0.
        if (goodInfo.getAttr() != null) {
            specs.addAll(goodInfo.getAttr());
        }
        attrAdapter = new BaseQuickAdapter<GoodSpecBean, BaseViewHolder>(R.layout.item_good_attr, specs) {
            @Override
            protected void convert(BaseViewHolder helper, GoodSpecBean item) {
                TextView tvName = helper.getView(R.id.tv_attr_name);
                tvName.setText(item.getName());
                // The highlight comes from selectPos, so notifyDataSetChanged is enough to move
                // it.
                tvName.setSelected(helper.getAdapterPosition() == selectPos);
            }
        };
        rvAttr.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvAttr.setAdapter(attrAdapter);
        attrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chosen spec again keeps it; the count is left as it was.
                selectPos = position;
                // The whole grid is redrawn so the old highlight clears.
                attrAdapter.notifyDataSetChanged();
                showSelection();
            }
        });

        GlideUtils.loadImgToView(goodInfo.getIcon(), ivGoodIcon);
        // A single spec is chosen for the user.
        if (specs.size() == 1) {
            // Set before showSelection so the first draw already shows that spec's price and
            // stock.
            selectPos = 0;
        }
        showSelection();
    }

    /**
     * Price and stock follow the chosen spec, or the good itself while none is chosen.
     */
    private void showSelection() {
        GoodSpecBean spec = selectPos >= 0 ? specs.get(selectPos) : null;
        int price = spec != null ? spec.getPrice() : goodInfo.getPrice();
        // Price is in cents: 1990 shows "¥19.90"; 0 or less shows "¥0.00".
        tvGoodPrice.setText("¥" + (price > 0 ? String.format("%.2f", price / 100.0) : "0.00"));
        tvGoodStock.setText("库存:" + (spec != null ? spec.getStock() : goodInfo.getStock_total()));
        // With no specs the line is blank; with specs but none chosen it asks for one.
        tvSelectedAttr.setText(spec != null ? "已选:" + spec.getName() : (specs.isEmpty() ? "" : "请选择规格"));
        tvNum.setText(String.valueOf(number));
    }

    /**
     * The most that may be bought: the chosen spec's stock, else the good's total stock; 0 or an
     * unreadable stock means no limit is known.
     */
    private int getStockLimit() {
        String stock = selectPos >= 0 ? specs.get(selectPos).getStock() : goodInfo.getStock_total();
        return CuckooStringUtils.toInt(stock);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // The base handling runs before this fragment's own.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_num_minus:
                if (number > 1) {
                    number--;
                    showSelection();
                }
                break;
            case R.id.tv_num_add:
                int limit = getStockLimit();
                // A limit of 0 allows any count. Example: stock "3" with number 3 shows the toast
                // and stops; with number 2 it becomes 3.
                if (limit > 0 && number >= limit) {
                    ToastUtil.showShortToast("库存不足");
                    return;
                }
                number++;
                showSelection();
                break;
            case R.id.tv_add_cart:
                if (checkSpec()) {
                    addCart();
                }
                break;
            case R.id.tv_buy_now:
                if (checkSpec()) {
                    buyNow();
                }
                break;
        }
    }

    private boolean checkSpec() {
        // A good without specs always passes.
        if (!specs.isEmpty() && selectPos < 0) {
            ToastUtil.showShortToast("请选择规格");
            return false;
        }
        return true;
    }

    private int getSpecId() {
        // Turns -1 (no spec chosen, which passes checkSpec only when there are no specs) into 0;
        // otherwise the index itself, e.g. selectPos 2 gives 2.
        return Math.max(selectPos, 0);
    }

    private void addCart() {
        // Uses the current user's token; only the success callback is handled.
        CuckooApiUtils.addCart(CuckooModelUtils.getUserInfoModel().getToken(), goodInfo.getGid(), getSpecId(), number,
                distributionUid, shareUid, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The sheet closes only when the reply parses to a non-null result;
                        // otherwise it stays open.
                        if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                            ToastUtil.showShortToast("已加入购物车");
                            dismiss();
                        }
                    }
                });
    }

    private void buyNow() {
        // The order is one shop holding one item: good id, spec id as text and count, with an
        // empty id.
        ShoppingBuyGoodBean.GoodsBean goods = new ShoppingBuyGoodBean.GoodsBean();
        goods.setId("");
        goods.setGid(goodInfo.getGid());
        goods.setSa_id(String.valueOf(getSpecId()));
        goods.setNum(number);
        List<ShoppingBuyGoodBean.GoodsBean> cartList = new ArrayList<>();
        cartList.add(goods);
        ShoppingBuyGoodBean shop = new ShoppingBuyGoodBean();
        shop.setCart_list(cartList);
        // An empty mark object, so the shop carries a mark rather than null.
        shop.setMark(new ShoppingBuyGoodBean.MarkBean());
        List<ShoppingBuyGoodBean> order = new ArrayList<>();
        order.add(shop);
        SendOrderActivity.start(context != null ? context : getActivity(), order, true, lid, shareUid, distributionUid);
        // Closed after the order screen is started.
        dismiss();
    }
}
