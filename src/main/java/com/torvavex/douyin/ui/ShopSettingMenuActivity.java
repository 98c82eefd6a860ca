/*
 * Shows the shop settings menu with rows for shop info, goods and orders. Each row opens its
 * screen only when the user info reports is_shop equal to 1, and otherwise shows a toast. A
 * model_id of "4" changes two things: it hides the order row, and it sends the goods row to
 * MyRecommendGoodsActivity with the "sid" extra instead of to ShopGoodActivity.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;

public class ShopSettingMenuActivity extends CuckooBaseActivity {
    @BindView(R.id.rl_shop_order_manager)
    RelativeLayout rlShopOrderManager;
    /**
     * Read from the incoming intent and passed on only to MyRecommendGoodsActivity.
     */
    private String sid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_setting_menu;
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        sid = getIntent().getStringExtra("sid");
        // The constant comes first in equals, so a null model_id shows the row rather than
        // throwing.
        if ("4".equals(CuckooModelUtils.getUserInfoModel().getModel_id())){
            rlShopOrderManager.setVisibility(View.GONE);
        }else {
            rlShopOrderManager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.iv_top_back, R.id.rl_shop_info, R.id.rl_shop_good_manager, R.id.rl_shop_order_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_shop_info:
                // The shop check is repeated for each row and read fresh from the user info at
                // click time.
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1){
                    ShopInfoEditActivity.start(this);
                }else {
                    ToastUtil.showShortToast("还未拥有商铺");
                }
                break;
            case R.id.rl_shop_good_manager:
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1){
                    if (CuckooModelUtils.getUserInfoModel().getModel_id().equals("4")){
                        Intent intent = new Intent(this,MyRecommendGoodsActivity.class);
                        intent.putExtra("sid",sid);
                        startActivity(intent);
                    }else {
                        ShopGoodActivity.start(this);
                    }
                }else {
                    ToastUtil.showShortToast("还未拥有商铺");
                }
                break;
            case R.id.rl_shop_order_manager:
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1){
                    ShopOrderActivity.start(this);
                }else {
                    ToastUtil.showShortToast("还未拥有商铺");
                }
                break;
        }
    }
}
