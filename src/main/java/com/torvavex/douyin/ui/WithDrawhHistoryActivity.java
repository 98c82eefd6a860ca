/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and load-more. Both
 * gestures set the shared page counter and then call initData, which requests that page with the
 * user's token. A successful response clears the list when page is 1, appends the new rows and
 * ends load-more on an empty page. A failed one stops the spinner and rolls a later page back. The
 * back button closes the screen.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.WithdrawHistoryAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.WithdrawHistoryBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class WithDrawhHistoryActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    /**
     * One-based page number sent with the next request. It is read when initData builds the
     * request, so callers set it before calling.
     */
    private int page = 1;
    /**
     * The adapter is given this same list object, so rows are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<WithdrawHistoryBean.DataBean> historyList = new ArrayList<>();
    private WithdrawHistoryAdapter mAdapter;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);


        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));


        mAdapter = new WithdrawHistoryAdapter(
                historyList, this);
        dataListRecyclerview.setAdapter(mAdapter);
        dataListSwipe.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // Stops the load-more trigger from firing while the rows do not fill the RecyclerView.
        mAdapter.disableLoadMoreIfNotFullPage();
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        CuckooApiUtils.getWithDrawHistoryData(CuckooModelUtils.getUserInfoModel().getToken(), String.valueOf(page), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultString = new CuckooApiResultUtils<>().getResult(response.body());
                Log.d("lymsg", "" + resultString);
                // A null result is handled as a failed request.
                if (resultString != null) {
                    WithdrawHistoryBean withdrawHistoryBean = WithdrawHistoryBean.objectFromData(resultString);
                    dataListSwipe.setRefreshing(false);
                    // Page 1 replaces the rows, for example after a pull-to-refresh; later pages
                    // are appended to what is already shown.
                    if (page == 1) {
                        historyList.clear();
                    }
                    // For example, if page 3 returns 0 rows, loadMoreEnd stops further load-more
                    // requests and the list keeps pages 1 and 2. A non-empty page calls
                    // loadMoreComplete instead, which re-arms the trigger for the next page.
                    if (withdrawHistoryBean.getData().size() == 0) {

                        mAdapter.loadMoreEnd();
                    } else {

                        mAdapter.loadMoreComplete();
                    }
                    historyList.addAll(withdrawHistoryBean.getData());
                    mAdapter.notifyDataSetChanged();

                } else {
                    onRequestFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors stop the refresh spinner; a failed later page marks load more as failed.
                super.onError(response);
                onRequestFailed();
            }
        });
    }

    private void onRequestFailed() {
        dataListSwipe.setRefreshing(false);
        // A failed first page stays at 1. For example, if page 3 fails, page returns to 2, so the
        // next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.iv_top_back)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The id check limits finish() to the back button, even though the base onClick has
        // already run for every click.
        if (v.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success handler clear the old rows before adding the fresh
        // first page.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is incremented before the request; a failed request steps it back.
        page++;
        initData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_drawh_history;
    }
}
