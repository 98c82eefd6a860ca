package com.torvavex.douyin.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates getLayoutId() and binds the ButterKnife views;
 * once the view exists init(), initView(view) and initData() run. fetchData() is the lazy load: it runs
 * once per view, when the view exists and the fragment is visible to the user (a fragment outside
 * a ViewPager counts as visible; inside one it waits for setUserVisibleHint(true)).
 */
public abstract class CuckooBaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Paging state of the last list reply, for subclasses that page.
     */
    protected int current_page;
    protected int per_page;
    protected int total;

    protected boolean isVisibleToUser;

    private boolean isViewInitiated;
    private boolean isDataInitiated;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Goes through bindViews, so a subclass that builds its own view binds the same way.
        bindViews(view);
        return view;
    }

    /**
     * Binds the ButterKnife fields of this fragment to the given root.
     */
    protected void bindViews(View view) {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here because setUserVisibleHint can run before the view exists; outside a ViewPager
        // the hint stays at its default, true.
        isVisibleToUser = getUserVisibleHint();
        init();
        initView(view);
        initData();
        // Set only after the init steps, so fetchData never runs before initView.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    private void prepareFetchData() {
        // isDataInitiated limits this to once per view; onDestroyView resets both flags, so a
        // rebuilt view fetches again.
        if (isViewInitiated && getUserVisibleHint() && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewInitiated = false;
        isDataInitiated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    /**
     * Runs first, before initView, for set-up that needs no views (e.g. creating a presenter).
     */
    public void init() {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    /**
     * Lazy first load; see the class comment for when it runs.
     */
    public void fetchData() {
    }

    @Override
    public void onClick(View v) {
    }
}
