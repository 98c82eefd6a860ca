/*
 * Shows live rooms matching a search keyword in a two-column staggered grid. The keyword comes
 * first from the fragment arguments and later from setKeyWord, which restarts at page 1 and
 * requests again. No request is sent while the keyword is null or empty. A successful response is
 * parsed with fastjson into a LiveList, and its items and paging fields go to onLoadDataResult.
 * Tapping a room asks CuckooLiveUtils to fetch that room's info by its lid.
 */
package com.torvavex.douyin.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
 * 搜索界面 直播
 */
public class DiscoverLiveSearchFragment extends CuckooBaseListFragment<LiveModel> {


    /**
     * Bundle key shared by newInstance and initData for the starting keyword.
     */
    private static final String KEY_TITLE = "key_title";

    /**
     * The search text in use. Null or empty blocks every request.
     */
    public String currentkey;

    public static DiscoverLiveSearchFragment newInstance(String key_title) {
        DiscoverLiveSearchFragment fragment = new DiscoverLiveSearchFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, key_title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CuckooIndexLiveAdapter(dataList, false);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }


    @Override
    public void initData() {
        super.initData();
        // initData only stores the keyword. The one request this class starts by itself is in
        // setKeyWord.
        Bundle args = getArguments();
        if (args != null) {
            currentkey = args.getString(KEY_TITLE);
        }
    }

    public void setKeyWord(String key) {
        // Resetting page to 1 makes a new keyword start from the first page. The false argument
        // marks it as a fresh load rather than a load-more.
        page = 1;
        currentkey = key;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean loadMore) {
        super.requestGetData(loadMore);
        // super.requestGetData has already run by the time this check returns early on an empty
        // keyword.
        if (TextUtils.isEmpty(currentkey))
            return;
        String loginToken = "";
        if (CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            loginToken = CuckooModelUtils.getUserInfoModel().getToken();
        }
        CuckooApiUtils.requestSearchLive(loginToken, currentkey, page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = new CuckooApiResultUtils<>().getResult(response.body());
                if (body != null) {
                    LiveList temp = JSON.parseObject(body, LiveList.class);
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
        // lid identifies the room, and the fetch runs against the host activity.
        CuckooLiveUtils.getRoomInfo(getActivity(), dataList.get(position).getLid());
    }
}
