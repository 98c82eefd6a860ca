/*
 * Main settings screen: shows the cache size and the app version and routes each row tap to a
 * screen, a web page, an update check, cache cleanup or a confirmed logout. initView prepares the
 * top bar, the status bar and the update helper before any tap can arrive. onViewClicked switches
 * on the tapped view id. Web rows take their URLs from the init data held by CuckooApplication,
 * and the account-setting row opens the fuller CuckooSettingActivity.
 */
package com.torvavex.douyin.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.login.foundPassword.view.FoundPasswordActivity;
import com.torvavex.douyin.utils.AppUpdateUtils;
import com.torvavex.douyin.utils.CleanDataUtils;
import com.torvavex.douyin.utils.CuckooLoginUtils;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.TDevice;
import com.torvavex.douyin.utils.ToastUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Objects;

/**
 * 功能:设置
 */
public class CuckooSettingActivityNew extends CuckooBaseActivity  {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_my_earn)
    LinearLayout ll_my_earn;
    @BindView(R.id.ll_buy_host)
    LinearLayout ll_buy_host;
    /**
     * Created in initView; the check-version row calls it, so it must exist before that row can be
     * tapped.
     */
    private AppUpdateUtils appUpdateUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_setting_new;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        // Unlike CuckooSettingActivity, this screen keeps the base top bar visible and asks QMUI
        // for a dark status bar mode.
        getTopBar().setVisibility(View.VISIBLE);
        //状态栏白色字体图标
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        appUpdateUtils = new AppUpdateUtils(this);
        checkClashData();
        tvVersion.setText("Ver."+ TDevice.getVersionCode());

        // The condition checks for a logged-in user with a token and a marketing type above 1, but
        // both branches set the earnings and become-host entries to GONE, so neither can be tapped
        // from this screen.
        if (CuckooModelUtils.getUserInfoModel() !=null && !TextUtils.isEmpty(CuckooModelUtils.getUserInfoModel().getToken()) && CuckooModelUtils.getUserInfoModel().getMarketing_type()>1){
            ll_my_earn.setVisibility(View.GONE);
            ll_buy_host.setVisibility(View.GONE);
        }else {
            ll_my_earn.setVisibility(View.GONE);
            ll_buy_host.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the current cache size into tvCache without deleting anything; a failing lookup is
     * printed and the label keeps its layout text.
     */
    private void checkClashData() {
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(this));
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @OnClick({R.id.iv_top_back,R.id.rl_check_version, R.id.rl_outlogin,R.id.rl_order,R.id.rl_help_feed,R.id.rl_clear_clash,
            R.id.ll_my_earn,R.id.ll_buy_host,R.id.rl_contact_us,R.id.rl_black,R.id.rl_change_pass,R.id.rl_live_shop,
            R.id.rl_my_walet, R.id.rl_account_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_check_version:
                appUpdateUtils.checkUpdate(true);
                break;
            case R.id.rl_outlogin:
                // Logout happens only after confirmation: the left button does nothing, and the
                // right button logs out through CuckooLoginUtils and shows the success toast.
                ConfirmDialog confirmDialog = new ConfirmDialog(this).setContent("确定退出登录？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {
                    }

                    @Override
                    public void onClickRight() {
                        CuckooLoginUtils.loginOut(CuckooSettingActivityNew.this);
                        ToastUtil.showLongToast(getString(R.string.logout_success));
                    }
                });
                confirmDialog.show();
                break;
            case R.id.rl_order:
                UserOrderActivity.start(this, 0);
                break;
            case R.id.rl_help_feed:
                // This row and the other web rows below assume CuckooApplication.getInitBean() is
                // loaded; those that go through getVue_url() also need that nested object to be
                // present.
                CuckooWebViewActivity.openH5Activity(this, true
                        , "意见反馈",  CuckooApplication.getInitBean().getVue_url().getFeedback_url());
                break;
            case R.id.rl_contact_us:
                CuckooWebViewActivity.openH5Activity(this, true
                        , "联系我们",  CuckooApplication.getInitBean().getContact_us());
                break;
            case R.id.rl_black:
                startActivity(new Intent(this,BlackListActivity.class));
                break;
            case R.id.rl_account_setting: // 账号与隐私: the full settings (security, privacy, notices, phone)
                // Opens the older settings screen, which holds the security, privacy, notification
                // and phone rows.
                startActivity(new Intent(this, CuckooSettingActivity.class));
                break;
            case R.id.rl_change_pass:
                // FoundPasswordActivity is reused for changing the password; the is_change_pass
                // extra set to true selects that mode.
                Intent intent = new Intent(this, FoundPasswordActivity.class);
                intent.putExtra("is_change_pass", true);
                startActivity(intent);
                break;
            case R.id.rl_clear_clash:
                // Cache is cleared first and then measured again, so the label shows what is left
                // after cleanup.
                CleanDataUtils.clearAllCache(Objects.requireNonNull(this));
                String totalCacheSize = CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(this));
                tvCache.setText(totalCacheSize);
                break;
            case R.id.ll_my_earn:
                CuckooWebViewActivity.openH5Activity(this, true
                        , "待收益",  CuckooApplication.getInitBean().getVue_url().getWaiting_earning_url());
                break;
            case R.id.ll_buy_host:
                CuckooWebViewActivity.openH5Activity(this, true
                        , "成为主播",  CuckooApplication.getInitBean().getVue_url().getHost_url());
                break;
            case R.id.rl_live_shop:
                CuckooWebViewActivity.openH5Activity(this, true
                    , "道具商城",  CuckooApplication.getInitBean().getVue_url().getCar_url());
                break;
            case R.id.rl_my_walet:
                CuckooWebViewActivity.openH5Activity(this, true
                        , "我的钱包",  CuckooApplication.getInitBean().getVue_url().getCoin_url());
                break;

        }
    }


}
