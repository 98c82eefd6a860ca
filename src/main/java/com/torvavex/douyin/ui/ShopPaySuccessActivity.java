/*
 * Shows a payment-success screen with the paid amount. The amount arrives as a string count of
 * hundredths in the "price" extra and is shown in yuan with two decimals. Either start overload
 * launches the screen. The back arrow, the tv_look_good view and the system back key all end in
 * onBackPressed, which reports RESULT_OK to a caller that used the requestCode overload.
 */
package com.torvavex.douyin.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

public class ShopPaySuccessActivity extends CuckooBaseActivity {


    @BindView(R.id.tv_price)
    TextView tv_price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_pay_success;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        // The extra is parsed as a whole number of hundredths, so "1999" becomes 19.99 and is
        // shown as "¥19.99".
        int price =  Integer.parseInt(getIntent().getStringExtra("price"));
        if (price > 0) {
            tv_price.setText("¥" + String.format("%.2f", price / 100.0));
        } else {
            tv_price.setText("¥" + "0.00");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.top_bar_back_iv,R.id.tv_look_good})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back_iv:
            case R.id.tv_look_good:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK, and it reaches the caller only when this screen was opened
        // with startActivityForResult.
        setResult(-1);
        finish();
    }

    public static void start(Activity activity,String price) {
        Intent i = new Intent(activity, ShopPaySuccessActivity.class);
        i.putExtra("price",price);
        activity.startActivity(i);
    }

    public static void start(Activity activity,String price, int requestCode) {
        Intent i = new Intent(activity, ShopPaySuccessActivity.class);
        i.putExtra("price",price);
        activity.startActivityForResult(i, requestCode);
    }

}
