/*
 * Shows a shop's goods in a two-column paged grid, loaded from the server for the shop id given in
 * the "sid" intent extra. It supports pull-to-refresh, load-more, opening a good's details on tap,
 * and a child button that cancels a good's recommendation. The page field is shared state:
 * onResume and onRefresh reset it to 1, onLoadMoreRequested increments it, and requestShopInfo's
 * callback reads it to decide whether to clear the list and rolls it back on error. productsList
 * is the adapter's data, so it is only mutated in place and then followed by notifyDataSetChanged.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooShopProductAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.ShopBean;
import com.torvavex.douyin.bean.ShopGoodListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 商品管理详情界面
 * </pre>
 */
public class MyRecommendGoodsActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.shop_hot_product_rv)
    RecyclerView shopProductRv;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.title)
    TextView title;

    private CuckooShopProductAdapter cuckooShopProductAdapter;
    /**
     * This instance is handed to the adapter in initView; the code only changes it in place, so it
     * must never be reassigned or the grid would stop seeing updates.
     */
    private List<ShopGoodListBean.DataBean> productsList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Shop id from the "sid" extra; it is null if the extra is absent and is sent unchanged with
     * every page request.
     */
    private String sid ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_good;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        title.setText("商品管理");
        sid =  getIntent().getStringExtra("sid");
        shopProductRv.setLayoutManager(new GridLayoutManager(this, 2));
        cuckooShopProductAdapter = new CuckooShopProductAdapter(productsList, true);
        shopProductRv.setAdapter(cuckooShopProductAdapter);
        mSwRefresh.setOnRefreshListener(this);
        cuckooShopProductAdapter.setOnItemClickListener(this);
        cuckooShopProductAdapter.setOnItemChildClickListener(this);
        // Load-more fires as the RecyclerView scrolls; disableLoadMoreIfNotFullPage below stops it
        // from firing when the first page does not fill the screen.
        cuckooShopProductAdapter.setOnLoadMoreListener(this, shopProductRv);
        cuckooShopProductAdapter.setEmptyView(R.layout.null_view);
        cuckooShopProductAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume starting from page 1, so the list is replaced rather than
        // appended to.
        page = 1;
        requestShopInfo();
    }

    private void requestShopInfo() {
        CuckooApiUtils.getShopData(page,CuckooModelUtils.getUserInfoModel().getToken(), sid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getShopData", response.body());
                // The spinner is stopped before the result is checked, so it also ends when the
                // response carries no usable result.
                mSwRefresh.setRefreshing(false);
                CuckooApiResultUtils<ShopBean> cuckooApiResultUtils = new CuckooApiResultUtils<>();
                String result = cuckooApiResultUtils.getResult(response.body());
                // On a null result nothing else changes: the list keeps its items and the
                // load-more footer is neither completed nor ended.
                if (result != null) {
                    ShopBean shopInfo = new Gson().fromJson(result, ShopBean.class);
                    List<ShopGoodListBean.DataBean> products = shopInfo.getList().getData();
                    // Page 1 replaces the list rather than adding to it; e.g. with 30 goods shown,
                    // a refresh that returns 10 leaves exactly those 10.
                    if (page == 1) {
                        productsList.clear();
                    }
                    // Only an empty page marks the end of the data. A short but non-empty page
                    // keeps load-more enabled, so one more request is made that then comes back
                    // empty.
                    if (products.size() == 0) {
                        cuckooShopProductAdapter.loadMoreEnd();
                    } else {
                        cuckooShopProductAdapter.loadMoreComplete();
                    }
                    productsList.addAll(products);
                    cuckooShopProductAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mSwRefresh.setRefreshing(false);
                // Undoes a load-more's increment, so the next attempt asks for the same page
                // again; e.g. a failed request for page 3 sets page back to 2, and the next
                // load-more asks for 3 again.
                if (page > 1) {
                    page--;
                    cuckooShopProductAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;//重置第一页
        requestShopInfo();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used directly as an index into productsList.
        ShopGoodListBean.DataBean dataBean = productsList.get(position);
        if (view.getId() == R.id.iv_add_good) {
            cancelDistribution(String.valueOf(dataBean.getGid()), position);
        }
    }

    /**
     * 取消推荐
     *
     * @param gid
     */
    private void cancelDistribution(String gid, int position) {
        final ShopGoodListBean.DataBean item = productsList.get(position);
        CuckooApiUtils.cancelDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils<>();
                // Only a true check result removes the item; this callback has no onError, so a
                // failed request leaves the grid as it was.
                boolean b = cuckooApiResultUtils.getSimpleCheckResult(response.body());
                if (b) {
                    // Removes the item that was tapped, wherever it now is, since the list may
                    // have changed in between.
                    productsList.remove(item);
                    cuckooShopProductAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped good's details with its gid as a string and its uid; the other
        // arguments are fixed empty strings and true.
        GoodInfoActivity.start(this,productsList.get(position).getGid()+"","",true,"",productsList.get(position).getUid());

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so each load-more asks for the next page;
        // a failed request rolls it back.
        page++;//下一页
        requestShopInfo();
    }

    @OnClick({R.id.iv_top_back})
    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the back icon is handled here, and it
        // closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
