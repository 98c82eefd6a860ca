/*
 * Shows nearby videos in a two-column grid, requested from the presenter with the application's
 * stored longitude and latitude. The first request goes out in onAttach, the grid and adapter are
 * set up in onActivityCreated, and a swipe-to-refresh requests page 1 again. onNearbySuccess
 * refills the list, and tapping an item stores that list in the application and opens the video
 * player at the tapped position. The list object handed to the adapter's constructor is only
 * cleared and appended afterward, never replaced.
 */
package com.torvavex.douyin.main.homePage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.adapter.NearbyPageAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.homePage.presenter.HomePresenter;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.main.video.VideoOnClickLister;

import java.util.ArrayList;
import java.util.List;

public class NearbyPageFragment extends Fragment implements IHomeViewInterface, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    private HomePresenter homePresenter;
    private List<Video> nearbyList = new ArrayList<>();
    private NearbyPageAdapter mAdapter;
    /**
     * Only ever set to 1 in this class, so each successful response replaces the list rather than
     * appending to it.
     */
    private int page = 1;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because ButterKnife binds against it later in onActivityCreated, which
        // the fragment lifecycle runs after onCreateView.
        view = inflater.inflate(R.layout.fragment_nearby_page, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before any use of mRecyclerView or sw_refresh, which stay null until bound.
        ButterKnife.bind(this, view);
        page = 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new NearbyPageAdapter(getActivity(), nearbyList, new VideoOnClickLister() {
            @Override
            public void onItemClick(List<Video> videoList, int position) {
                // Stores the fragment's own nearbyList, not the callback's videoList argument, so
                // the player sees the list currently shown.
                CuckooApplication.setLikevideo(nearbyList);
                Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
                // Despite the key name, this is the tapped item's index in the list, not a request
                // page number.
                intent.putExtra("page", position);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        sw_refresh.setOnRefreshListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, which runs before the view exists, so the presenter is ready before
        // onRefresh can be called.
        homePresenter = new HomePresenter(this);
        // TextUtils.isEmpty is true for null or empty, so no request is made until a latitude is
        // known; longitude is not checked.
        if (!TextUtils.isEmpty(CuckooApplication.getInstance().getLat())) {
            homePresenter.getNearbyList(page, CuckooApplication.getInstance().getLng(), CuckooApplication.getInstance().getLat());
        }
    }

    @Override
    public void onNearbySuccess(VideoList videoList) {
        sw_refresh.setRefreshing(false);
        if (page == 1) {
            nearbyList.clear();
        }
        nearbyList.addAll(videoList.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNearbyFailed(String msg) {
        // Failure only stops the spinner and leaves the previous list on screen.
        sw_refresh.setRefreshing(false);
    }

    @Override
    public void onHomeSuccess(VideoList videoList) {

    }

    @Override
    public void onHomeFailed(String msg) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        if (!TextUtils.isEmpty(CuckooApplication.getInstance().getLat())) {
            homePresenter.getNearbyList(page, CuckooApplication.getInstance().getLng(), CuckooApplication.getInstance().getLat());
        }
    }
}
