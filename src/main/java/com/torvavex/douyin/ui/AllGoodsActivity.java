/*
 * Shows a two-column, pull-to-refresh, load-more grid of goods, fetched page by page with the
 * user's token, and lets the user switch each good's distribution state on or off. The page
 * counter and productsList are the shared state. Resume and refresh reset page to 1 and the
 * response handler then clears the list, while load-more increments page and the handler appends
 * to it. The list handed to the adapter is changed in place and the adapter is notified
 * afterwards. The add button on an item calls one of two APIs depending on is_shelves, and the
 * local flag flips only after the server's check passes.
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
import com.torvavex.douyin.bean.ShopGoodListBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.shop_hot_product_rv)
    RecyclerView shopProductRv;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.title)
    TextView title;

    private CuckooShopProductAdapter cuckooShopProductAdapter;
    private List<ShopGoodListBean.DataBean> productsList = new ArrayList<>();
    /**
     * 1-based number of the page the next getAllGoods call asks for; onError lowers it again when
     * a later page fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_good;
    }

    /**
     * Only the back arrow is routed here. super.onClick runs first, then the activity finishes.
     */
    @OnClick(R.id.iv_top_back)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The base top bar is hidden; this layout has its own back arrow, handled in onClick.
        getTopBar().setVisibility(View.GONE);
        shopProductRv.setLayoutManager(new GridLayoutManager(this, 2));
        cuckooShopProductAdapter = new CuckooShopProductAdapter(productsList,false);
        shopProductRv.setAdapter(cuckooShopProductAdapter);
        mSwRefresh.setOnRefreshListener(this);
        cuckooShopProductAdapter.setOnItemClickListener(this);
        cuckooShopProductAdapter.setOnItemChildClickListener(this);
        // Load-more fires when shopProductRv scrolls to its end. disableLoadMoreIfNotFullPage
        // turns this off while the loaded items do not fill the screen, so a short first page does
        // not set off an immediate page-2 request.
        cuckooShopProductAdapter.setOnLoadMoreListener(this, shopProductRv);
        cuckooShopProductAdapter.setEmptyView(R.layout.null_view);
        cuckooShopProductAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initSet() {

    }

    /**
     * Reloads on every resume from page 1, so the list is rebuilt rather than appended to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        requestShopInfo();
    }

    /**
     * Requests whatever page currently holds. Callers set page first: resume and refresh set it to
     * 1, and load-more increments it.
     */
    private void requestShopInfo() {
        CuckooApiUtils.getAllGoods(page, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getShopData", response.body());
                // The spinner stops on every successful response. A null result leaves the list
                // and the load-more state untouched.
                mSwRefresh.setRefreshing(false);
                String result = new CuckooApiResultUtils<List<Object>>().getResult(response.body());
                if (result != null) {
                    Gson gson = new Gson();
                    ShopGoodListBean shopGoodListBean = gson.fromJson(result, ShopGoodListBean.class);
                    List<ShopGoodListBean.DataBean> data = shopGoodListBean.getData();
                    // Example: after a refresh page is 1, so the old items are cleared and the new
                    // ones become the whole list. At page 2 nothing is cleared and the new items
                    // follow page 1's.
                    if (page == 1) {
                        productsList.clear();
                    }
                    // An empty page calls loadMoreEnd, which stops further load-more requests. A
                    // non-empty page calls loadMoreComplete, so the next scroll to the end can ask
                    // for the following page.
                    if (data.size() == 0) {
                        cuckooShopProductAdapter.loadMoreEnd();
                    } else {
                        cuckooShopProductAdapter.loadMoreComplete();
                    }
                    productsList.addAll(data);
                    cuckooShopProductAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure of a later page the counter is rolled back, so the next load-more
                // asks for the page that failed again.
                mSwRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    cuckooShopProductAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestShopInfo();
    }

    /**
     * position indexes productsList directly, the list the adapter shows. For iv_add_good, a good
     * whose is_shelves is 1 is withdrawn, and any other value makes it distributed.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopGoodListBean.DataBean dataBean = productsList.get(position);
        switch (view.getId()) {
            case R.id.iv_add_good://上架
                if(dataBean.getIs_shelves()==1){
                    cancelDistribution(String.valueOf(dataBean.getGid()),position);
                }else {
                    goodsDistribution(String.valueOf(dataBean.getGid()), position);
                }
                break;

        }
    }

    /**
     * 分销商品
     */
    private void goodsDistribution(String gid, int position) {
        CuckooApiUtils.goodsDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // is_shelves becomes 1 only when the simple check reports success; otherwise the
                // flag is left as it was. position is the index captured at click time.
                boolean b = new CuckooApiResultUtils<List<Object>>().getSimpleCheckResult(response.body());
                if (b) {
                    productsList.get(position).setIs_shelves(1);
                    cuckooShopProductAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void cancelDistribution(String gid, int position) {
        CuckooApiUtils.cancelDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // is_shelves returns to 0 only when the simple check reports success, mirroring
                // goodsDistribution.
                boolean b = new CuckooApiResultUtils<List<Object>>().getSimpleCheckResult(response.body());
                if (b) {
                    productsList.get(position).setIs_shelves(0);
                    cuckooShopProductAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens GoodInfoActivity for the tapped good, passing its gid turned into a string and its
     * uid, with fixed empty-string and true arguments in between.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodInfoActivity.start(this, productsList.get(position).getGid() + "", "", true, "",productsList.get(position).getUid());
    }

    /**
     * Example: with page at 2, a load-more asks for page 3. If that request fails, onError brings
     * page back to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        requestShopInfo();
    }

}
