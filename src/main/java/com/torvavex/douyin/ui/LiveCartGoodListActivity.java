/*
 * Shows the goods already in the live cart for the "lid" extra, page by page, and lets the user
 * remove one. Paging works on page and on a list shared with the adapter: page 1 replaces the
 * rows, later pages append, and a failure steps page back. A successful delete resets to page 1
 * and reloads the whole list instead of removing the row locally.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.LiveGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.LiveGoodListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveCartGoodListActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;


    private LiveGoodAdapter liveGoodAdapter;
    /**
     * Next page to fetch, starting at 1.
     */
    private int page = 1;
    /**
     * Backs the adapter directly, so it is changed in place and then notified.
     */
    private List<GoodModel> list = new ArrayList<>();
    private String lid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_good_list;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        lid = getIntent().getStringExtra("lid");
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        liveGoodAdapter = new LiveGoodAdapter(list, this, false, false,true);
        dataListRecyclerview.setAdapter(liveGoodAdapter);
        dataListSwipe.setOnRefreshListener(this);
        liveGoodAdapter.setOnItemClickListener(this);
        liveGoodAdapter.setOnItemChildClickListener(this);
        liveGoodAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        liveGoodAdapter.disableLoadMoreIfNotFullPage();
        liveGoodAdapter.setEmptyView(R.layout.null_black_view);
    }

    /**
     * Requests the cart page for lid. A null result and a network error both go to onLoadFailed.
     */
    private void requestGetData() {
        CuckooApiUtils.getLiveCartGoodsList(page, lid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("lyresbody", "" + response.body());
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    LiveGoodListBean bean = LiveGoodListBean.objectFromData(result);
                    dataListSwipe.setRefreshing(false);
                    List<GoodModel> datas = new ArrayList<>();
                    // Only an empty first page is replaced by the local empty list; any other page
                    // uses the server data.
                    if (!(bean.getCurrent_page() == 1 && bean.getData().toString().equals("[]"))) {
                        datas = bean.getData();
                    }
                    dataListSwipe.setRefreshing(false);
                    // Page 1 clears the old rows, so a refresh, or a reload after a delete, shows
                    // the list afresh.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page ends load-more.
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
     * For pages after the first, undoes the page increment so load-more retries that page; on page
     * 1 only the spinner stops.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            liveGoodAdapter.loadMoreFail();
        }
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

    @Override
    public void onLoadMoreRequested() {
        // A size divisible by 10 is read as a full page, so the next one is requested. For
        // example, 10 rows request page 2, while 7 rows end paging.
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
        GoodModel  listBean = list.get(position);
        switch (view.getId()) {
            case R.id.tv_status:
                deleteGood(listBean,position);
                break;
        }
    }

    /**
     * Deletes by gid with an empty lid. On success the list is refetched from page 1; a failed
     * check changes nothing here.
     */
    private void deleteGood(GoodModel listBean, int position) {
        CuckooApiUtils.deleteLiveCart("",listBean.getGid(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getSimpleCheckResult(response.body())) {
                    page=1;
                    requestGetData();
                }
            }
        });
    }

    @OnClick({R.id.iv_top_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }


    /**
     * Starts this screen for the given lid, which initView reads back.
     */
    public static void start(Context activity,String lid) {
        Intent intent = new Intent(activity, LiveCartGoodListActivity.class);
        intent.putExtra("lid",lid);
        activity.startActivity(intent);
    }

}
