/*
 * Connects the dialog's four view fields to views under a given root view and clears them again.
 * The constructor looks up each field by its layout id and fails if a view is missing or has
 * another type. unbind nulls the fields and the stored target, so it can succeed once only.
 */
package com.torvavex.douyin.lianmai.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooLiveLianmaiDialogFragment_ViewBinding<T extends CuckooLiveLianmaiDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CuckooLiveLianmaiDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headPicIv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_headpic_civ, "field 'headPicIv'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_nickname_tv, "field 'nickNameTv'", TextView.class);
    target.regectTv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_regect_iv, "field 'regectTv'", ImageView.class);
    target.acceptTv = Utils.findRequiredViewAsType(source, R.id.lianmai_rec_accept_iv, "field 'acceptTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headPicIv = null;
    target.nickNameTv = null;
    target.regectTv = null;
    target.acceptTv = null;

    this.target = null;
  }
}
