/*
 * Shows one shop: a header with logo, name, id, location and counts, above a two-column grid of
 * goods that pages in from the server. Each onResume, pull-to-refresh and load-more calls
 * requestShopInfo(), which sends the current page and the sid taken from the intent. Page 1
 * replaces the list and refills the header, and later pages are appended. productsList is the list
 * the adapter was built with, so its changes appear after notifyDataSetChanged(). When opened with
 * isMine, the manage button shows and the shop's model_id is saved into the stored user info.
 * Tapping a good's iv_add_good child asks the server to cancel that good's distribution.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.SheepCountDownManager;
import com.torvavex.douyin.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺界面
 */
public class CuckooShopActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.shop_hot_product_rv)
    RecyclerView shopProductRv;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout mSwRefresh;
    @BindView(R.id.title)
    TextView title;
    private CuckooShopProductAdapter cuckooShopProductAdapter;

    /**
     * This list is shared with the adapter by reference. It is never reassigned, only cleared,
     * appended to or shrunk, so the adapter always sees the same list.
     */
    private List<ShopGoodListBean.DataBean> productsList = new ArrayList<>();

    //shop头
    ImageView shopHeadPic;
    /**
     * The header views are found in the inflated header layout rather than bound by id, because
     * that layout is added to the adapter and is not part of the activity's content view.
     */
    TextView shopNameTv;
    TextView shopIdTv;
    TextView shopLocationTv;
    TextView tv_good_num;
    TextView tv_watch_num;

    /**
     * Holds the next page to request, starting at 1. It is reset to 1 on resume and refresh, and
     * incremented before each load-more request.
     */
    private int page = 1;
    private String sid;
    /**
     * Read once from the intent in initView(); it is false when the extra is absent.
     */
    private boolean isMine;
    @BindView(R.id.iv_shop_info_manager)
    ImageView iv_shop_info_manager;
    /**
     * Holds the last shop info received. It is replaced on every successful response, not only on
     * page 1.
     */
    private ShopBean.ShopInfoBean shop_info;
    private TextView tv_head_title;
    private TextView tv_all_good;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_shop;
    }

    @Override
    protected void initView() {
        // The base top bar is hidden. This layout's own title and iv_top_back are used instead.
        getTopBar().setVisibility(View.GONE);
        // sid is null if the starter omitted the extra; it is passed to every request as it is.
        sid = getIntent().getStringExtra("sid");
        isMine = getIntent().getBooleanExtra("isMine", false);
        if (isMine) {
            iv_shop_info_manager.setVisibility(View.VISIBLE);
        } else {
            iv_shop_info_manager.setVisibility(View.GONE);
        }


        // The header is inflated without a parent and handed to the adapter as a header row, so it
        // scrolls with the grid.
        View shopTopView = LayoutInflater.from(this).inflate(R.layout.head_shop_top_layout, null);

        shopHeadPic = shopTopView.findViewById(R.id.shop_headpic_iv);
        shopNameTv = shopTopView.findViewById(R.id.shop_name_tv);
        shopIdTv = shopTopView.findViewById(R.id.shop_id_tv);
        shopLocationTv = shopTopView.findViewById(R.id.shop_location_tv);

        tv_good_num = shopTopView.findViewById(R.id.tv_good_num);
        tv_watch_num = shopTopView.findViewById(R.id.tv_watch_num);

        tv_head_title = shopTopView.findViewById(R.id.tv_head_title);
        tv_all_good = shopTopView.findViewById(R.id.tv_all_good);

        // Opens the all-goods screen without passing sid or any other extra.
        tv_all_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CuckooShopActivity.this, AllGoodsActivity.class);
                startActivity(intent);
            }
        });


        shopProductRv.setLayoutManager(new GridLayoutManager(this, 2));
        cuckooShopProductAdapter = new CuckooShopProductAdapter(productsList, true);
        cuckooShopProductAdapter.addHeaderView(shopTopView);
        shopProductRv.setAdapter(cuckooShopProductAdapter);

        mSwRefresh.setOnRefreshListener(this);
        cuckooShopProductAdapter.setOnItemClickListener(this);
        cuckooShopProductAdapter.setOnItemChildClickListener(this);
        // disableLoadMoreIfNotFullPage() is called while productsList is still empty, before any
        // page has loaded.
        cuckooShopProductAdapter.setOnLoadMoreListener(this, shopProductRv);
        cuckooShopProductAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }


    /**
     * The shop data is fetched again from page 1 each time the page resumes. The
     * goods timer is started here and the video timer is paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SheepCountDownManager.getInstance().startGoodTimer();
        page = 1;
        requestShopInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SheepCountDownManager.getInstance().pauseVideoTimer();
    }

    private void requestShopInfo() {
        // The token, page and sid are read when the request is built, so a later change to page
        // does not alter a request already sent.
        CuckooApiUtils.getShopData(page, CuckooModelUtils.getUserInfoModel().getToken(), sid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("getShopData", response.body());
                // The spinner is stopped before the result check, so it stops even when the body
                // fails that check.
                mSwRefresh.setRefreshing(false);
                // A null result means the body did not pass the API result check. Then nothing is
                // parsed, the list and header stay as they were, and neither loadMoreEnd nor
                // loadMoreComplete is called.
                String result = new CuckooApiResultUtils<ShopBean>().getResult(response.body());
                if (result != null) {
                    ShopBean bean = new Gson().fromJson(result, ShopBean.class);
                    shop_info = bean.getShop_info();
                    // For the owner, the shop's model_id is copied into the user info model and
                    // saved through SaveData.
                    if (isMine) {
                        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
                        userInfoModel.setModel_id(shop_info.getModel_id());
                        SaveData.getInstance().saveData(userInfoModel);
                    }
                    ShopGoodListBean list = bean.getList();


                    // model_id is compared as a string, so a null value takes the else branch.
                    // With "4", the title shows list.getTotal(), the on-sale count is hidden, and
                    // the all-goods link appears only for the owner.
                    if ("4".equals(shop_info.getModel_id())) {
                        if (isMine) {
                            tv_all_good.setVisibility(View.VISIBLE);
                        } else {
                            tv_all_good.setVisibility(View.GONE);
                        }
                        tv_good_num.setVisibility(View.GONE);
                        tv_head_title.setText("店铺推荐(" + list.getTotal() + ")");
                    } else {
                        tv_all_good.setVisibility(View.GONE);
                        tv_good_num.setVisibility(View.VISIBLE);
                        tv_head_title.setText("店铺热卖");
                    }

                    List<ShopGoodListBean.DataBean> data = list.getData();
                    // Only page 1 clears the list and refills the header. A resume or refresh
                    // therefore replaces what was shown, while later pages append.
                    if (page == 1) {
                        productsList.clear();
                        setShopInfoData(shop_info);
                    }
                    // An empty page marks the end; any non-empty page, even a short one, allows
                    // another request. Example: pages of 6, 6 and then 0 items give 12 goods, and
                    // the third request ends loading.
                    if (data.size() == 0) {
                        cuckooShopProductAdapter.loadMoreEnd();
                    } else {
                        cuckooShopProductAdapter.loadMoreComplete();
                    }
                    // The page is appended after the end check, so an empty page adds nothing.
                    productsList.addAll(data);
                    cuckooShopProductAdapter.notifyDataSetChanged();

                }


            }

            // Any failed request, including a load-more one, shows the exception text and closes
            // the screen.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mSwRefresh.setRefreshing(false);
                ToastUtil.showShortToast(response.getException().toString());
                finish();
            }
        });
    }

    /**
     * Fills the header from one ShopInfoBean; it is called only for page 1.
     */
    private void setShopInfoData(ShopBean.ShopInfoBean bean) {
        GlideUtils.loadNetImgToView(bean.getLogo(), shopHeadPic);
        // Concatenating "" turns a null title into the text "null" instead of passing null.
        shopNameTv.setText(bean.getTitle() + "");
        shopIdTv.setText("店铺ID:" + bean.getSid());
        if (TextUtils.isEmpty(bean.getCity())) {
            shopLocationTv.setText("未设置地区");
        } else {
            // A non-empty city value is passed to SaveAppData.getCityName, and the returned name
            // is shown.
            shopLocationTv.setText(SaveAppData.getInstance().getCityName(bean.getCity()));
        }
        title.setText(bean.getTitle());
        tv_good_num.setText("店铺在售" + bean.getGoods_num() + "件宝贝");
    }

    /**
     * Restarts from page 1; the spinner is stopped in the request callback.
     */
    @Override
    public void onRefresh() {
        page = 1;
        requestShopInfo();
    }

    /**
     * position is used directly as an index into productsList. The gid is sent as a string, and
     * the item's uid is passed along with fixed empty strings and true.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        GoodInfoActivity.start(this, productsList.get(position).getGid() + "", "", true, "", productsList.get(position).getUid());
    }

    /**
     * Each call advances page before requesting. A failure closes the screen, so page is never
     * stepped back.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        requestShopInfo();
    }

    /**
     * Bound to the back and manage buttons. The base onClick runs first, then the view id decides
     * the action; the manage screen receives the same sid this screen loaded.
     */
    @Override
    @OnClick({R.id.iv_top_back, R.id.iv_shop_info_manager})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_shop_info_manager:
                Intent intent = new Intent(this, ShopSettingMenuActivity.class);
                intent.putExtra("sid", sid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only the iv_add_good child is handled; taps on other children do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShopGoodListBean.DataBean dataBean = productsList.get(position);
        switch (view.getId()) {
            case R.id.iv_add_good:
                cancelDistribution(String.valueOf(dataBean.getGid()), position);
                break;
        }

    }

    /**
     * Cancels distribution of one good. The tapped good is removed, wherever it now is, only when
     * the server reports success; on failure the list is left unchanged.
     */
    private void cancelDistribution(String gid, int position) {
        // The item object is captured now because position may point elsewhere by the time the
        // reply arrives. If a refresh has cleared the list in between, remove finds nothing and
        // the list stays as it is.
        final ShopGoodListBean.DataBean item = productsList.get(position);
        // Only onSuccess is overridden, so a failed request leaves the list untouched.
        CuckooApiUtils.cancelDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean result = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                if (result) {
                    productsList.remove(item);
                    cuckooShopProductAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
