/*
 * Wires LiveActivity's layout views into its fields when the activity is bound, and clears them
 * again on unbind. Each lookup fails at once if its id is missing from the source view. The typed
 * lookups also fail if the view has a different class.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.ui.liveview.RoomLiveBottomView;
import com.torvavex.douyin.ui.liveview.RoomTopView;

public class LiveActivity_ViewBinding<T extends LiveActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public LiveActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.room_bottom_view = Utils.findRequiredViewAsType(source, R.id.room_bottom_view, "field 'room_bottom_view'", RoomLiveBottomView.class);
    target.bottomInput = Utils.findRequiredViewAsType(source, R.id.bottom_input, "field 'bottomInput'", RelativeLayout.class);
    target.room_top_view = Utils.findRequiredViewAsType(source, R.id.room_top_view, "field 'room_top_view'", RoomTopView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.inputCheckbox = Utils.findRequiredViewAsType(source, R.id.input_checkbox, "field 'inputCheckbox'", CheckBox.class);
    // The video view is bound as a plain View, so no type check is made for it.
    target.video_view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view'");
  }

  @Override
  public void unbind() {
    // Keeps the target in a local before super.unbind(), so the fields below are cleared without
    // reading this.target after the base binding has run.
    T target = this.target;
    super.unbind();

    target.room_bottom_view = null;
    target.bottomInput = null;
    target.room_top_view = null;
    target.etInput = null;
    target.inputCheckbox = null;
    target.video_view = null;
  }
}
