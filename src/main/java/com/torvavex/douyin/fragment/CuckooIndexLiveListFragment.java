/*
 * Loads live rooms page by page through the shared base list fragment. getInstance stores the type
 * in the arguments. initData reads it back into type, and requestGetData uses it to choose which
 * API to call with the current page. All three requests share one callback, which parses a
 * LiveList and passes its rows and paging figures to onLoadDataResult. The type also sets the
 * adapter's history flag.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.adapter.CuckooIndexLiveAdapter;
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
 * Two-column grid of live rooms of one kind: TYPE_FOLLOW rooms of anchors I follow, TYPE_NEARBY
 * rooms near me, TYPE_HISTORY my own past lives (shown with their duration instead of the host).
 * Tapping a room opens it.
 */
public class CuckooIndexLiveListFragment extends CuckooBaseListFragment<LiveModel> {

    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_NEARBY = 2;
    public static final int TYPE_HISTORY = 3;

    private static final String KEY_TYPE = "type";

    private int type;

    /**
     * The type travels in the arguments, so a fragment the system re-creates still knows which
     * list it shows.
     */
    public static Fragment getInstance(int type) {
        CuckooIndexLiveListFragment fragment = new CuckooIndexLiveListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Missing arguments and a missing key both fall back to TYPE_FOLLOW. Any other value is
     * returned unchanged, and requestGetData then handles it through its default branch, which is
     * the follow list.
     */
    private int getType() {
        return getArguments() == null ? TYPE_FOLLOW : getArguments().getInt(KEY_TYPE, TYPE_FOLLOW);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Reads the arguments through getType() rather than the type field, so it does not depend
        // on initData having run first.
        return new CuckooIndexLiveAdapter(dataList, getType() == TYPE_HISTORY);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void initData() {
        super.initData();
        type = getType();
        setBlackLayout();
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // The base call runs first, and the request below then reads page.
        super.requestGetData(isLoadMore);
        // For example, type 2 requests nearby rooms for the current page, type 3 the live log, and
        // 1 or any unknown value the followed rooms along with the user's token.
        switch (type) {
            case TYPE_NEARBY:
                CuckooApiUtils.requestGetTabLiveNearbyList(page, callback);
                break;
            case TYPE_HISTORY:
                CuckooApiUtils.get_live_log_list(page, callback);
                break;
            case TYPE_FOLLOW:
            default:
                CuckooApiUtils.requestGetTabLiveFollowList(page, CuckooModelUtils.getUserInfoModel().getToken(), callback);
                break;
        }
    }

    /**
     * One callback serves all three endpoints, since each is parsed as the same LiveList shape.
     * When getResult returns null, the response is ignored and the list is left unchanged.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            String result = new CuckooApiResultUtils<LiveList>().getResult(response.body());
            // Results that arrive after the fragment left its screen are dropped.
            if (result != null && isAdded()) {
                LiveList liveList = JSON.parseObject(result, LiveList.class);
                onLoadDataResult(liveList.getData(), liveList.getPer_page(), liveList.getCurrent_page(), liveList.getTotal());
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, and only the room's lid is passed on to open it.
        CuckooLiveUtils.getRoomInfo(getActivity(), dataList.get(position).getLid());
    }
}
