/*
 * Shows user search results for a keyword as a paged vertical list and lets the user follow,
 * unfollow or open a result's home page. The keyword comes from the fragment arguments read in
 * initData, or from setKeyWord, which resets page to 1 and reloads. requestGetData sends the page,
 * the keyword and an optional token, then hands the parsed data and paging numbers to
 * onLoadDataResult. Follow and unfollow taps change the is_follow value of the tapped row, found
 * by position, once the server reports success, and then refresh the adapter.
 */
package com.torvavex.douyin.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.DiscoverUserBackBean;
import com.torvavex.douyin.bean.DiscoverUserBean;
import com.torvavex.douyin.search.adapt.DiscoverSearchUserAdapter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class DiscoverUserSearchFragment extends CuckooBaseListFragment<DiscoverUserBean>{

    /**
     * Bundle key under which newInstance stores the keyword and initData reads it back.
     */
    private static final String KEY_TITLE="key_title";
    /**
     * A null or empty keyword makes requestGetData return without sending anything.
     */
    private String currentkey;

    /**
     * Kept so the follow callbacks can call notifyDataSetChanged; it is set only when
     * getBaseQuickAdapter runs.
     */
    private DiscoverSearchUserAdapter adapter;

    public static DiscoverUserSearchFragment newInstance(String title){
        DiscoverUserSearchFragment fragment = new DiscoverUserSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE,title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is built on the same dataList the fragment edits, so row changes show after
        // a notify.
        adapter = new DiscoverSearchUserAdapter(getActivity(),dataList);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle==null){
            return;
        }else {
            // With no arguments the keyword stays unset, and nothing loads until setKeyWord is
            // called.
            currentkey = bundle.getString(KEY_TITLE);
        }

    }

    @Override
    protected void requestGetData(boolean isLoadMore) {
        // The base call runs even when the keyword check below returns early.
        super.requestGetData(isLoadMore);
        if(TextUtils.isEmpty(currentkey)){
            return;
        }
        // The token defaults to an empty string, so the search still goes out with no user model
        // or a blank token.
        String token = "";
        if(CuckooModelUtils.getUserInfoModel()!=null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())){
            token = CuckooModelUtils.getUserInfoModel().getToken();
        }
        CuckooApiUtils.requestDiscoverUser(String.valueOf(page), currentkey,token, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<DiscoverUserBackBean>().getResult(response.body());
                // A null result is dropped, and so is a response that arrives after the fragment
                // is no longer added.
                if(result!=null && isAdded()){
                    DiscoverUserBackBean userBackBean = DiscoverUserBackBean.objectFromData(result);
                    onLoadDataResult(userBackBean.getData(),userBackBean.getPer_page(),userBackBean.getCurrent_page(),userBackBean.getTotal());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Example: on page 3, setKeyWord("abc") sets page to 1 and requests page "1" for "abc" with
     * isLoadMore false.
     */
    public void setKeyWord(String key){
        page =1;
        currentkey = key;
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList directly.
        String uid = dataList.get(position).getUid();
        jumpUserPage(uid);
    }

    private void jumpUserPage(String uid){
        // The target user id is stored in the application before the home page opens.
        CuckooApplication.setTouserid(uid);
        IntentUtils.toJumpHomePageActivity(getActivity(),uid);

    }

    /**
     * Unlike the search request, this sends nothing when there is no user model.
     */
    private void clickFollow(final String atuuid, final int pos){
        if(CuckooModelUtils.getUserInfoModel()==null){
            return;
        }
        CuckooApiUtils.requestFollowUser(atuuid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                 boolean result = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                 if(result){
                     // A row set to 2 counts as followed in onItemChildClick, so the next tap on
                     // it cancels.
                     dataList.get(pos).setIs_follow(2);
                 }
                // The refresh runs whether or not the check passed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void cancelFollow(String atuuid, final int pos){
        CuckooApiUtils.cancelFollowUser(atuuid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean result = new CuckooApiResultUtils<>().getSimpleCheckResult(response.body());
                if(result){
                    // 1 is neither 2 nor 3, so the next tap on this row follows again.
                    dataList.get(pos).setIs_follow(1);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_follow:
                // Example: is_follow 3 goes to cancelFollow; 0 or 1 goes to clickFollow.
                if(dataList.get(position).getIs_follow()==2 || dataList.get(position).getIs_follow()==3){
                    cancelFollow(dataList.get(position).getUid(), position);
                }else {
                    clickFollow(dataList.get(position).getUid(), position);
                }
                break;
            // An avatar tap opens the same home page as a row tap.
            case R.id.user_circleimageview:
                String uid = dataList.get(position).getUid();
                jumpUserPage(uid);
                break;
        }
    }
}
