/*
 * Binds CuckooTabShopFragment's views for ButterKnife. The constructor looks up six display views
 * into the fragment's fields. It also attaches one click listener to each of 17 rows, each
 * forwarding to onViewClicked. unbind undoes all of this. It may run only once, after the
 * constructor, and it clears the fragment's view fields and every listener.
 */
package com.torvavex.douyin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooTabShopFragment_ViewBinding<T extends CuckooTabShopFragment> implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Each of these fields keeps one clickable row only so unbind can detach its listener later.
     */
    private View view2131756453;

    private View view2131756454;

    private View view2131756455;

    private View view2131756449;

    private View view2131756450;

    private View view2131756451;

    private View view2131756456;

    private View view2131756457;

    private View view2131756458;

    private View view2131756459;

    private View view2131756460;

    private View view2131756461;

    private View view2131756465;

    private View view2131756462;

    private View view2131756463;

    private View view2131756464;

    private View viewLlCategory;

    /**
     * findRequiredViewAsType and findRequiredView throw an IllegalStateException naming the field
     * or method when an id is missing or has the wrong type, so the layout must contain all 23 ids
     * looked up here.
     */
    @UiThread
    public CuckooTabShopFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for each row before the view is stored in its own field.
        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
        target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onViewClicked'");
        view2131756453 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not send two requests or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every row forwards its own View; onViewClicked branches on the view's id, so the
                // listeners themselves differ only in which row they sit on.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_create_live, "method 'onViewClicked'");
        view2131756454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_live, "method 'onViewClicked'");
        view2131756455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
        view2131756449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_blance, "method 'onViewClicked'");
        view2131756450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ticket, "method 'onViewClicked'");
        view2131756451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_shop, "method 'onViewClicked'");
        view2131756456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_info, "method 'onViewClicked'");
        view2131756457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good_manager, "method 'onViewClicked'");
        view2131756458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_manager, "method 'onViewClicked'");
        view2131756459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_collection, "method 'onViewClicked'");
        view2131756460 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client, "method 'onViewClicked'");
        view2131756461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onViewClicked'");
        view2131756465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yun_cang, "method 'onViewClicked'");
        view2131756462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_references, "method 'onViewClicked'");
        view2131756463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The category row follows the same pattern but is stored in a named field; unbind clears
        // it the same way as the others.
        view = Utils.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
        viewLlCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_promotion_name, "method 'onViewClicked'");
        view2131756464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails loudly because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view fields stops the fragment holding views from a layout that is being
        // torn down.
        target.ivHead = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvIncome = null;
        target.tvBlance = null;
        target.tvTicket = null;

        // Removing the listeners drops their references to the fragment, so a view kept alive
        // elsewhere cannot keep the fragment alive or call onViewClicked after unbinding.
        view2131756453.setOnClickListener(null);
        view2131756453 = null;
        view2131756454.setOnClickListener(null);
        view2131756454 = null;
        view2131756455.setOnClickListener(null);
        view2131756455 = null;
        view2131756449.setOnClickListener(null);
        view2131756449 = null;
        view2131756450.setOnClickListener(null);
        view2131756450 = null;
        view2131756451.setOnClickListener(null);
        view2131756451 = null;
        view2131756456.setOnClickListener(null);
        view2131756456 = null;
        view2131756457.setOnClickListener(null);
        view2131756457 = null;
        view2131756458.setOnClickListener(null);
        view2131756458 = null;
        view2131756459.setOnClickListener(null);
        view2131756459 = null;
        view2131756460.setOnClickListener(null);
        view2131756460 = null;
        view2131756461.setOnClickListener(null);
        view2131756461 = null;
        view2131756465.setOnClickListener(null);
        view2131756465 = null;
        viewLlCategory.setOnClickListener(null);
        viewLlCategory = null;
        view2131756462.setOnClickListener(null);
        view2131756462 = null;
        view2131756463.setOnClickListener(null);
        view2131756463 = null;
        view2131756464.setOnClickListener(null);
        view2131756464 = null;

        // Cleared last; from here on a further unbind throws.
        this.target = null;
    }
}
