/*
 * Shows a two-column staggered grid of live rooms for the id given as "lid", fetched one page at a
 * time, and turns a tap on a room into a ChangeLiveRoomEvent on the default EventBus. newInstance
 * stores the id in the arguments and initData reads it back. Each request sends the current page,
 * the stored user token and that id. The shared callback hands each parsed page to the base list's
 * onLoadDataResult.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooHomeLiveAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.event.ChangeLiveRoomEvent;
import com.torvavex.douyin.main.homePage.bean.LiveList;
import com.torvavex.douyin.main.homePage.bean.LiveModel;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class LiveMoreListFragment extends CuckooBaseListFragment<LiveModel> {

    private String lid;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CuckooHomeLiveAdapter(dataList, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Expects the fragment to come from newInstance, which writes the "lid" key read here.
        lid = getArguments().getString("lid");

        setBlackLayout();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_more_list;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads from the first page on every resume, replacing the list, so returning to this
        // screen refreshes it without a pull gesture.
        page = 1;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // The isRefresh flag is not used; only the base class's page field decides which page is
        // fetched.
        CuckooApiUtils.getLiveMoreListData(page, CuckooModelUtils.getUserInfoModel().getToken(), lid, callback);
    }

    StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            String result = new CuckooApiResultUtils<LiveList>().getResult(response.body());
            // Skips the update when the result check yields null or the fragment is no longer
            // added, so a late response leaves a detached fragment alone.
            if (result != null && isAdded()) {
                LiveList liveList = JSON.parseObject(result, LiveList.class);
                // Hands over the page's items with its per-page size, current page number and
                // total.
                onLoadDataResult(liveList.getData(), liveList.getPer_page(), liveList.getCurrent_page(), liveList.getTotal());
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChangeLiveRoomEvent event = new ChangeLiveRoomEvent();
        // Sends the lid of the tapped room, not the lid this fragment was created with.
        event.setLid(dataList.get(position).getLid());

        EventBus.getDefault().post(event);
    }


    public static LiveMoreListFragment newInstance(String lid) {
        LiveMoreListFragment fragment = new LiveMoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lid", lid);
        fragment.setArguments(bundle);
        return fragment;
    }

}
