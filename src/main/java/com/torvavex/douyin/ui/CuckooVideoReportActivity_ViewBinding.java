/*
 * Looks up the report screen's back button and reason list by id and assigns them to the
 * activity's fields after the base binding runs, then clears those fields on unbind.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooVideoReportActivity_ViewBinding<T extends CuckooVideoReportActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public CuckooVideoReportActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind so its fields can still be nulled
        // afterwards.
        T target = this.target;
        super.unbind();

        target.ivTopBack = null;
        target.dataListRecyclerview = null;
    }
}
