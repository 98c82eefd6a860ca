/*
 * Lists comment messages for the signed-in user with pull-to-refresh and paging. initView builds
 * the list and its listeners, and initData loads page 1. onRefresh resets the page counter and
 * onLoadMoreRequested advances it, and both then go through requestGetData. A response replaces
 * the list on page 1 and appends to it otherwise, while a failure stops the spinner and rolls back
 * a later page so that page can be requested again.
 */
package com.torvavex.douyin.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgCommentTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgCommentBackBean;
import com.torvavex.douyin.bean.MsgCommentBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CuckooMsgCommentActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;
    private MsgCommentTableAdapter msgCommentTableAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    private int page = 1;
    /**
     * Passed to the adapter by reference; every update edits it in place and then notifies the
     * adapter.
     */
    private List<MsgCommentBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        title.setText(getString(R.string.comment));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the activity directly, so no unread-count event is
                // posted from this screen.
                CuckooMsgCommentActivity.this.finish();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(CuckooMsgCommentActivity.this));
        msgCommentTableAdapter = new MsgCommentTableAdapter(CuckooMsgCommentActivity.this, list);
        dataListRecyclerview.setAdapter(msgCommentTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgCommentTableAdapter.setOnItemClickListener(this);
        msgCommentTableAdapter.setEmptyView(R.layout.null_black_view);
        msgCommentTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        // When the items do not fill the screen, load-more is turned off so it does not start by
        // itself.
        msgCommentTableAdapter.disableLoadMoreIfNotFullPage();

    }

    @Override
    protected void initSet() {

    }

    private void requestGetData() {
        CuckooApiUtils.requestMsgComment(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // objectFromData parses the extracted result string, not the whole body; a null
                // result counts as a failure.
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                Log.d("lymsg","" + result);
                if(result != null){
                    MsgCommentBackBean msgCommentBackBean = MsgCommentBackBean.objectFromData(result);
                    // On success the spinner stops once a result is present.
                    dataListSwipe.setRefreshing(false);
                    // Clearing only for page 1 makes a refresh replace the rows instead of adding
                    // to them.
                    if (page == 1) {
                        list.clear();
                    }
                    int count = msgCommentBackBean.getData().size();
                    // An empty page ends loading; a non-empty one lets the adapter trigger the
                    // next load.
                    if (count == 0) {
                        msgCommentTableAdapter.loadMoreEnd();
                    } else {
                        msgCommentTableAdapter.loadMoreComplete();
                    }
                    list.addAll(msgCommentBackBean.getData());
                    msgCommentTableAdapter.notifyDataSetChanged();
                } else {
                    onRequestFailed();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onRequestFailed();
            }
        });
    }

    /**
     * On page 1 only the spinner stops. If a later page fails, for example page 2, page drops back
     * to 1 and the adapter shows a load-more failure, so the user can retry page 2.
     */
    private void onRequestFailed() {
        dataListSwipe.setRefreshing(false);
        if (page > 1) {
            page--;
            msgCommentTableAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated view fields once the base class's onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // only full pages of 10 items can have a next page
        int count = list.size();
        // Example: 10 items requests page 2, while 14 items ends loading because the last page was
        // short.
        if (count % 10 == 0) {
            page++;
            requestGetData();
        } else {
            msgCommentTableAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 makes the success path clear the old rows.
        page = 1;
        requestGetData();
    }
}
