/*
 * Shows the user's favourited videos in a three-column grid and opens the tapped one in
 * VideoListActivity. Data is reloaded from page 1 on every onResume rather than in initData. Each
 * reply is parsed and its total, per_page and current_page are kept in fields. Its rows replace
 * the list on page 1 and are appended otherwise. onLoadMoreRequested compares those fields to
 * decide whether another page exists, and a failure stops the spinner and rolls back a load-more
 * page.
 */
package com.torvavex.douyin.fragment.collect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyCollectionVideoAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.MyCollectVideoBackBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyCollectVideoFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private int page = 1;
    private List<Video> list = new ArrayList<>();
    private MyCollectionVideoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_collection_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mAdapter = new MyCollectionVideoAdapter(list, getActivity());
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.null_view);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page means each return to the screen replaces the list with fresh
        // first-page rows.
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.requestCollectList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = new CuckooApiResultUtils().getResult(response.body());
                Log.d("lymsg", "" + datas);
                if (datas != null) {
                    MyCollectVideoBackBean listBackBean = MyCollectVideoBackBean.objectFromData(datas);
                    List<Video> vs = new ArrayList<>();
                    // an empty first page keeps the empty list
                    if (listBackBean.getCurrent_page() != 1 || !listBackBean.getData().toString().equals("[]")) {
                        // The emptiness test uses the data list's toString text. Pages after the
                        // first skip the test and use their data as returned.
                        vs = listBackBean.getData();
                    }
                    total = listBackBean.getTotal();
                    per_page = listBackBean.getPer_page();
                    current_page = listBackBean.getCurrent_page();
                    dataListSwipe.setRefreshing(false);
                    // page here is the field, read when the reply arrives.
                    if (page == 1) {
                        list.clear();
                    }
                    if (vs.size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(vs);
                    mAdapter.notifyDataSetChanged();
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
     * Stops the spinner and, for a load-more page only, steps the page back and shows the
     * adapter's retry state.
     */
    private void onLoadFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list is passed through CuckooApplication, not the Intent; only the tapped position
        // travels, as the "page" extra.
        CuckooApplication.setLikevideo(list);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }

    /**
     * Paging counts copied from the latest reply; they stay 0 until the first reply arrives.
     */
    int total;
    int per_page;
    int current_page;

    @Override
    public void onLoadMoreRequested() {
        // With per_page 10, current_page 2 and total 15, 20 > 15 is true, so load-more ends. With
        // total 20 the test is false and page 3 is requested, and its empty reply then ends
        // load-more through loadMoreEnd.
        if (per_page * current_page > total) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            requestGetData();
        }
    }
}
