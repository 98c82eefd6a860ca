/*
 * Lists local star users in a three-column staggered grid, paged from the server. initData sets
 * the blank layout and requests the first page. Each request sends the page, the login token or an
 * empty string, and the saved province and city codes. The parsed SearchLocalUserStarBean goes to
 * onLoadDataResult. Tapping a user opens that user's home page, chosen by uid.
 */
package com.torvavex.douyin.search.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseListFragment;
import com.torvavex.douyin.bean.SearchLocalUserStarBean;
import com.torvavex.douyin.search.adapt.DiscoverSearchLocalUserStarAdapter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 地方明星
 */

public class DiscoverLocalUserStarFragment extends CuckooBaseListFragment<SearchLocalUserStarBean.DataBean> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new DiscoverSearchLocalUserStarAdapter(getActivity(), dataList);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // Three columns, where the other discover tabs use two.
        return new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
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
        // Guests send an empty token. A logged-in user sends their non-empty token.
        String loginToken = "";
        if (CuckooModelUtils.getUserInfoModel() != null&& !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken())) {
            loginToken = CuckooModelUtils.getUserInfoModel().getToken();
        }
        // The page number is sent as text, and the region is whatever province and city codes were
        // last saved.
        CuckooApiUtils.requestSearchLocalStar(String.valueOf(page), loginToken, SharedPerferenceUtil.getProvinceCode(), SharedPerferenceUtil.getCityCode(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = new CuckooApiResultUtils<>().getResult(response.body());
                // The response is ignored when the body is null or the fragment is no longer
                // attached to its activity.
                if (body != null&&isAdded()) {
                    SearchLocalUserStarBean temp = SearchLocalUserStarBean.objectFromData(body);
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
        // The uid is converted to text by concatenation before it is passed on.
        IntentUtils.toJumpHomePageActivity(getActivity(), dataList.get(position).getUid() + "");
    }
}
