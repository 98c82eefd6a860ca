/*
 * Binds the ShopInfoEditActivity layout to the activity's fields and sends clicks on nine views to
 * target.onViewClicked(View). That method gets the clicked view, so the activity can tell the
 * views apart by id. This constructor runs after the base binding's constructor, and unbind
 * reverses its work by clearing the fields and removing the listeners. Views that are bound only
 * for their click listener have no activity field, so this class keeps its own references to them
 * for unbind.
 */
package com.torvavex.douyin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopInfoEditActivity_ViewBinding<T extends ShopInfoEditActivity> extends CuckooBaseActivity_ViewBinding<T> {
    /**
     * Each of these holds a view that has a click listener. It is set in the constructor and read
     * once in unbind to remove the listener.
     */
    private View ivTopBackView;
    private View tvTodayIncomeNumView;
    private View tvTotalIncomeView;
    private View imAvaterView;
    private View llTraView;
    private View tvWithdrawView;
    private View llCityView;
    private View shopInfoSaveDateBtnView;
    private View llCityReturnView;

    @UiThread
    public ShopInfoEditActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView. The same view is then kept both
        // in the activity field and in ivTopBackView.
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its shared
        // enabled flag is reset on a later main-thread post. A fast double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on unchanged, so onViewClicked can branch on
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today_income_num, "field 'tvTodayIncomeNum' and method 'onViewClicked'");
        target.tvTodayIncomeNum = Utils.castView(view, R.id.tv_today_income_num, "field 'tvTodayIncomeNum'", TextView.class);
        tvTodayIncomeNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome' and method 'onViewClicked'");
        target.tvTotalIncome = Utils.castView(view, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        tvTotalIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_avater, "field 'imAvater' and method 'onViewClicked'");
        // imAvater is cast to CircleImageView, an ImageView subclass from the circleimageview
        // library.
        target.imAvater = Utils.castView(view, R.id.im_avater, "field 'imAvater'", CircleImageView.class);
        imAvaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step. No extra reference is kept
        // for them because unbind only needs to null the activity field.
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvTra = Utils.findRequiredViewAsType(source, R.id.tv_tra, "field 'tvTra'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tra, "field 'llTra' and method 'onViewClicked'");
        target.llTra = Utils.castView(view, R.id.ll_tra, "field 'llTra'", LinearLayout.class);
        llTraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address fields below come in two sets: tvCity/editAddress and
        // tvCityReturn/editAddressReturn. Their pickers, ll_city and ll_city_return, are bound
        // further down.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
        target.tvCityReturn = Utils.findRequiredViewAsType(source, R.id.tv_city_return, "field 'tvCityReturn'", TextView.class);
        target.editAddressReturn = Utils.findRequiredViewAsType(source, R.id.edit_address_return, "field 'editAddressReturn'", EditText.class);
        target.tv_address_title = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tv_address_title'", TextView.class);
        target.ll_earn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'll_earn'", LinearLayout.class);
        target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
        target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
        // tv_withdraw is both stored on the activity and given a click listener, so it follows the
        // same find-then-cast path as ivTopBack.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onViewClicked'");
        target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_city is bound only for its click. The activity has no field for it, so llCityView is
        // the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
        llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save button also goes through onViewClicked(View), which tells it apart from the
        // other eight views by id.
        view = Utils.findRequiredView(source, R.id.shop_info_save_date_btn, "method 'onViewClicked'");
        shopInfoSaveDateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city_return, "method 'onViewClicked'");
        llCityReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(). The assignments below therefore still
        // reach the activity even if the base unbind clears its own reference.
        T target = this.target;

        super.unbind();
        // Nulling every bound field stops the activity from holding views after unbind.
        target.ivTopBack = null;
        target.tvTodayIncomeNum = null;
        target.tvTotalIncome = null;
        target.imAvater = null;
        target.edName = null;
        target.llName = null;
        target.tvTra = null;
        target.llTra = null;
        target.tvCity = null;
        target.editAddress = null;
        target.tvCityReturn = null;
        target.editAddressReturn = null;
        target.tv_address_title = null;
        target.ll_earn = null;
        target.ll_return = null;
        target.ll_express = null;
        target.tv_withdraw = null;
        // Each listener is removed before its view reference is dropped. After the first call
        // these fields are null, so unbind must run at most once.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTodayIncomeNumView.setOnClickListener(null);
        tvTodayIncomeNumView = null;
        tvTotalIncomeView.setOnClickListener(null);
        tvTotalIncomeView = null;
        imAvaterView.setOnClickListener(null);
        imAvaterView = null;
        llTraView.setOnClickListener(null);
        llTraView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
        shopInfoSaveDateBtnView.setOnClickListener(null);
        shopInfoSaveDateBtnView = null;
        llCityReturnView.setOnClickListener(null);
        llCityReturnView = null;
    }
}
