/*
 * Lists the current user's shop goods for one status value, with pull-to-refresh, load-more paging
 * and edit, list/delist and delete buttons on each item. The page field drives every fetch:
 * refresh, resume and fetchData reset it to 1, load-more raises it, and a failed load-more steps
 * it back. On page 1 a response clears the shared list before appending to it. Every successful
 * status-changing call ends with a page-1 reload, so the list shows the server's state. setStatus
 * supplies the status sent with each list request; if it is never called, the field stays 0.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MyShopGoodsAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.GoodModel;
import com.torvavex.douyin.bean.MyShopGoodBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.ui.ShopAddGoodActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyShopGoodListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    private MyShopGoodsAdapter mAdapter;
    private int page = 1;
    /**
     * The adapter is built on this same instance, so clearing and appending here and then calling
     * notifyDataSetChanged is what changes the screen.
     */
    private List<GoodModel> list = new ArrayList<>();
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyShopGoodsAdapter(list, getActivity());

        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Load-more stays off while the first page does not fill the screen, so a short list does
        // not trigger a page-2 request at once.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.null_view);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void fetchData() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so changes made in a screen opened from here show up
        // when it closes.
        page = 1;
        requestGetData();
    }

    private void requestGetData() {
        CuckooApiUtils.getGoodsList(page, status, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<>().getResult(response.body());
                Log.d("lymsg", "" + result);
                if (result != null) {
                    MyShopGoodBean mShopGranBean = MyShopGoodBean.objectFromData(result);
                    // This local list shadows the field, which is reached through
                    // MyShopGoodListFragment.this.list.
                    List<GoodModel> list = new ArrayList<>();

                    // Takes the server data unless it is page 1 and its text form is "[]". For
                    // example, current_page 1 with empty data leaves the local list empty, while
                    // current_page 2 takes the data as given.
                    if (mShopGranBean.getCurrent_page() != 1 || !mShopGranBean.getData().toString().equals("[]")) {
                        list = mShopGranBean.getData();
                    }

                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the shown items; later pages are appended.
                    if (page == 1) {
                        MyShopGoodListFragment.this.list.clear();
                    }
                    // An empty page ends load-more, and a page with items completes it so the next
                    // scroll can ask again.
                    if (list.size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    MyShopGoodListFragment.this.list.addAll(list);
                    mAdapter.notifyDataSetChanged();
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
        dataListSwipe.setRefreshing(false);
        // Only load-more failures roll back. For example, if loading page 3 fails, page drops to 2
        // and the next load-more raises it to 3 again. A page-1 failure only stops the spinner.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // a full page of 10 means more pages may follow
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    public MyShopGoodListFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // gid is read once here and used by every branch, including the dialog callbacks.
        final String gid = list.get(position).getGid();
        switch (view.getId()) {
            case R.id.btn_edit:
                // The button's current label chooses the mode: if it matches this literal, the
                // screen opens with the fourth argument true, otherwise false; both pass the
                // item's model_id.
                if ("查看".equals(((TextView) view).getText().toString())) {
                    ShopAddGoodActivity.start(getContext(), false, gid, true, list.get(position).getModel_id());
                } else {
                    ShopAddGoodActivity.start(getContext(), false, gid, false, list.get(position).getModel_id());
                }
                break;
            case R.id.btn_up_down:
                // Status 11 asks for confirmation first; after it, platform goods (is_platform 1)
                // cancel distribution and others are set to status 22. Any other status acts at
                // once: platform goods start distribution and others are set to 11.
                if (list.get(position).getStatus() == 11) {
                    new ConfirmDialog(getContext()).setContent("确定下架此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                        @Override
                        public void onClickLeft() {

                        }

                        @Override
                        public void onClickRight() {
                            if (list.get(position).getIs_platform() == 1) {
                                cancelDistribution(gid);
                            } else {
                                managerGood(22, gid);
                            }
                        }
                    }).show();
                } else {
                    if (list.get(position).getIs_platform() == 1) {
                        goodsDistribution(gid);
                    } else {
                        managerGood(11, gid);
                    }
                }
                break;
            case R.id.btn_delete:
                new ConfirmDialog(getContext()).setContent("确定删除此商品吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {

                    }

                    @Override
                    public void onClickRight() {
                        // Deletion uses the same status call with status 33.
                        managerGood(33, gid);
                    }
                }).show();
                break;
        }
    }

    /**
     * This parameter shadows the status field: the field filters the list, while this value is the
     * new status sent for gid. Only a passing simple check triggers the page-1 reload; a failure
     * leaves the list unchanged.
     */
    private void managerGood(int status, String gid) {
        CuckooApiUtils.goodsStatus(gid, status, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }

    /**
     * Follows the same pattern as managerGood, using the distribution call without a status value.
     */
    private void goodsDistribution(String gid) {
        CuckooApiUtils.goodsDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }

    private void cancelDistribution(String gid) {
        CuckooApiUtils.cancelDistribution(gid, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<>().getSimpleCheckResult(response.body())) {
                    page = 1;
                    requestGetData();
                }
            }
        });
    }
}
