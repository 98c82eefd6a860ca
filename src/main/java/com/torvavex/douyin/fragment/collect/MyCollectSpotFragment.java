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
 * 我收藏的景点
 */
public class MyCollectSpotFragment extends CuckooBaseListFragment<CollectionGoodBean.DataBean> {

    /**
     * The "2" passed here and in the favorite request picks spots; goods and hotels use "1" and
     * "3".
     */
    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new MyCollectGoodAdapter(getActivity(),dataList,"2");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    public void initData() {
        super.initData();
        // Set before the first request so the base list shows its layout while page 1 loads.
        setBlackLayout();
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean ism) {
        super.requestGetData(ism);
        CuckooApiUtils.requestGoodFavorite(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(),"2", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = new CuckooApiResultUtils().getResult(response.body());
                // isAdded guards against the reply arriving after the fragment has left its
                // activity.
                if (datas != null&&isAdded()) {
                    CollectionGoodBean listBackBean = CollectionGoodBean.objectFromData(datas);
                    onLoadDataResult(listBackBean.getData(), listBackBean.getPer_page(), listBackBean.getCurrent_page(), listBackBean.getTotal());

                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Spots open the same detail screen as goods, keyed by the item id.
        GoodInfoActivity.start(getContext(),dataList.get(position).getGid()+"","",false,"","");
    }
}
