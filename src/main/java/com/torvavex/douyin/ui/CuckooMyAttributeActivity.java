/*
 * A paged friend list; tapping a row reports the chosen user over EventBus and closes the screen.
 * initData loads page 1, pull-to-refresh resets the page and load-more increments it. Each reply
 * replaces the shared list for page 1 and is appended to it otherwise. The event carries the row
 * object taken from that list, so the list and the adapter must stay in step for the positions to
 * match.
 */
package com.torvavex.douyin.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.NewUserFollowTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.FollowAndFriendsBean;
import com.torvavex.douyin.event.CuckooAttributeEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * "@ a friend" picker of the publish screen: my friends (mutual follows), paged. Tapping one
 * hands that user back with CuckooAttributeEvent (the publish screen adds "@name" to the title)
 * and closes.
 */
public class CuckooMyAttributeActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NewUserFollowTableAdapter adapter;
    /**
     * The adapter shows this same list, and onItemClick indexes it by adapter position.
     */
    private List<FollowAndFriendsBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * Next page to request; requestData copies it at send time.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_my_attribute;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        swipeRefreshLayout = findViewById(R.id.data_list_swipe);
        recyclerView = findViewById(R.id.data_list_recyclerview);
        findViewById(R.id.iv_top_back).setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before the first request, so the first reply has something to
        // notify.
        adapter = new NewUserFollowTableAdapter(this, list);
        adapter.setEmptyView(R.layout.null_view);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_top_back) {
            finish();
        }
    }

    private void requestData() {
        // Captured at send time, so a reply counts as page 1 or not by the page it asked for, even
        // if page changes meanwhile. For example, a refresh sent with page 1 still clears the list
        // when it arrives.
        final int requestPage = page;
        CuckooApiUtils.get_friend_list(String.valueOf(requestPage), CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeRefreshLayout.setRefreshing(false);
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                if (result == null) {
                    return;
                }
                // The result text is the paging object itself, not the whole reply, so it is
                // parsed straight into DataBeanX.
                FollowAndFriendsBean.DataBeanX pageData = JSON.parseObject(result, FollowAndFriendsBean.DataBeanX.class);
                List<FollowAndFriendsBean.DataBeanX.DataBean> data = pageData.getData();
                // Page 1 replaces the list; later pages are appended.
                if (requestPage == 1) {
                    list.clear();
                }
                if (data != null) {
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
                // An empty or missing page ends load-more; otherwise the adapter may ask for the
                // next page.
                if (data == null || data.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the spinner stops; the list is unchanged.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CuckooAttributeEvent event = new CuckooAttributeEvent();
        // position comes from the adapter that shows this list, so it picks the same row, and the
        // event carries that row object itself.
        event.setDataBean(list.get(position));
        EventBus.getDefault().post(event);
        // The screen closes right after posting, which returns to the screen that opened it.
        finish();
    }
}
