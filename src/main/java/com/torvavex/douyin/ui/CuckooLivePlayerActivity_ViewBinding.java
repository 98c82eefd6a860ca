/*
 * Connects the live player activity to its layout: the constructor fills video_view,
 * room_content_view and layout_more_live, and routes taps on the room content area, the send
 * button and the empty view to the activity's single onClick, which tells them apart only by the
 * View it receives. unbind reverses both halves, clearing the activity's fields and then the three
 * listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CuckooLivePlayerActivity_ViewBinding<T extends CuckooLivePlayerActivity> extends LiveActivity_ViewBinding<T> {
  private View roomContentClick;

  private View ivSendClick;

  private View viewEmptyClick;

  @UiThread
  public CuckooLivePlayerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", TXCloudVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.room_content_view, "field 'room_content_view' and method 'onClick'");
    target.room_content_view = Utils.castView(view, R.id.room_content_view, "field 'room_content_view'", CuckooRoomContentView.class);
    roomContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no listener is attached, so taps on it are the activity's own
    // concern.
    target.layout_more_live = Utils.findRequiredViewAsType(source, R.id.layout_more_live, "field 'layout_more_live'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onClick'");
    ivSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_empty gets a listener but no activity field, so it is reachable only through
    // viewEmptyClick.
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'onClick'");
    viewEmptyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so clearing the fields below does not depend on what the parent
    // does with this.target.
    T target = this.target;
    super.unbind();

    target.video_view = null;
    target.room_content_view = null;
    target.layout_more_live = null;

    roomContentClick.setOnClickListener(null);
    roomContentClick = null;
    ivSendClick.setOnClickListener(null);
    ivSendClick = null;
    viewEmptyClick.setOnClickListener(null);
    viewEmptyClick = null;
  }
}
