/*
 * Shows the user's withdrawal records as a paged list, fetched with the stored user token and
 * appended to one shared list that the adapter reads. initView connects pull-to-refresh, item
 * clicks and load-more to this fragment. initData loads page 1, onRefresh resets to page 1, and
 * onLoadMoreRequested advances the page field before each request. Every reply, good or failed,
 * stops the refresh spinner, and a failed load-more rolls the page field back.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooWithdrawCashListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.CashAlipayListBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WithdrawCashListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MineVideoPresenter mineVideoPresenter;
    private int page = 1;
    private int perpage = 10;
    /**
     * Backing list handed to the adapter; replies change it in place, so the adapter must be
     * notified after each change.
     */
    private List<CashAlipayListBean.DataBean> list = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CuckooWithdrawCashListAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }

    @Override
    public void initView(View view) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CuckooWithdrawCashListAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.disableLoadMoreIfNotFullPage();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {


        requestTransferData(page);

    }


    /**
     * The parameter hides the page field, so the callbacks below see the page this request asked
     * for even if the field changes before the reply arrives.
     */
    public void requestTransferData(final int page) {

        CuckooApiUtils.get_alipay_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = new CuckooApiResultUtils().getResult(response.body());
                if (datas != null) {
                    CashAlipayListBean listBackBean = CashAlipayListBean.objectFromData(datas);
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a first-page reply clears the list, so a refresh replaces the rows
                    // while later pages append.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page tells the adapter that no more pages exist; any other page
                    // re-arms load-more.
                    if (listBackBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    list.addAll(listBackBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A null parsed result is handled the same way as a network error.
                    onRequestFailed(page);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed(page);
            }
        });

    }

    private void onRequestFailed(int failedPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Step back only for a load-more page that is still the current one. If page 3 fails while
        // the field is 3, the field returns to 2 and a retry asks for 3 again. If a refresh has
        // since reset the field to 1, failedPage 3 no longer matches and the field is left alone.
        if (failedPage > 1 && page == failedPage) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is bumped before the response arrives; a failed request steps it back so a
        // retry asks for the same page.
        page++;
        requestTransferData(page);
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the reply clear the list before it adds rows.
        page = 1;
        requestTransferData(page);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
