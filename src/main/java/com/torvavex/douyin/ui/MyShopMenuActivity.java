/*
 * Menu screen for the user's own shop; it hides the base top bar and opens the shop info, goods
 * management or order management screen from the matching row. A tap on the back icon closes it.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;

public class MyShopMenuActivity extends CuckooBaseActivity {


    /**
     * Starts the menu with a plain intent and no extras, so the screen needs no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyShopMenuActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    /**
     * One handler serves every listed id, and the switch on the clicked view's id picks the screen
     * to open.
     */
    @OnClick({R.id.iv_top_back, R.id.ll_my_shop_type, R.id.ll_my_shop_info, R.id.ll_my_shop_good_manager,  R.id.ll_my_shop_order_manager, R.id.ll_my_shop_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_my_shop_info:
                ShopInfoEditActivity.start(this);
                break;
            case R.id.ll_my_shop_good_manager:
                ShopGoodActivity.start(this);
                break;
            case R.id.ll_my_shop_order_manager:
                ShopOrderActivity.start(this);
                break;
            case R.id.ll_my_shop_comment:
                break;
        }
    }
}
