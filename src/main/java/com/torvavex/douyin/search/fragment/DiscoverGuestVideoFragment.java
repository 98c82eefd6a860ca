/*
 * Shows hot videos in a two-column staggered grid, paged from the server. initData sets the blank
 * layout and requests the first page. Each request sends the current page number, the login token
 * if there is one, and the saved province and city codes. The parsed page goes to the base class
 * through onLoadDataResult. Tapping a video shares the loaded list with the application and opens
 * VideoListActivity at that index.
 */
package com.torvavex.douyin.search.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.DiscoverVideoBackBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.search.adapt.DiscoverSearchVideoAdapter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 猜你想看界面
 */
public class DiscoverGuestVideoFragment extends CuckooBaseListFragment<Video> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is given the base class's dataList, the same list that onItemClick indexes
        // into.
        return new DiscoverSearchVideoAdapter(getActivity(), dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }


    @Override
    public void initData() {
        super.initData();
        setBlackLayout();
        requestGetData(false);
    }


    @Override
    protected void requestGetData(boolean loadMore) {
        super.requestGetData(loadMore);
        // Guests send an empty token. A token is sent only when a user model exists and its token
        // is non-empty.
        String loginToken = "";
        if (CuckooModelUtils.getUserInfoModel() != null&& !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            loginToken = CuckooModelUtils.getUserInfoModel().getToken();
        }
        CuckooApiUtils.requestSearchHotVideo(String.valueOf(page), loginToken, SharedPerferenceUtil.getProvinceCode(), SharedPerferenceUtil.getCityCode(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = new CuckooApiResultUtils<>().getResult(response.body());
                // A null body, or a fragment no longer attached to its activity, means the
                // response is dropped without touching the list.
                if (body != null&&isAdded()) {
                    DiscoverVideoBackBean temp = DiscoverVideoBackBean.objectFromData(body);
                    onLoadDataResult(temp.getData(), temp.getPer_page(), temp.getCurrent_page(), temp.getTotal());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The whole loaded list is shared, not just the tapped video, so the player can move past
        // it. position is the video's index in that list.
        CuckooApplication.setLikevideo(dataList);
        Intent intent=new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page",position);
        startActivity(intent);

    }

}
