/*
 * Shows the signed-in user's members in two tabs that share one list and one paged request.
 * selectLevel is the entry point: it recolours the tabs, empties the list, builds a fresh adapter
 * labelled for that tab and loads page 1. Pull-to-refresh resets page to 1 and load-more
 * increments it; both go through requestData, whose callback clears the list on page 1 and appends
 * on later pages. The level field is read both when a request starts and when its reply arrives.
 */
package com.torvavex.douyin.ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CommunityTableAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CommunityTableBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社区: the users I brought in, in two tabs, those I invited directly (level 1) and those they
 * invited (level 2). Each tab is a paged list; pull down reloads it.
 */
public class CuckooCommunityActivity extends CuckooBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Indexed by level - 1, so level 1 picks the first label and level 2 the second.
     */
    private static final String[] LEVEL_NAMES = {"一级成员", "二级成员"};

    private TextView tvTabFirst;
    private TextView tvTabSecond;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CommunityTableAdapter adapter;
    private List<CommunityTableBean.DataBean> list = new ArrayList<>();
    /**
     * 1 or 2, the level of the shown tab.
     */
    private int level = 1;
    /**
     * Page sent with the next request; onLoadMoreRequested increments it before requestData reads
     * it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_community;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        tvTabFirst = findViewById(R.id.tv_tab_first);
        tvTabSecond = findViewById(R.id.tv_tab_second);
        swipeRefreshLayout = findViewById(R.id.data_list_swipe);
        recyclerView = findViewById(R.id.data_list_recyclerview);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        tvTabFirst.setOnClickListener(this);
        tvTabSecond.setOnClickListener(this);
        tvTabFirst.setText(LEVEL_NAMES[0]);
        tvTabSecond.setText(LEVEL_NAMES[1]);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        createAdapter();
    }

    /**
     * The row label is fixed per adapter, so each tab gets its own adapter over the shared list.
     */
    private void createAdapter() {
        // LEVEL_NAMES[level - 1] works only for level 1 or 2; any other value throws
        // ArrayIndexOutOfBoundsException.
        adapter = new CommunityTableAdapter(this, list, LEVEL_NAMES[level - 1]);
        adapter.setEmptyView(R.layout.null_view);
        recyclerView.setAdapter(adapter);
        // Load-more is bound to each new adapter; without this line the replacement adapter would
        // never call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        // Opens on the first tab, and that also sends the first request.
        selectLevel(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_tab_first:
                selectLevel(1);
                break;
            case R.id.tv_tab_second:
                selectLevel(2);
                break;
        }
    }

    private void selectLevel(int level) {
        this.level = level;
        int selected = ContextCompat.getColor(this, R.color.main_color);
        int normal = ContextCompat.getColor(this, R.color.color_333333);
        tvTabFirst.setTextColor(level == 1 ? selected : normal);
        tvTabSecond.setTextColor(level == 2 ? selected : normal);
        // The list is cleared before the adapter is rebuilt, so the new tab never shows rows from
        // the old one.
        list.clear();
        createAdapter();
        // Reset after the new adapter is built and before requestData, which reads page.
        page = 1;
        requestData();
    }

    /**
     * type 1 lists members; is_vip "" does not filter by VIP state.
     */
    private void requestData() {
        // Captured so the callback can tell which tab the reply belongs to. For example, a level 1
        // request answered after a switch to level 2 has requestLevel 1 and level 2, so the reply
        // is ignored.
        final int requestLevel = level;
        CuckooApiUtils.requestCommunityTableData(CuckooModelUtils.getUserInfoModel().getToken(), page, "1",
                String.valueOf(requestLevel), "", new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The spinner stops first, so it stops even when the reply is then
                        // discarded.
                        swipeRefreshLayout.setRefreshing(false);
                        // When getResult yields null, the list and the adapter are left as they
                        // were.
                        String result = new CuckooApiResultUtils<String>().getResult(response.body());
                        // A reply for a tab that is no longer shown is dropped.
                        if (result == null || requestLevel != level) {
                            return;
                        }
                        CommunityTableBean bean = JSON.parseObject(result, CommunityTableBean.class);
                        // Page 1 replaces the list, as after a pull-down; later pages are
                        // appended.
                        if (page == 1) {
                            list.clear();
                        }
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // An empty or missing page tells the adapter there is nothing more, so it
                        // stops asking; a non-empty page lets load-more fire again.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the spinner is reset; the list keeps the rows it already
                        // had.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh starts again at page 1, so the reply replaces the whole list.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page; since page is then above 1, the reply is appended.
        page++;
        requestData();
    }
}
