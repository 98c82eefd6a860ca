/*
 * Shows one user's videos in a three-column grid. The arguments from newInstance choose between
 * the user's own uploads (VIDEO_OWN) and their liked videos (VIDEO_LIKE). Each page request picks
 * an endpoint from that type and from whether the target user is the signed-in user, then passes
 * the parsed page to the base class's onLoadDataResult. Nothing is requested until a user id is
 * known, from the arguments or from refreshData. Tapping an item stores the whole loaded list
 * application-wide and opens VideoListActivity at the tapped position.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.bean.VideoList;
import com.torvavex.douyin.main.mine.adapter.MinePageVideoAdapter;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.UIHelp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MinePageVideoFragment extends CuckooBaseListFragment<Video> {

    private MinePageVideoAdapter mAdapter;
    public static final String VIDEO_TYPE = "VIDEO_TYPE";
    public static final String TO_USER_ID = "TO_USER_ID";
    /**
     * Holds VIDEO_OWN until initData reads the arguments.
     */
    private int videoType = VIDEO_OWN;
    public static final int VIDEO_OWN = 0;
    public static final int VIDEO_LIKE = 1; //喜欢视频
    /**
     * Stays null until it is set from the arguments or by refreshData; requestGetData does nothing
     * while it is null.
     */
    private String toUserId;

    /**
     * Parameters go into the arguments Bundle rather than fields, so a fragment that Android
     * recreates still has them when initData runs.
     */
    public static MinePageVideoFragment newInstance(int videoType, String toUserId) {
        MinePageVideoFragment fragment = new MinePageVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_TYPE, videoType);
        bundle.putString(TO_USER_ID, toUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new MinePageVideoAdapter(dataList, getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getActivity(), 3);
    }

    @Override
    public void initData() {
        super.initData();
        setBlackLayout();
        // A missing VIDEO_TYPE key reads back as 0, which is VIDEO_OWN.
        videoType = getArguments().getInt(VIDEO_TYPE);
        toUserId = getArguments().getString(TO_USER_ID);

    }

    @Override
    protected void requestGetData(final boolean isRefresh) {
        super.requestGetData(isRefresh);

        // Without a target user there is nothing to query, so this returns after the base class
        // has done its part.
        if (toUserId == null) return;

        String URL = "";
        if (videoType == VIDEO_OWN) {

            // A current user whose uid is null never equals toUserId, so that case takes the
            // userinfo endpoint. Example: videoType 1 with toUserId equal to the signed-in uid
            // gives "user/likevideo", and any other uid gives "userinfo/likevideo".
            if (toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid())) {

                URL = "user/video";
            } else {

                URL = "userinfo/video";
            }
        } else {
            if (videoType == VIDEO_LIKE) {

                if (toUserId.equals(CuckooModelUtils.getUserInfoModel().getUid())) {

                    URL = "user/likevideo";
                } else {

                    URL = "userinfo/likevideo";
                }
            }
        }

        // The page counter kept by the base class is sent as a string, so refreshData resetting it
        // to 1 requests the first page.
        CuckooApiUtils.requestUserHomeVideoList(URL, String.valueOf(page), toUserId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // Drops a response that arrives after the fragment has been detached, and any body
                // whose result comes back null.
                if (result != null && isAdded()) {
                    VideoList model = JSON.parseObject(result, VideoList.class);
                    onLoadDataResult(model.getData(), model.getPer_page(), model.getCurrent_page(), model.getTotal());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.empty_ll) {
            UIHelp.showVideoRecordActivity(getContext());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped index travels in the intent under the "page" key; the list itself is
        // shared through CuckooApplication.
        CuckooApplication.setLikevideo(dataList);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }

    /**
     * Switches to another user and reloads from page 1, calling requestGetData with isRefresh set
     * to false.
     */
    public void refreshData(String toUserId) {
        this.toUserId = toUserId;
        this.page = 1;
        requestGetData(false);
    }
}
