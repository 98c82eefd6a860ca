/*
 * Connects the playback activity to its inflated layout: the constructor fills the activity's
 * video_view and room_content_view fields and sends taps on the room content area and the send
 * button to the activity's one onClick method. The tapped views are also kept here so unbind can
 * detach their listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CuckooLivePlayBackActivity_ViewBinding<T extends CuckooLivePlayBackActivity> extends LiveActivity_ViewBinding<T> {
  private View roomContentClick;

  private View ivSendClick;

  @UiThread
  public CuckooLivePlayBackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.room_content_view, "field 'room_content_view' and method 'onClick'");
    target.room_content_view = Utils.castView(view, R.id.room_content_view, "field 'room_content_view'", CuckooRoomContentView.class);
    roomContentClick = view;
    // ButterKnife's DebouncingOnClickListener shares one static enabled flag, so a tap here blocks
    // taps on every debounced view until the main thread runs its re-enable callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onClick'");
    ivSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the nulling below does not depend on what the parent does with
    // this.target.
    T target = this.target;
    super.unbind();

    target.video_view = null;
    target.room_content_view = null;

    // These click fields are nulled right after, so unbind must run only once per binding; a
    // second call would dereference them.
    roomContentClick.setOnClickListener(null);
    roomContentClick = null;
    ivSendClick.setOnClickListener(null);
    ivSendClick = null;
  }
}
