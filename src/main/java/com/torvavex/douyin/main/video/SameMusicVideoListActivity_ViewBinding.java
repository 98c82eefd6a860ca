/*
 * Connects SameMusicVideoListActivity's Butter Knife fields and click methods to views found under
 * the source view, and undoes the connection in unbind. Each @BindView field is assigned through
 * Utils lookups. The bt_ptk, share and back views get DebouncingOnClickListeners that forward to
 * onClick, showShareDialog and onBackPressed. Those three views are kept in fields so unbind can
 * clear their listeners. follow_layout is not handled here; the activity wires it itself in
 * initView.
 */
package com.torvavex.douyin.main.video;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class SameMusicVideoListActivity_ViewBinding<T extends SameMusicVideoListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    private View btPtkClickView;
    private View shareClickView;
    private View backClickView;


    @UiThread
    public SameMusicVideoListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout.
        // The AsType variant also requires the view to be of the given class. The quoted text
        // names the field or method in that error.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
        // bt_ptk is both a bound field and a click target. Its click forwards to onClick, which
        // switches on the view id.
        target.bt_ptk = Utils.findRequiredView(source, R.id.bt_ptk, "field 'bt_ptk' and method 'onClick'");
        btPtkClickView = target.bt_ptk;
        btPtkClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.top_bar_title_tv, "field 'title'", TextView.class);
        target.musicName = Utils.findRequiredViewAsType(source, R.id.same_music_name_tv, "field 'musicName'", TextView.class);
        target.musicAuth = Utils.findRequiredViewAsType(source, R.id.same_music_auth_tv, "field 'musicAuth'", TextView.class);
        target.musicFans = Utils.findRequiredViewAsType(source, R.id.same_music_fans_tv, "field 'musicFans'", TextView.class);
        // share and iv_top_back are not stored on the activity; they are held only here so their
        // listeners can be removed in unbind.
        shareClickView = Utils.findRequiredView(source, R.id.share, "method 'showShareDialog'");
        shareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showShareDialog();
            }
        });
        backClickView = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onBackPressed'");
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, and its fields are cleared
        // afterwards.
        SameMusicVideoListActivity target = (SameMusicVideoListActivity) this.target;
        super.unbind();

        target.bg = null;
        target.recy = null;
        target.mSwRefresh = null;
        target.bt_ptk = null;
        target.title = null;
        target.musicName = null;
        target.musicAuth = null;
        target.musicFans = null;

        // Removing the listeners drops the anonymous classes' references to the activity, and the
        // click views are then cleared too.
        btPtkClickView.setOnClickListener(null);
        btPtkClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
