/*
 * Binds four views of the music category screen by id onto the activity's fields after the base
 * binding, and nulls them again in unbind after the base unbind. bg is looked up as a plain View
 * with no type check. The back arrow is not bound here because the activity finds it itself with
 * findViewById.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

public class CuckooMusicMoreTypeActivity_ViewBinding<T extends CuckooMusicMoreTypeActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooMusicMoreTypeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.dataListRecyclerview = Utils.findRequiredViewAsType(source, R.id.data_list_recyclerview, "field 'dataListRecyclerview'", RecyclerView.class);
    target.dataListSwipe = Utils.findRequiredViewAsType(source, R.id.data_list_swipe, "field 'dataListSwipe'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.type_music_title, "field 'tvTitle'", TextView.class);
    // findRequiredView only checks that the view exists, which suits a field declared as View.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    CuckooMusicMoreTypeActivity target = (CuckooMusicMoreTypeActivity) this.target;
    super.unbind();

    // Nulling the fields drops the activity's references to its views once unbound.
    target.dataListRecyclerview = null;
    target.dataListSwipe = null;
    target.tvTitle = null;
    target.bg = null;
  }
}
