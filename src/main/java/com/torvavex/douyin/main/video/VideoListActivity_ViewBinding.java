/*
 * Assigns VideoListActivity's pager and back-button fields from the source view and nulls them
 * again in unbind. No click listeners are set here, because the activity attaches its own finish
 * listener in initView.
 */
package com.torvavex.douyin.main.video;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.viewpager.VerticalViewPager;

public class VideoListActivity_ViewBinding<T extends VideoListActivity> extends CuckooBaseActivity_ViewBinding<T> {
    @UiThread
    public VideoListActivity_ViewBinding(T activity, View view) {
        super(activity, view);
        // findRequiredViewAsType throws if either id is missing from the layout or its view is not
        // of the given type.
        activity.vvp = Utils.findRequiredViewAsType(view,R.id.vvp,"field 'vvp'", VerticalViewPager.class);
        activity.finishBtn = Utils.findRequiredViewAsType(view,R.id.icon_titlebar_bigback,"field 'finishBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoListActivity videoListActivity = (VideoListActivity) this.target;
        super.unbind();
        videoListActivity.vvp = null;
        videoListActivity.finishBtn = null;
    }
}
