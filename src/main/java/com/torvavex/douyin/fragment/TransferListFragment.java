/*
 * Lists the user's bank transfers page by page. initView sets up the list with refresh and
 * load-more, initData requests page 1, and requestTransferData fills the adapter's backing list
 * from each reply. Refresh sets page to 1, and the list is cleared when that reply succeeds. Any
 * failure, whether a rejected result or a network error, goes through onRequestFailed, which stops
 * the spinner and rolls a load-more page back.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooTransferListAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.TransferListBackBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TransferListFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CuckooTransferListAdapter mAdapter;
    /**
     * 页码
     */
    private int page = 1;

    private int perpage = 10;
    /**
     * Backing list shared with the adapter; replies are added here and the adapter is then
     * notified.
     */
    private List<TransferListBackBean.DataBean> list = new ArrayList<>();
    private MineVideoPresenter mineVideoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView(View view) {
        //row模式下
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new CuckooTransferListAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        mAdapter.disableLoadMoreIfNotFullPage();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        requestTransferData(page);
    }

    /**
     * The callback captures the page parameter, not the field, so each reply is judged against the
     * page it asked for.
     */
    public void requestTransferData(int page) {
        CuckooApiUtils.get_bank_transfer_list(CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result != null) {
                    TransferListBackBean transferListBackBean = TransferListBackBean.objectFromData(result);
                    swipeRefreshLayout.setRefreshing(false);

                    // A reply for page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }

                    // An empty page ends load-more; otherwise the adapter is ready for the next
                    // page.
                    if (transferListBackBean.getData().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }

                    list.addAll(transferListBackBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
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
        // Rolls back only a failed load-more that is still the latest request. If page 3 fails
        // while page is 3, page drops to 2 and the adapter shows its failed state; if a refresh
        // has since reset page to 1, nothing changes.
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
        // The page number moves forward before the reply comes back; a failed request rolls it back.
        page++;
        requestTransferData(page);
    }

    @Override
    public void onRefresh() {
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
