/*
 * Binds a CuckooPlatformBonusActivity to its layout: the constructor stores the scroll-number
 * widget, the bonus container and two TextViews in the target's fields, and unbind sets them back
 * to null. A missing id or a view of the wrong type makes findRequiredViewAsType throw while the
 * binding is built. smoothScrollLayout is not touched here.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;
import com.torvavex.douyin.widget.MultiScrollNumber;

public class CuckooPlatformBonusActivity_ViewBinding<T extends CuckooPlatformBonusActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public CuckooPlatformBonusActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.scrollNumber = Utils.findRequiredViewAsType(source, R.id.scroll_number, "field 'scrollNumber'", MultiScrollNumber.class);
    target.llPlatformBonus = Utils.findRequiredViewAsType(source, R.id.ll_platform_bonus, "field 'llPlatformBonus'", LinearLayout.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
    target.tvBonusNum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_num, "field 'tvBonusNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before super.unbind(), so the field clears below do not depend
    // on this.target after the base unbind.
    CuckooPlatformBonusActivity target = this.target;
    super.unbind();
    target.scrollNumber = null;
    target.llPlatformBonus = null;
    target.tvYesterdayIncome = null;
    target.tvBonusNum = null;
  }
}
