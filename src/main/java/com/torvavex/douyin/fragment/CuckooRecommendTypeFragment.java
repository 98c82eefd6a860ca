/*
 * Pages through the rooms of one live category. getInstance stores the category id in the
 * arguments, and initData reads it back into typeId. Each requestGetData sends the current page,
 * that id and the user's token to getRecommendTypeData. A usable response is parsed into a
 * LiveList, whose rows and paging numbers go to onLoadDataResult on the base list fragment.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.adapter.CuckooHomeLiveAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.main.homePage.bean.LiveList;
import com.torvavex.douyin.main.homePage.bean.LiveModel;
import com.torvavex.douyin.utils.CuckooLiveUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * One tab of the live home page: the rooms of one live category ("" for the general 推荐 tab) in a
 * two-column grid. Tapping a room opens it.
 */
public class CuckooRecommendTypeFragment extends CuckooBaseListFragment<LiveModel> {

    private static final String KEY_TYPE_ID = "type_id";

    private String typeId;

    public static CuckooRecommendTypeFragment getInstance(String typeId) {
        CuckooRecommendTypeFragment fragment = new CuckooRecommendTypeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter's second argument is fixed at false for every category.
        return new CuckooHomeLiveAdapter(dataList, false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments and a missing key both give an empty id, so a fragment built without
        // getInstance still loads the general tab.
        typeId = getArguments() == null ? "" : getArguments().getString(KEY_TYPE_ID, "");
        setBlackLayout();
    }

    /**
     * Sent with an empty token when nobody is signed in; the list is public.
     */
    @Override
    protected void requestGetData(boolean isLoadMore) {
        // The base call runs first, and page is read after it for this request.
        super.requestGetData(isLoadMore);
        String token = CuckooModelUtils.getUserInfoModel() == null ? "" : CuckooModelUtils.getUserInfoModel().getToken();
        // A new callback is created for every request. A null result from getResult leaves the
        // list unchanged, and isAdded() drops a response that arrives after the fragment has been
        // detached.
        CuckooApiUtils.getRecommendTypeData(page, typeId, token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<LiveList>().getResult(response.body());
                if (result != null && isAdded()) {
                    LiveList liveList = JSON.parseObject(result, LiveList.class);
                    onLoadDataResult(liveList.getData(), liveList.getPer_page(), liveList.getCurrent_page(), liveList.getTotal());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, and only the room's lid is passed on to open it.
        CuckooLiveUtils.getRoomInfo(getActivity(), dataList.get(position).getLid());
    }
}
