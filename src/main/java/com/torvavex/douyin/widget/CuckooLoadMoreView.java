/*
 * Points the adapter's load-more footer at the app's own layout and at its loading, failed and end
 * views.
 */
package com.torvavex.douyin.widget;

import com.torvavex.douyin.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class CuckooLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.loadmor_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.err;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.end;
    }
}
