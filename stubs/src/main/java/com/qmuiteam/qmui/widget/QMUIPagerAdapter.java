// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUIPagerAdapter): a support PagerAdapter whose
// page creation and removal go through hydrate/populate/destroy.
package com.qmuiteam.qmui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public abstract class QMUIPagerAdapter extends PagerAdapter {

    /** Makes (or fetches) the page object for a position. */
    protected abstract Object hydrate(ViewGroup container, int position);

    /** Puts the page object into the container. */
    protected abstract void populate(ViewGroup container, Object item, int position);

    /** Takes the page object out of the container. */
    protected abstract void destroy(ViewGroup container, int position, Object object);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = hydrate(container, position);
        populate(container, item, position);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroy(container, position, object);
    }
}
