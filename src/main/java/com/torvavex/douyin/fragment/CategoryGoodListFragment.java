/*
 * Lists goods for one category, page by page, on a base list fragment that owns dataList and page
 * and takes results through onLoadDataResult. newInstance stores the category id and keyword as
 * arguments, and initData copies them into fields. setOrderType and setKeyWord reset to the first
 * page and reload with the new filter. Each request sends the page, the user's token or an empty
 * string, the category id, the sort order and the keyword. Tapping a row opens the goods detail
 * for that item's gid.
 */
package com.torvavex.douyin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.torvavex.douyin.adapter.CategoryGoodAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.CategoryGoodListBean;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.ui.GoodInfoActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CategoryGoodListFragment extends CuckooBaseListFragment<GoodModel> {

    /**
     * -1 means no category; any value not above zero is sent as null.
     */
    private int pid = -1;
    /**
     * Sort order, 0 until setOrderType is called.
     */
    private int orderType ;
    private String key ;

    public static CategoryGoodListFragment newInstance(int pid, String key) {

        CategoryGoodListFragment fragment = new CategoryGoodListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("pid", pid);
        arguments.putString("key", key);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CategoryGoodAdapter(getActivity(), dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments, pid stays -1 and key stays null.
        if (bundle != null) {
            pid = bundle.getInt("pid");
            key = bundle.getString("key");
        }
    }

    public void setOrderType(int type){
        // Page is reset before the request so the reload starts from the first page.
        page = 1;
        orderType = type;
        requestGetData(false);
    }

    public void setKeyWord(String key){
        page = 1;
        this.key = key;
        requestGetData(false);
    }
    @Override
    protected void requestGetData(boolean isLoad) {
        super.requestGetData(isLoad);
       // For example, pid 12 is sent as "12", while the default -1 is sent as null.
       String p_id = pid > 0 ? String.valueOf(pid) : null;
       // The token is an empty string when there is no user model or its token is empty.
       String  token = CuckooModelUtils.getUserInfoModel() != null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()) ? CuckooModelUtils.getUserInfoModel().getToken() : "";
        CuckooApiUtils.categoryGoodList(page,  token, p_id,orderType, key, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                // isAdded skips results that arrive after the fragment has been detached.
                if (result != null && isAdded()) {
                    CategoryGoodListBean dataBean = CategoryGoodListBean.objectFromData(result);
                    onLoadDataResult(dataBean.getData(), dataBean.getPer_page(),  dataBean.getCurrent_page(), dataBean.getTotal());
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
        GoodInfoActivity.start(getContext(),  dataList.get(position).getGid() , "",false, "","");
    }
}
