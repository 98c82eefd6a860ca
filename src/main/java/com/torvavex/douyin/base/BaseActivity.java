package com.torvavex.douyin.base;

import android.os.Bundle;

/**
 * CuckooBaseActivity with an MVP presenter. initPresenter() runs before the base onCreate, so the
 * presenter exists when initView/initSet/initData run; the activity is attached to it as its view
 * (V) and detached on destroy.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends CuckooBaseActivity {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because the base onCreate runs initView, initSet and
        // initData, which may use the presenter.
        presenter = initPresenter();
        if (presenter != null) {
            // The cast assumes the subclass implements V.
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    public abstract P initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
