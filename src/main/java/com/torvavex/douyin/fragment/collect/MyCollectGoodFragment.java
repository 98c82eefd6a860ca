/*
 * Lists the user's collected goods (kind "1") in a two-column grid, relying on
 * CuckooBaseListFragment for the data list, the page field and placing the results. initData
 * applies setBlackLayout and loads the first page. Each request sends the base class's page and
 * the user token. A parsed reply goes back through onLoadDataResult with its per-page,
 * current-page and total counts, so the base class can add the rows and decide on paging.
 */
package com.torvavex.douyin.fragment.collect;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvavex.douyin.adapter.MyCollectGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.CollectionGoodBean;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 我收藏的商品
 */
public class MyCollectGoodFragment extends CuckooBaseListFragment<CollectionGoodBean.DataBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The same kind code "1" goes to the adapter and to the request, so both must change
        // together.
        return new MyCollectGoodAdapter(getActivity(),dataList,"1");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void initData() {
        super.initData();
        setBlackLayout();
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean ism) {
        super.requestGetData(ism);
        CuckooApiUtils.requestGoodFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(),"1", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = new CuckooApiResultUtils().getResult(response.body());
                // isAdded drops a reply that arrives after the fragment has left its activity. A
                // null result leaves the list unchanged.
                if (datas != null&&isAdded()) {
                    CollectionGoodBean listBackBean = CollectionGoodBean.objectFromData(datas);
                    onLoadDataResult(listBackBean.getData(), listBackBean.getPer_page(), listBackBean.getCurrent_page(), listBackBean.getTotal());

                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The gid is turned into a string for GoodInfoActivity; the remaining arguments are passed
        // empty or false.
        GoodInfoActivity.start(getContext(),dataList.get(position).getGid()+"","",false,"","");
    }
}
