/*
 * Settings screen that links to account, shop, order, payment and cache-cleanup screens. initView
 * hides the base top bar, wires the back arrow and fills the cache-size and version labels.
 * onResume then fetches the user's shop status on every return to the foreground and stores it in
 * the saved user model. onClick dispatches each bound row by view id, and the two shop rows read
 * the is_shop value that getUserInfo last saved, so their outcome depends on that request having
 * succeeded at some point.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.bean.SelfUserInfoBean;
import com.torvavex.douyin.dialog.CuckooReplacePhoneDilog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.utils.CleanDataUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Objects;

/**
 * 功能:设置
 */
public class CuckooSettingActivity extends CuckooBaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView         ivTopBack;
    @BindView(R.id.top_bar_title_tv)
    TextView          title;
    @BindView(R.id.tv_clean_cache)
    TextView          cacheSizeTv;
    @BindView(R.id.setting_item_left_version_tv)
    TextView          version;
    @BindView(R.id.rl_setup_paypassword)
    RelativeLayout    rlSetupPaypassword;//设置支付密码入口布局
    @BindView(R.id.rl_my_collection)
    RelativeLayout    rlMyCollection;//我的收藏入口布局
    @BindView(R.id.rl_outlogin)
    RelativeLayout    rlOutlogin;//退出登录入口布局

    /**
     * Shared by every row that opens a screen; it only holds the last Intent started and nothing
     * reads it back afterwards.
     */
    private Intent           intent;
    /**
     * Last user info parsed by getUserInfo; only its is_shop value is used, and that value is
     * copied into the saved user model.
     */
    private SelfUserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // The base top bar is hidden, so the layout's own back arrow takes its place and simply
        // finishes the activity.
        getTopBar().setVisibility(View.GONE);
        ivTopBack.setOnClickListener(v -> finish());
        clearData();
        version.setText("关于   ver : " + TDevice.getVersionCode());

    }

    /**
     * Only reads the total cache size and shows it; nothing is deleted here. An exception from the
     * size lookup is printed and the label keeps whatever text the layout gave it.
     * Objects.requireNonNull(this) cannot throw, because this is never null.
     */
    private void clearData() {
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(this));
            cacheSizeTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request here rather than in initView re-reads the shop status each time the
        // screen comes back to the front, for example after the shop-application screen, so the
        // shop rows see the latest value.
        getUserInfo();
    }

    private void getUserInfo() {
        // The request uses the token of the stored user; only onSuccess is overridden, so a failed
        // request leaves the saved model unchanged.
        CuckooApiUtils.gerShopUserStatus(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                String result = new CuckooApiResultUtils<String>().getResult(response.body());
                // A null result from CuckooApiResultUtils skips parsing, so the previously saved
                // is_shop stays in effect.
                if (result != null) {
                    userInfo = JSON.parseObject(result, SelfUserInfoBean.class);
                    if (userInfo != null) {
                        // Only is_shop is copied onto the stored user model, and the whole model
                        // is saved again so later reads through CuckooModelUtils return the new
                        // value.
                        UserInfoBean userInfoModel = CuckooModelUtils.getUserInfoModel();
                        userInfoModel.setIs_shop(userInfo.getIs_shop());
                        SaveData.getInstance().saveData(userInfoModel);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_outlogin,
            R.id.rl_order, R.id.rl_rules, R.id.rl_account_surice,
            R.id.rl_setup_paypassword, R.id.rl_message_setting, R.id.rl_current_setting,
            R.id.rl_clean_cache, R.id.rl_rechange_money, R.id.rl_my_collection,
            R.id.rl_my_private, R.id.rl_bind_phone,
            R.id.rl_create_shop, R.id.rl_shop_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sett_login_out: // 退出登录
                CuckooLoginUtils.loginOut(this);
                ToastUtil.showLongToast(getString(R.string.logout_success));
                break;
            case R.id.rl_outlogin: // 退出登录
                CuckooLoginUtils.loginOut(this);
                ToastUtil.showLongToast(getString(R.string.logout_success));
                break;
            case R.id.rl_order: // 我的订单
                UserOrderActivity.start(this, 0);
                break;
            case R.id.rl_rules: // 服务条款
                // The terms page URL comes from the cached init data, so this row assumes
                // InitBean.getInitData() has already been loaded.
                CuckooWebViewActivity.openH5Activity(this, true
                        , getString(R.string.user_aggreement), InitBean.getInitData().getAgreement_url());
                break;
            case R.id.rl_bind_phone: // 手机号
                // A new dialog is created on each tap and shown under a fixed tag on the support
                // fragment manager.
                CuckooReplacePhoneDilog replacePhoneDilog = new CuckooReplacePhoneDilog();
                replacePhoneDilog.show(getSupportFragmentManager(), "CuckooReplacePhoneDilog");
                break;
            case R.id.rl_account_surice: // 账号与安全
                intent = new Intent(CuckooSettingActivity.this, CuckooAccountSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_collection://我的收藏
                intent = new Intent(CuckooSettingActivity.this, CuckooMyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_private://隐私设置
                intent = new Intent(CuckooSettingActivity.this, CuckooPrivateSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setup_paypassword://设置支付密码
                intent = new Intent(CuckooSettingActivity.this, CuckooSetPayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message_setting: // 消息通知
                intent = new Intent(CuckooSettingActivity.this, CuckooNotificationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_current_setting: // 通用设置
                intent = new Intent(CuckooSettingActivity.this, CuckooCurrentSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_clean_cache: //清除缓存
                // Clearing first and then re-reading makes the label show the size left after
                // cleanup, not the size before it.
                CleanDataUtils.clearAllCache(Objects.requireNonNull(this));
                String totalCacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(this));
                cacheSizeTv.setText(totalCacheSize);
                break;
            case R.id.rl_rechange_money://充值中心
                CuckooRechangeActivity.startRechargeActivity(this);
                break;
            case R.id.rl_create_shop://创建商铺
                // is_shop works as a small state: 0 shows the under-review toast, 1 shows the
                // only-one-shop toast, and any other value, such as 2 or -1, opens the shop
                // application screen. The value is whatever getUserInfo last saved.
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 0) {
                    ToastUtil.showShortToast("资料审核中，请耐心等候");
                    return;
                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                    ToastUtil.showShortToast("只能申请一个商铺");
                    return;
                }
                OpenShopTextActivity.start(CuckooSettingActivity.this);
                break;
            case R.id.rl_shop_setting://我的商铺
                // Only is_shop == 1 opens the shop menu; 0 (still under review) or any other value
                // shows the no-shop toast and returns.
                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                    ToastUtil.showShortToast("还未拥有商铺");
                    return;
                }
                MyShopMenuActivity.start(CuckooSettingActivity.this);
                break;
        }
    }

}
