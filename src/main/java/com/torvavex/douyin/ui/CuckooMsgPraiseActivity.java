/*
 * Shows the signed-in user's praise messages as a paged list, with pull-to-refresh and load-more.
 * initView wires the RecyclerView, swipe layout and adapter, and initData starts the first fetch.
 * onRefresh and onLoadMoreRequested move the shared page counter and call requestGetData. The
 * response callbacks then edit the same list instance the adapter displays and notify it. Leaving
 * through onBackPressed posts an unread-count request event.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.MsgPraiseTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.MsgPraiseListBean;
import com.torvavex.douyin.event.RequestUnreadNumEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooMsgPraiseActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.data_list_recyclerview)
    RecyclerView dataListRecyclerview;
    @BindView(R.id.data_list_swipe)
    SwipeRefreshLayout dataListSwipe;

    /**
     * 1-based page sent to the server. It is raised before a load-more request and lowered again
     * on failure, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * The adapter holds this exact list, so clear and addAll here change what it shows once
     * notifyDataSetChanged is called.
     */
    private List<MsgPraiseListBean.DataBeanX.DataBean> list = new ArrayList<>();
    private MsgPraiseTableAdapter msgPraiseTableAdapter;

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        title.setText(getString(R.string.zan));
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        dataListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The response callbacks use this adapter, so initView must have run before any response
        // arrives.
        msgPraiseTableAdapter = new MsgPraiseTableAdapter(this, list);
        dataListRecyclerview.setAdapter(msgPraiseTableAdapter);
        dataListSwipe.setOnRefreshListener(this);
        msgPraiseTableAdapter.setOnItemClickListener(this);
        msgPraiseTableAdapter.setOnLoadMoreListener(this, dataListRecyclerview);
        msgPraiseTableAdapter.setEmptyView(R.layout.null_black_view);

    }

    /**
     * Fetches the current page; page 1 replaces the list, later pages append to it. A failed
     * result leaves the list untouched, stops the refresh spinner and rolls a later page back.
     */
    private void requestGetData() {
        // The page goes as a string, and the token is read from the user info model on every call.
        CuckooApiUtils.requestZanMsgList(String.valueOf(page), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestZanMsgList", response.body());
                // A null from the result helper counts as failure. Otherwise the same body is
                // parsed a second time by Gson into the bean.
                if (new CuckooApiResultUtils<>().getResult(response.body()) != null) {
                    MsgPraiseListBean msgPraiseListBean = new Gson().fromJson(response.body(), MsgPraiseListBean.class);
                    dataListSwipe.setRefreshing(false);
                    // Clearing only for page 1 makes a refresh replace the rows rather than
                    // duplicate them.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page stops further load-more requests, while a non-empty one
                    // re-arms the load-more trigger.
                    if (msgPraiseListBean.getData().getData().size() == 0) {
                        msgPraiseTableAdapter.loadMoreEnd();
                    } else {
                        msgPraiseTableAdapter.loadMoreComplete();
                    }
                    list.addAll(msgPraiseListBean.getData().getData());
                    msgPraiseTableAdapter.notifyDataSetChanged();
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

    private void onRequestFailed() {
        dataListSwipe.setRefreshing(false);
        // A failed refresh on page 1 keeps the old rows and page 1. If a load-more for page 3
        // fails with 20 rows shown, page drops back to 2. The retry passes 20 % 10 == 0 and asks
        // for page 3 again.
        if (page > 1) {
            page--;
            msgPraiseTableAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initData() {
        requestGetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_base;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the normal back handling. The top-bar arrow also ends up here because its
        // listener calls onBackPressed.
        RequestUnreadNumEvent requestUnreadNumEvent = new RequestUnreadNumEvent();
        EventBus.getDefault().post(requestUnreadNumEvent);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear the list before appending.
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Only a full page of 10 suggests more items may follow
        if (list.size() % 10 == 0) {
            page++;
            requestGetData();
        } else {
            msgPraiseTableAdapter.loadMoreEnd();
        }
    }
}
