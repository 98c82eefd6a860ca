package com.torvavex.douyin.base;

import java.lang.ref.WeakReference;

/**
 * Base of the MVP presenters. BaseActivity attaches its view after creating the presenter and
 * detaches it when the activity is destroyed; the reference is weak so a pending request cannot
 * keep a finished screen alive.
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        // Attaching again replaces the earlier view; only the latest one is held.
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Null once the view has been detached or collected.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        // False after detachView or once the view is collected, so a late reply can test it before
        // touching the view.
        return getView() != null;
    }
}
