/*
 * Lists goods page by page for the live session named by the "lid" extra. The user can add a good
 * to the live cart or, in push-video mode, pick one and hand it back through EventBus. Paging
 * state lives in page and in the list shared with the adapter: requestGetData replaces the list on
 * page 1 and appends on later pages, while onLoadFailed rolls page back. Outside push-video mode a
 * separate cart request fills the count badge, and it runs again on resume and after each
 * successful add.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.torvavex.douyin.event.PushVideoSelectGoodEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveCartAddGoodListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    private LiveGoodAdapter liveGoodAdapter;
    /**
     * One-based page to fetch next. It is reset to 1 on refresh and resume, raised by load-more
     * and lowered again on failure.
     */
    private int page = 1;
    private String lid = "";
    /**
     * The same list instance backs the adapter, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<GoodModel> list = new ArrayList<>();
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.rl_cart)
    RelativeLayout rl_cart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_cart_add_good_list;
    }

    @Override
    protected void initSet() {

    }

    /**
     * Cart total from the last cart request; it drives the badge text.
     */
    private int selectNum;
    private boolean isPushVideo;
    private boolean isStartLive;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        lid = getIntent().getStringExtra("lid");
        isPushVideo = getIntent().getBooleanExtra("isPushVideo", false);
        isStartLive = getIntent().getBooleanExtra("isStartLive", false);
        // The cart entry is hidden in push-video mode, or when a lid is given and the screen was
        // not opened to start a live. A non-empty lid with isStartLive false hides it; an empty or
        // null lid shows it unless isPushVideo is true.
        if (isPushVideo || (!TextUtils.isEmpty(lid)&&!isStartLive)) {
            rl_cart.setVisibility(View.GONE);
        } else {
            rl_cart.setVisibility(View.VISIBLE);
        }
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        liveGoodAdapter = new LiveGoodAdapter(list, this, true, false,true);
        dataListRecyclerview.setAdapter(liveGoodAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveGoodAdapter.setOnItemClickListener(this);
        liveGoodAdapter.setOnItemChildClickListener(this);
        liveGoodAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Stops the load-more footer from firing while the first page does not fill the screen.
        liveGoodAdapter.disableLoadMoreIfNotFullPage();
        liveGoodAdapter.setEmptyView(R.layout.null_black_view);
    }


    /**
     * Fetches the current page for lid. A null parsed result or a network error goes to
     * onLoadFailed.
     */
    private void requestGetData() {
        CuckooApiUtils.getLiveGoodsList(page, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", "" + response.body());
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    LiveGoodListBean bean = LiveGoodListBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    List<GoodModel> datas = new ArrayList<>();
                    // A first page whose data prints as "[]" leaves datas as the fresh empty list;
                    // any other page uses the server list as it is.
                    if (!(bean.getCurrent_page() == 1 && bean.getData().toString().equals("[]"))) {
                        datas = bean.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the list, so a refresh or resume never duplicates rows;
                    // later pages append.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page marks load-more as finished, so the footer stops asking.
                    if (datas.size() == 0) {
                        liveGoodAdapter.loadMoreEnd();
                    } else {
                        liveGoodAdapter.loadMoreComplete();
                    }
                    list.addAll(datas);
                    liveGoodAdapter.notifyDataSetChanged();
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    /**
     * Stops the spinner and, for pages after the first, steps page back so the next load-more
     * retries the same page. For example, a failed page 3 leaves page at 2.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            liveGoodAdapter.loadMoreFail();
        }
    }

    /**
     * Asks for page 1 of the cart with an empty lid and uses only the total. A null result leaves
     * the badge as it was.
     */
    private void requestGetCartNum() {
        CuckooApiUtils.getLiveCartGoodsList(1, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    LiveGoodListBean bean = LiveGoodListBean.objectFromData(result);
                   selectNum = bean.getTotal();
                   // A total of zero or less hides the badge rather than showing 0.
                   if(selectNum>0){
                       tvCartNum.setText(String.valueOf(selectNum));
                       tvCartNum.setVisibility(View.VISIBLE);
                   }else{
                       tvCartNum.setVisibility(View.GONE);
                   }
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }


    /**
     * Reloads from page 1 on every resume, so changes made on other screens show up when the user
     * returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        requestGetData();
        if(!isPushVideo)
        {
            requestGetCartNum();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A list size that is a multiple of 10 is taken as a full last page, so the next page is
        // requested. For example, 20 rows fetch page 3, while 17 rows end load-more. Zero also
        // passes this test.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            liveGoodAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodModel listBean = list.get(position);
        switch (view.getId()) {
            case R.id.tv_status:
                // In push-video mode the tapped good's gid and title are posted as a selection
                // event, and the screen closes.
                if (isPushVideo) {
                    PushVideoSelectGoodEvent  hotBannerBean= new PushVideoSelectGoodEvent();
                    hotBannerBean.setGid(listBean.getGid());
                    hotBannerBean.setName(listBean.getTitle());
                    EventBus.getDefault().post(hotBannerBean);
                    finish();

                } else {
                    // Goods already flagged with is_live_shop 1 are skipped, so a second tap sends
                    // no request.
                    if(listBean.getIs_live_shop()!=1)
                         addGood(listBean,position);
                }

                break;
        }
    }

    /**
     * Adds the good to the cart for lid. On a successful check it flags the row locally instead of
     * reloading the page.
     */
    private  void addGood(GoodModel goodData,int position)
    {
        CuckooApiUtils.addLiveCart(lid, goodData.getGid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    goodData.setIs_live_shop(1);
                    liveGoodAdapter.notifyDataSetChanged();
                    if(!isPushVideo)
                    {
                        requestGetCartNum();
                    }
                }

            }
        });
    }


    @OnClick({R.id.iv_top_back, R.id.rl_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
                case R.id.rl_cart:
                LiveCartGoodListActivity.start(this,lid);
                break;
        }
    }


    /**
     * Opens this screen with the three extras that initView reads back.
     */
    public static void start(Context activity, String lid,boolean isPushVideo,boolean isStartLive) {
        Intent intent = new Intent(activity, LiveCartAddGoodListActivity.class);
        intent.putExtra("lid", lid);
        intent.putExtra("isPushVideo", isPushVideo);
        intent.putExtra("isStartLive", isStartLive);
        activity.startActivity(intent);
    }


}
