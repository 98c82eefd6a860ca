/*
 * Shows recommended regions in a two-column staggered grid, paged from the server in the same way
 * as the other discover tabs. Choosing an item changes the app's location. Its province and city
 * codes are saved as the current region and the city is marked as selected. The shared video
 * player is then stopped, and CuckooMainActivity is started again as the root of a fresh task.
 */
package com.torvavex.douyin.search.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.SearchRecommendBean;
import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.search.adapt.DiscoverSearchRecommendAdapter;
import com.torvavex.douyin.utils.BogoVideoPlayerUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 推荐
 */
public class DiscoverRecommendFragment extends CuckooBaseListFragment<SearchRecommendBean.DataBean> {


    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new DiscoverSearchRecommendAdapter(getActivity(), dataList);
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
        // Guests send an empty token. Only a logged-in user's non-empty token is used.
        String loginToken = "";
        if (CuckooModelUtils.getUserInfoModel() != null&& !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            loginToken = CuckooModelUtils.getUserInfoModel().getToken();
        }
        // The request sends the currently saved codes, the same values that onItemClick
        // overwrites.
        CuckooApiUtils.requestSearchRecommend(String.valueOf(page), loginToken, SharedPerferenceUtil.getProvinceCode(), SharedPerferenceUtil.getCityCode(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = new CuckooApiResultUtils<>().getResult(response.body());
                // Results are dropped when the body is null or the fragment is detached.
                if (body != null&&isAdded()) {
                    SearchRecommendBean temp = SearchRecommendBean.objectFromData(body);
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
        SearchRecommendBean.DataBean dataBean = dataList.get(position);
        // Both codes are saved before the restart, so anything that reads them through
        // SharedPerferenceUtil afterwards, including the requests in these tabs, sees the chosen
        // region.
        SharedPerferenceUtil.saveProvinceCode(dataBean.getRegion_province());
        SharedPerferenceUtil.saveCityCode(dataBean.getRegion_city());
        SharedPerferenceUtil.setIsSelectCity(true);
        // Playback is stopped before the task is cleared, so the shared player is not left
        // running.
        BogoVideoPlayerUtils.getInstance().stopPlayerSimple();
        Intent intent = new Intent(getContext(), CuckooMainActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, this fragment's
        // host included, and starts CuckooMainActivity as the new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
