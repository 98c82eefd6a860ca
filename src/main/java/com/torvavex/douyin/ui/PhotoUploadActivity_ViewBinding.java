/*
 * Binds the photo upload screen's four views to its fields after the parent binding runs, and
 * clears them again on unbind. Each lookup is required, so a layout that lacks any of these ids,
 * or holds a view of another type, fails while binding rather than leaving a null field.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class PhotoUploadActivity_ViewBinding<T extends PhotoUploadActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public PhotoUploadActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() so the fields below are cleared through this copy.
    T target = this.target;

    super.unbind();

    target.title = null;
    target.ivTopBack = null;
    target.image = null;
    target.btnUpload = null;
  }
}
