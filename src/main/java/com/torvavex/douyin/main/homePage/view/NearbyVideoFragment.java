/*
 * Shows nearby videos in a paged two-column grid with pull-to-refresh, load-more and an
 * empty-state view. The page counter selects what a response does: on page 1 it replaces the list
 * and shows or hides the empty view, and on later pages it appends. Load-more raises the counter
 * before requesting, and a failure lowers it again so the next attempt asks for the same page.
 * Every resume and every refresh restart from page 1. The view bindings are kept in unbinder and
 * released in onDestroyView.
 */
package com.torvavex.douyin.main.homePage.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.main.homePage.adapter.NearbyVideoAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.homePage.presenter.HomePresenter;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NearbyVideoFragment extends CuckooBaseFragment implements IHomeViewInterface, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private HomePresenter homePresenter;
    private List<Video> videoList = new ArrayList<>();
    private NearbyVideoAdapter mAdapter;
    private int page = 1;
    private String toUserId;
    Unbinder unbinder;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class; binding it fills the @BindView fields and keeps
        // the Unbinder that onDestroyView needs.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected int getLayoutId() {
        // Layout resource id handed to the base class through this override.
        return R.layout.fragment_nearby_video;
    }

    @Override
    public void init() {
        // Registers this fragment with the presenter as its view.
        homePresenter = new HomePresenter(this);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, replacing the list.
        page = 1;
        requestGetData();
    }


    @Override
    public void initView(View view) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new NearbyVideoAdapter(videoList, getContext());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Stops load-more from firing when the first page is too short to fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        View footView = new View(getContext());

        // dp2px converts 50 dp into pixels for the screen density, so the blank footer leaves the
        // same visual gap below the last row on every device.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));
        mAdapter.setFooterView(footView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reads the page field at call time, so callers set page before calling; nothing is requested
     * while the latitude is null or empty.
     */
    public void requestGetData() {
        if (!TextUtils.isEmpty(CuckooApplication.getInstance().getLat())) {
            homePresenter.getNearbyList(page, CuckooApplication.getInstance().getLng(), CuckooApplication.getInstance().getLat());
        }
    }


    @Override
    public void onNearbySuccess(VideoList videoList) {
        if (page == 1) {
            this.videoList.clear();
            // After onDestroyView, unbind sets this field to null, and the null check covers a
            // response that arrives after that.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (videoList.getData().size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
        // An empty page ends paging; for example, if page 3 comes back with 0 items, loadMoreEnd
        // is called and the list is left unchanged.
        if (videoList.getData().size() == 0) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        this.videoList.addAll(videoList.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNearbyFailed(String msg) {
        // Stops the pull-to-refresh spinner if it is showing.
        swipeRefreshLayout.setRefreshing(false);
        // Only load-more failures are rolled back: a failed page 3 sets page to 2, and
        // loadMoreFail lets the next load-more request page 3 again; a failed page 1 leaves the
        // list as it was.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onHomeSuccess(VideoList videoList) {

    }

    @Override
    public void onHomeFailed(String msg) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole current list goes to the application, and the tapped position is passed as the
        // "page" extra.
        CuckooApplication.setLikevideo(videoList);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        int currentPage = position;

        intent.putExtra("page", currentPage);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page count goes up before the request and is rolled back if the request fails.
        page++;
        requestGetData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so that the fields do not hold the old view hierarchy.
        unbinder.unbind();
    }
}
