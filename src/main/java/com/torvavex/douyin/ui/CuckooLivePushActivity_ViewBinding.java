/*
 * Connects the push activity to its layout: the constructor stores the video view, the room
 * content view and the beauty settings panel in the activity, and routes taps on the room content
 * area and the send button to its onClick. unbind clears those three fields and detaches both
 * listeners.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.ui.liveview.CuckooRoomContentView;
import com.tencent.qcloud.xiaoshipin.common.widget.BeautySettingPannel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class CuckooLivePushActivity_ViewBinding<T extends CuckooLivePushActivity> extends LiveActivity_ViewBinding<T> {
  private View roomContentClick;

  private View ivSendClick;

  @UiThread
  public CuckooLivePushActivity_ViewBinding(final T target, View source) {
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
    // Looked up by the layoutFaceBeauty id but stored in mBeautyPannelView; the panel only gets a
    // field, no listener.
    target.mBeautyPannelView = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'mBeautyPannelView'", BeautySettingPannel.class);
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
    // Kept in a local before the parent's unbind runs, so the fields below are nulled on the same
    // target that was bound.
    T target = this.target;
    super.unbind();

    target.video_view = null;
    target.room_content_view = null;
    target.mBeautyPannelView = null;

    roomContentClick.setOnClickListener(null);
    roomContentClick = null;
    ivSendClick.setOnClickListener(null);
    ivSendClick = null;
  }
}
