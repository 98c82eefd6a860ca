/*
 * Shows the user's consumption records in a paged list with pull-to-refresh and load-more.
 * initData fetches page 1. A refresh resets page to 1, and a load-more increments page before
 * fetching. requestConsumeData replaces the list for page 1, appends for later pages, and ends
 * load-more when a page comes back empty. A failed or unusable response stops the spinner and, for
 * a later page, steps page back and marks the footer as failed.
 */
package com.torvavex.douyin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooConsumeRecordAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.ConsumeRecordBean;
import com.torvavex.douyin.presenter.MineVideoPresenter;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ConsumeRecordFragment extends CuckooBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private MineVideoPresenter mineVideoPresenter;
    private CuckooConsumeRecordAdapter mAdapter;
    /**
     * Number of the page last requested. Refresh, load-more and failure rollback all change it.
     */
    private int page = 1;
    private int perpage = 10;
    private List<ConsumeRecordBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_list;
    }

    @Override
    public void initView(View view) {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new CuckooConsumeRecordAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerview);
        // Hides the load-more footer while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
         requestConsumeData( page);
    }


    /**
     * The parameter shadows the field, so each callback works with the page it asked for, not
     * whichever page is current when it returns.
     */
    public void requestConsumeData(final int  page) {

             // Assumes a user model exists, because getToken is called on it directly.
             CuckooApiUtils.get_consume_list( CuckooModelUtils.getUserInfoModel().getToken(), page, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                   String result = new CuckooApiResultUtils<>().getResult(response.body());
                    if(result != null){
                      ConsumeRecordBean  consumeRecordBean=  ConsumeRecordBean.objectFromData(result);
                        // Ends the refresh spinner once a result is parsed.
                        swipeRefreshLayout.setRefreshing(false);
                        // Page 1 replaces existing rows, as after a pull-to-refresh; later pages
                        // append.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty page ends load-more, while a non-empty one only completes this
                        // load so the next page can be requested.
                        if( consumeRecordBean.getData().size() == 0){
                            mAdapter.loadMoreEnd();
                        }else{
                            mAdapter.loadMoreComplete();
                        }
                        list.addAll( consumeRecordBean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A null result counts as a failure, the same as a network error.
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

    /**
     * Stops the spinner; a failed later page rolls the page number back so the footer's retry
     * asks for it again.
     */
    private void onRequestFailed(int failedPage) {
        swipeRefreshLayout.setRefreshing(false);
        // Example: load-more raises page to 3. If page 3 fails while page is still 3, page drops
        // to 2, so the next attempt requests 3 again. A failure on page 1, or on a page already
        // superseded, only stops the spinner.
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
        // The page number advances before the request; a failed request rolls it back.
        page++;
        requestConsumeData(page);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1, and a successful page 1 clears the old rows.
        page = 1;
        requestConsumeData(page);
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
