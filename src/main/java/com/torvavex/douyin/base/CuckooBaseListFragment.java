package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: a SwipeRefreshLayout around a RecyclerView showing dataList through the
 * subclass's adapter. Pull to refresh asks for page 1, reaching the end asks for page + 1; the
 * subclass requests in requestGetData(isLoadMore) with the current page and hands the reply to
 * onLoadDataResult. The first page loads on the lazy fetchData.
 * <p>
 * With getLayoutId() left at 0 the list builds its own view; a subclass layout must hold one
 * SwipeRefreshLayout (optional) and one RecyclerView, which are found by type.
 */
public abstract class CuckooBaseListFragment<T> extends CuckooBaseFragment implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    protected List<T> dataList = new ArrayList<>();
    protected int page = 1;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;
    private boolean emptyClickWatched;

    @Override
    protected int getLayoutId() {
        // 0 selects the built-in SwipeRefreshLayout around a RecyclerView; any other id goes
        // through the base inflate.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(inflater.getContext());
        swipe.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView list = new RecyclerView(inflater.getContext());
        swipe.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bound like an inflated layout, so ButterKnife fields and unbinding work the same.
        bindViews(swipe);
        return swipe;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Depth-first, first match wins. A layout without a SwipeRefreshLayout leaves it null, and
        // each use checks for that; a RecyclerView is required, as it is used next without a
        // check.
        swipeRefreshLayout = findFirst(view, SwipeRefreshLayout.class);
        recyclerView = findFirst(view, RecyclerView.class);
        // Reset per view, so setBlackLayout adds its listener once to each new RecyclerView.
        emptyClickWatched = false;

        recyclerView.setLayoutManager(getLayoutManage());
        baseQuickAdapter = getBaseQuickAdapter();
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        // Tied to this RecyclerView, so reaching its end calls onLoadMoreRequested.
        baseQuickAdapter.setOnLoadMoreListener(this, recyclerView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    private static <V extends View> V findFirst(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The adapter over dataList.
     */
    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected abstract RecyclerView.LayoutManager getLayoutManage();

    /**
     * Subclasses call super first: a request that is not a load-more starts again from page 1.
     */
    protected void requestGetData(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 1;
        }
    }

    @Override
    public void fetchData() {
        super.fetchData();
        // Also set before the call, so a subclass that skips super still asks for page 1.
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestGetData(true);
    }

    /**
     * Shows a page: page 1 replaces the list, later pages append. Loading more ends when the page
     * came back empty or the pages loaded cover total.
     */
    protected void onLoadDataResult(List<T> data, int per_page, int current_page, int total) {
        this.per_page = per_page;
        this.current_page = current_page;
        this.total = total;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A reply that arrives before initView only records the paging state and stops the
        // spinner.
        if (baseQuickAdapter == null) {
            return;
        }
        // Either the reply's page or the requested page being 1 replaces the list, so a refresh
        // clears it even if the server reports another page.
        if (current_page <= 1 || page == 1) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        baseQuickAdapter.notifyDataSetChanged();
        // E.g. per_page 20, current_page 3: total 55 gives 60 ≥ 55 and ends loading, total 61 lets
        // one more page load; a total of 0 always ends it.
        if (data == null || data.isEmpty() || per_page * current_page >= total) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
    }

    /**
     * Shows the dark "nothing here" view while the list is empty. A tap on its empty_ll reaches
     * onClick.
     */
    protected void setBlackLayout() {
        baseQuickAdapter.setEmptyView(R.layout.null_black_view);
        if (!emptyClickWatched) {
            emptyClickWatched = true;
            // The adapter inflates the empty view itself; its empty_ll gets the listener when it
            // joins the list.
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Every attaching child is checked, rows included; only a view holding
                    // empty_ll gets the listener, and each new attach sets it again.
                    View emptyLl = view.findViewById(R.id.empty_ll);
                    if (emptyLl != null) {
                        emptyLl.setOnClickListener(CuckooBaseListFragment.this);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
