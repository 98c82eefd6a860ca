/*
 * Looks up the report screen's views once the layout is inflated and stores them in
 * LiveReportActivity's fields. Clicks on the back icon and on the report button are routed to the
 * activity's onViewClicked through debouncing listeners. unbind reverses this by clearing those
 * fields and detaching both listeners. Each lookup is a required one, so ButterKnife throws if any
 * id is missing from the layout.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class LiveReportActivity_ViewBinding<T extends LiveReportActivity> extends CuckooBaseActivity_ViewBinding<T> {

    /**
     * The two clickable views are kept here only so unbind can remove their listeners later.
     */
    private View ivTopBackView;
    private View tvReportView;

    @UiThread
    public LiveReportActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.reportTypeRv =
                Utils.findRequiredViewAsType(source, R.id.report_type_rv, "field 'reportTypeRv'", RecyclerView.class);
        target.editSpotDetail =
                Utils.findRequiredViewAsType(source, R.id.edit_spot_detail, "field 'editSpotDetail'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tv_img_num = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tv_img_num'", TextView.class);
        target.reportImgRv =
                Utils.findRequiredViewAsType(source, R.id.report_img_rv, "field 'reportImgRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        ivTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() runs, so the fields below are cleared on
        // this object whatever the base unbind does with its own reference.
        LiveReportActivity target = this.target;

        super.unbind();

        target.reportTypeRv = null;
        target.editSpotDetail = null;
        target.tvNum = null;
        target.tv_img_num = null;
        target.reportImgRv = null;

        // Detaching the listeners drops the anonymous classes, which capture target, so the views
        // no longer keep the activity reachable after unbind.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
