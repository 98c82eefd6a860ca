/*
 * Binds the rank screen's views onto CuckooRankActivity's fields after the base binding runs.
 * Clicks on the three podium avatars and the back button are routed to the activity's onClick
 * through debouncing listeners. Each clickable view is kept in a field so unbind can detach its
 * listener later. unbind nulls every bound field after the base unbind. Butterknife's
 * findRequiredView calls throw if an id is missing from the layout.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooRankActivity_ViewBinding<T extends CuckooRankActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * These four views are stored only so that unbind can remove their click listeners.
     */
    private View view2131755479;
    private View view2131755486;
    private View view2131755493;
    private View view2131755256;

    @UiThread
    public CuckooRankActivity_ViewBinding(final T target, View source) {
        // The base binding handles the views shared with CuckooBaseActivity before this screen's
        // fields are set.
        super(target, source);

        View view;
        target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_list_rv, "field 'rankRv'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // A single lookup serves both the field and the click listener: the view is found once,
        // then cast to CircleImageView.
        view = Utils.findRequiredView(source, R.id.rank_second_head_icon_civ, "field 'secondHeadCiv' and method 'onClick'");
        target.secondHeadCiv = Utils.castView(view, R.id.rank_second_head_icon_civ, "field 'secondHeadCiv'", CircleImageView.class);
        view2131755479 = view;
        // The debouncing listener filters rapid repeated taps before forwarding the view to
        // onClick, which picks the podium index by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.secondNickNameTv = Utils.findRequiredViewAsType(source, R.id.rank_second_nickname_tv, "field 'secondNickNameTv'", TextView.class);
        target.secondCoinTv = Utils.findRequiredViewAsType(source, R.id.rank_second_coin_tv, "field 'secondCoinTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_first_head_icon_civ, "field 'firstHeadCiv' and method 'onClick'");
        target.firstHeadCiv = Utils.castView(view, R.id.rank_first_head_icon_civ, "field 'firstHeadCiv'", CircleImageView.class);
        view2131755486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.firstNickNameTv = Utils.findRequiredViewAsType(source, R.id.rank_first_nickname_tv, "field 'firstNickNameTv'", TextView.class);
        target.firstCoinTv = Utils.findRequiredViewAsType(source, R.id.rank_first_coin_tv, "field 'firstCoinTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_third_head_icon_civ, "field 'thirdHeadCiv' and method 'onClick'");
        target.thirdHeadCiv = Utils.castView(view, R.id.rank_third_head_icon_civ, "field 'thirdHeadCiv'", CircleImageView.class);
        view2131755493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.thirdNickNameTv = Utils.findRequiredViewAsType(source, R.id.rank_third_nickname_tv, "field 'thirdNickNameTv'", TextView.class);
        target.thirdCoinTv = Utils.findRequiredViewAsType(source, R.id.rank_third_coin_tv, "field 'thirdCoinTv'", TextView.class);
        // The back button gets only a listener, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
        view2131755256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity reference is read into a local before super.unbind() runs, and the fields
        // below are then cleared on it.
        T target = this.target;
        super.unbind();

        target.rankRv = null;
        target.swipeRefreshLayout = null;
        target.secondHeadCiv = null;
        target.secondNickNameTv = null;
        target.secondCoinTv = null;
        target.firstHeadCiv = null;
        target.firstNickNameTv = null;
        target.firstCoinTv = null;
        target.thirdHeadCiv = null;
        target.thirdNickNameTv = null;
        target.thirdCoinTv = null;

        // Listeners are removed before the references are dropped. unbind must run only once,
        // because a second call would dereference these nulled fields.
        view2131755479.setOnClickListener(null);
        view2131755479 = null;
        view2131755486.setOnClickListener(null);
        view2131755486 = null;
        view2131755493.setOnClickListener(null);
        view2131755493 = null;
        view2131755256.setOnClickListener(null);
        view2131755256 = null;
    }
}
