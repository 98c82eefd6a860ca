/*
 * Shows video search results for a keyword in a two-column staggered grid and opens the tapped
 * video in VideoListActivity. The keyword comes from the fragment arguments read in initData, or
 * from setKeyWord, which resets page to 1 and reloads. requestGetData sends the page, the keyword
 * and an optional token, then passes the parsed videos and paging numbers to onLoadDataResult. A
 * tap publishes the whole loaded list through CuckooApplication before the activity starts.
 */
package com.torvavex.douyin.search.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class DiscoverVideoSearchFragment extends CuckooBaseListFragment<Video>{

    /**
     * Public, and a null or empty value makes requestGetData send nothing.
     */
    public String currentkey;
    private static final String KEY_TITLE = "key_title";

    public static DiscoverVideoSearchFragment newInstance(String title){
       DiscoverVideoSearchFragment videoSearchFragment = new DiscoverVideoSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE,title);
        videoSearchFragment.setArguments(bundle);
        return videoSearchFragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new DiscoverSearchVideoAdapter(getActivity(),dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // Two columns that stack vertically, each item taking the height it needs.
        return new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs before the argument check, so it applies even when there are no arguments.
        setBlackLayout();
        Bundle bundle = getArguments();
        if (bundle==null){
            return;
        }else {
            currentkey = bundle.getString(KEY_TITLE);
        }
    }

    /**
     * Example: setKeyWord("cat") while on page 4 sets page to 1 and requests page "1" for "cat".
     */
    public void setKeyWord(String key){
        page =1;
        currentkey = key;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        super.requestGetData(isLoadMore);
        if(TextUtils.isEmpty(currentkey)){
            return;
        }
        // An empty token is sent when there is no user model or its token is blank.
        String token = "";
        if(CuckooModelUtils.getUserInfoModel()!=null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())){
            token = CuckooModelUtils.getUserInfoModel().getToken();
        }
        CuckooApiUtils.requestDiscoverVideo(String.valueOf(page), currentkey,token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<DiscoverVideoBackBean>().getResult(response.body());
                // A null result, or a response that arrives after the fragment is no longer added,
                // is ignored.
                if(result!=null && isAdded()){
                    DiscoverVideoBackBean backBean = DiscoverVideoBackBean.objectFromData(result);
                    onLoadDataResult(backBean.getData(),backBean.getPer_page(),backBean.getCurrent_page(),backBean.getTotal());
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
        // The whole loaded list is handed over, not just the tapped video.
        CuckooApplication.setLikevideo(dataList);
        Intent intent = new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
        // The extra named "page" carries the index of the tapped video in that list.
        intent.putExtra("page", position);
        startActivity(intent);
    }
}
