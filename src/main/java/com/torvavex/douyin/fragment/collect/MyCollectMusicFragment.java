/*
 * Shows the user's favourited music as a paged vertical list, held in one shared list that the
 * adapter reads. ButterKnife binds the two views in onCreateView, and the Unbinder is released in
 * onDestroyView, after which both view fields are null. That is why the reply and failure paths
 * check dataListSwipe before using it. initData loads the page held in the page field, onRefresh
 * resets it to 1, and onLoadMoreRequested advances it only while the list length is a multiple of
 * ten.
 */
package com.torvavex.douyin.fragment.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyCollectMusicTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.Music;
import com.torvavex.douyin.bean.MusicBackBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的音乐
 */

public class MyCollectMusicFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    /**
     * Set in each onCreateView and used in onDestroyView; unbinding the same binding twice throws.
     */
    Unbinder unbinder;

    private MyCollectMusicTableAdapter userMusicTableAdapter;

    private int page = 1;
    private List<Music> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        userMusicTableAdapter = new MyCollectMusicTableAdapter(getActivity(),list);
        dataListRecyclerview.setAdapter(userMusicTableAdapter);
        userMusicTableAdapter.setSelect(-1);
        dataListSwipe.setOnRefreshListener(this);
        userMusicTableAdapter.setOnItemClickListener(this);
        userMusicTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        userMusicTableAdapter.disableLoadMoreIfNotFullPage();
        userMusicTableAdapter.setEmptyView(R.layout.null_view);
    }

    @Override

    public void initData() {
        super.initData();

        requestGetData();

    }
    @Override
    public void fetchData() {
        super.fetchData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills dataListRecyclerview and dataListSwipe from the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }





    private void requestGetData() {
        CuckooApiUtils.requestMusicFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = new CuckooApiResultUtils().getResult(response.body());
                if (datas != null) {
                    MusicBackBean listBackBean = MusicBackBean.objectFromData(datas);
                    List<Music>musics = listBackBean.getData();
                    // Each track in the reply is given mf_status 1 before it is shown.
                    for (int i = 0; i<musics.size();i++){
                        musics.get(i).setMf_status(1);
                    }
                    // The view may be gone (bindings cleared) before the reply arrives.
                    if (dataListSwipe != null) {
                        dataListSwipe.setRefreshing(false);
                    }
                    // The page field is read when the reply arrives, so only a reply that arrives
                    // while the field is 1 clears the list.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty reply ends load-more; any other reply re-arms it.
                    if (listBackBean.getData().size() == 0) {
                        userMusicTableAdapter.loadMoreEnd();
                    } else {
                        userMusicTableAdapter.loadMoreComplete();
                    }
                    list.addAll(musics);
                    userMusicTableAdapter.notifyDataSetChanged();
                } else {
                    onLoadFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {
        if (dataListSwipe != null) {
            dataListSwipe.setRefreshing(false);
        }
        // Only a load-more page is stepped back. A failed first page leaves the field at 1 and
        // shows no retry row.
        if (page > 1) {
            page--;
            userMusicTableAdapter.loadMoreFail();
        }
    }


    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Ten rows per page is assumed here. With 20 rows loaded, 20 % 10 is 0 and page 3 is
        // requested. With 17 rows the last page was short, so load-more ends. An empty list also
        // passes the test and asks for page 2.
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            userMusicTableAdapter.loadMoreEnd();
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
