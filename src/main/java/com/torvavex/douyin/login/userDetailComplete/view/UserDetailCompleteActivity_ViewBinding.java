/*
 * Binds the profile-completion screen's views. The constructor looks up each view by id in the
 * source view and assigns it to the matching field of the target activity. It attaches a
 * debouncing click listener to the five clickable views, and each listener forwards the clicked
 * view to onViewClicked. unbind reverses this: it nulls the target's fields, removes each listener
 * and drops the stored view references. The two steps must run in that order, since unbind
 * dereferences views stored by the constructor.
 */
package com.torvavex.douyin.login.userDetailComplete.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailCompleteActivity_ViewBinding<T extends UserDetailCompleteActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * These five fields hold the clickable views so unbind can detach their listeners.
     */
    private View view2131755722;
    private View view2131755726;
    private View view2131755727;
    private View view2131755729;
    private View view2131755755;

    @UiThread
    public UserDetailCompleteActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing from the layout; the quoted text
        // names the field in that error.
        target.profileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profileImg'", CircleImageView.class);
        target.editProfileNickname = Utils.findRequiredViewAsType(source, R.id.edit_profile_nickname, "field 'editProfileNickname'", EditText.class);
        View view;
        // The sex view is both a bound field and a click target, so it is found once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.profile_sex, "field 'profileSex' and method 'onViewClicked'");
        target.profileSex = Utils.castView(view, R.id.profile_sex, "field 'profileSex'", TextView.class);
        view2131755726 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one's posted reset, so a fast double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_birthday, "field 'profileBirthday' and method 'onViewClicked'");
        target.profileBirthday = Utils.castView(view, R.id.profile_birthday, "field 'profileBirthday'", TextView.class);
        view2131755727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_address, "field 'profileAddress' and method 'onViewClicked'");
        target.profileAddress = Utils.castView(view, R.id.profile_address, "field 'profileAddress'", TextView.class);
        view2131755729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_head and tv_ok have no field on the activity; they are looked up only to attach the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
        view2131755722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view2131755755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind() runs, so the clearing below acts on the same
        // object whatever the superclass does with its own field.
        T target = this.target;
        super.unbind();

        target.profileImg = null;
        target.editProfileNickname = null;
        target.profileSex = null;
        target.profileBirthday = null;
        target.profileAddress = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // callback into the target.
        view2131755726.setOnClickListener(null);
        view2131755726 = null;
        view2131755727.setOnClickListener(null);
        view2131755727 = null;

        view2131755729.setOnClickListener(null);
        view2131755729 = null;

        view2131755722.setOnClickListener(null);
        view2131755722 = null;

        view2131755755.setOnClickListener(null);
        view2131755755 = null;
    }
}
