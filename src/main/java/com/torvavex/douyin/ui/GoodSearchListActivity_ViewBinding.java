/*
 * Binds the search screen's back button and keyword box into a GoodSearchListActivity. The
 * constructor finds and casts both required views from source, throwing if either is missing or
 * has another class. unbind() sets both fields back to null after the base binding is released.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class GoodSearchListActivity_ViewBinding<T extends GoodSearchListActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public GoodSearchListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.etKeyWord = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'etKeyWord'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivTopBack = null;
    target.etKeyWord = null;
  }
}
