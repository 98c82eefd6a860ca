/*
 * Shows the shop tab: on every resume it fetches the shop page data, copies the shop and marketing
 * status into the saved user info, and fills the header and money fields. Clicks on shop-related
 * rows fetch the same data again first, then choose which screen to open from the fresh status.
 * Other rows open local activities, or web pages whose URLs come from the application's init data.
 * The create-live branch and the verification row both ask for the real-name verification state
 * and branch on it. shopPageInfoBean is the shared state: each fetch writes it, and setView and
 * the create-live branch read it.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.IsCertificationBean;
import com.torvavex.douyin.bean.ShopPageInfoBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.AddShopInfoActivity;
import com.torvavex.douyin.ui.CategoryActivity;
import com.torvavex.douyin.ui.CuckooAuthActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.LiveHistoryListActivity;
import com.torvavex.douyin.ui.OpenShopTextActivity;
import com.torvavex.douyin.ui.ShopGoodActivity;
import com.torvavex.douyin.ui.ShopInfoEditActivity;
import com.torvavex.douyin.ui.ShopOrderActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

public class CuckooTabShopFragment extends CuckooBaseFragment {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;


    /**
     * Last parsed shop page data: null until the first successful fetch, then replaced by every
     * later fetch.
     */
    private ShopPageInfoBean shopPageInfoBean;

    @Override
    public void initView(View view) {
        super.initView(view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_tab_shop;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment becomes visible, so the header and cached shop status are
        // current after returning from another screen; 0 means redraw only.
        requestShopFragmentData(0);
    }

    /**
     * viewId picks the action after the reply: 0 redraws the header, and a row's resource id runs
     * that row's action. Resource ids are never 0, so the two cannot clash. A null result or null
     * parse ends the call with no message and no view change.
     */
    private void requestShopFragmentData(final int viewId) {
        CuckooApiUtils.gerShopPageInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                CuckooApiResultUtils resultUtils = new CuckooApiResultUtils();
                String result = resultUtils.getResult(response.body());
                if (result != null) {
                    shopPageInfoBean = JSON.parseObject(result, ShopPageInfoBean.class);
                    if (shopPageInfoBean != null) {
                        //save shop status to user info
                        UserInfoBean userInfoBean = CuckooModelUtils.getUserInfoModel();
                        userInfoBean.setIs_shop(shopPageInfoBean.getIs_shop());
                        userInfoBean.setMarketing_type(shopPageInfoBean.getMarketing_type());
                        // The status is persisted before the switch, so the branches below that
                        // read getUserInfoModel() see the value just fetched, not an older one.
                        SaveData.getInstance().saveData(userInfoBean);
                        switch (viewId) {
                            case 0: //set viewData
                                setView();
                                break;
                            case R.id.ll_shop_info:
                                // Only status 1 opens the shop screens; any other value shows a
                                // toast that the user has no shop yet. The goods and order rows
                                // below use the same check.
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                                    ToastUtil.showShortToast("还未拥有商铺");
                                } else {
                                    ShopInfoEditActivity.start(getContext());
                                }
                                break;
                            case R.id.ll_good_manager:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                                    ToastUtil.showShortToast("还未拥有商铺");
                                } else {
                                    ShopGoodActivity.start(getContext());
                                }
                                break;
                            case R.id.ll_order_manager:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() != 1) {
                                    ToastUtil.showShortToast("还未拥有商铺");
                                } else {
                                    ShopOrderActivity.start(getContext());
                                }
                                break;
                            case R.id.ll_apply_shop:
                                // Status -1 opens the introduction screen. Statuses 0, 1 and 2
                                // open AddShopInfoActivity with that status passed through. Any
                                // other value does nothing.
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == -1) {
                                    OpenShopTextActivity.start(getContext());
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 0) {
                                    AddShopInfoActivity.start(getActivity(), 0);
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                                    AddShopInfoActivity.start(getActivity(), 1);
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 2) {
                                    AddShopInfoActivity.start(getActivity(), 2);
                                }
                                break;
                            case R.id.ll_create_live:
                                // A zero or negative marketing type ignores the click silently;
                                // otherwise the verification check in createLive decides whether
                                // the live screen opens.
                                if (shopPageInfoBean.getMarketing_type() > 0) {
                                    createLive();
                                }
                                break;

                        }
                    }
                }
            }
        });
    }

    private void setView() {
        GlideUtils.loadHeadImgToView(shopPageInfoBean.getHeadpic(), ivHead);
        tvName.setText(shopPageInfoBean.getNickname());
        tvStatus.setText(shopPageInfoBean.getMarketing_type_name());
        // Amounts are divided by 100 and shown with two decimals. For example, money_await 12345
        // gives "¥123.45"; zero or negative gives "¥0.00". String.format without a Locale uses the
        // device locale, so the decimal separator may be a comma.
        tvIncome.setText("¥" + (shopPageInfoBean.getMoney_await() > 0 ? String.format("%.2f", shopPageInfoBean.getMoney_await() / 100.0) : "0.00"));
        tvBlance.setText("¥" + (shopPageInfoBean.getMoney() > 0 ? String.format("%.2f", shopPageInfoBean.getMoney() / 100.0) : "0.00"));
        // The income value is shown unchanged, with no division or currency sign.
        tvTicket.setText(shopPageInfoBean.getIncome() + "");
    }

    @OnClick({R.id.ll_auth, R.id.ll_create_live, R.id.ll_my_live, R.id.rl_income, R.id.rl_blance, R.id.rl_ticket, R.id.ll_apply_shop, R.id.ll_shop_info, R.id.ll_good_manager, R.id.ll_order_manager, R.id.ll_shop_collection, R.id.ll_client, R.id.ll_promotion, R.id.ll_yun_cang, R.id.ll_references, R.id.ll_promotion_name, R.id.ll_category})
    public void onViewClicked(View view) {
        // Rows that depend on shop status pass their id to requestShopFragmentData instead of
        // acting here, so the choice uses the server's current status rather than the bean cached
        // at the last resume.
        switch (view.getId()) {
            case R.id.rl_income:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "待收益", CuckooApplication.getInitBean().getVue_url().getWaiting_earning_url());
                break;
            case R.id.rl_blance:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "余额", CuckooApplication.getInitBean().getVue_url().getEarnings_url());
                break;
            case R.id.rl_ticket:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "票", CuckooApplication.getInitBean().getVue_url().getMyearnings_url());
                break;
            case R.id.ll_auth:
                get_is_certification();
                break;
            case R.id.ll_create_live:
                requestShopFragmentData(R.id.ll_create_live);
                break;
            case R.id.ll_my_live:
                Intent intent_history = new Intent(getContext(), LiveHistoryListActivity.class);
                getContext().startActivity(intent_history);
                break;
            case R.id.ll_apply_shop:
                requestShopFragmentData(R.id.ll_apply_shop);
                break;
            case R.id.ll_shop_info:
                requestShopFragmentData(R.id.ll_shop_info);
                break;
            case R.id.ll_good_manager:
                requestShopFragmentData(R.id.ll_good_manager);
                break;
            case R.id.ll_order_manager:
                requestShopFragmentData(R.id.ll_order_manager);
                break;
            case R.id.ll_shop_collection:
                Intent intent = new Intent(getContext(), CuckooMyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_category:
                startActivity(new Intent(getContext(), CategoryActivity.class));
                break;
            case R.id.ll_client:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "我的客户", CuckooApplication.getInitBean().getVue_url().getCustomer_url());
                break;
            case R.id.ll_yun_cang:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "云仓", CuckooApplication.getInitBean().getVue_url().getGiving_url());
                break;
            case R.id.ll_references:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "我的推荐人", CuckooApplication.getInitBean().getVue_url().getSuperior_url());
                break;
            case R.id.ll_promotion_name:
                CuckooWebViewActivity.openH5Activity(getContext(), true, "推广名片", CuckooApplication.getInitBean().getVue_url().getRecommend_url());
                break;
        }
    }

    /**
     * Reached only from the create-live branch after the marketing type check; it opens the push
     * setting screen only for state 1 and shows a toast that real-name verification is required
     * for any other state.
     */
    private void createLive() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                // isAdded: the user may have left the page before the reply.
                if (result != null && isAdded()) {
                    Log.d("lydata", result.toString());
                    IsCertificationBean isCertificationBean = JSON.parseObject(result, IsCertificationBean.class);
                    if (isCertificationBean.getState() == 1) {
                        Intent intent = new Intent(getContext(), CuckooLivePushSettingActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast("通过实名认证后方可直播");
                    }
                }
            }
        });

    }

    /**
     * Handles the verification row from the server's state. 1 shows a toast that verification is
     * done, 3 shows the state_apply text, and 0 opens the verification screen. 2 asks through a
     * dialog whether to verify again. Any other state does nothing.
     */
    private void get_is_certification() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = new CuckooApiResultUtils().getResult(response.body());
                // Same attachment guard as createLive, needed for getString and startActivity
                // below.
                if (result != null && isAdded()) {
                    Log.d("lydata", result.toString());
                    IsCertificationBean isCertificationBean = JSON.parseObject(result, IsCertificationBean.class);
                    if (isCertificationBean.getState() == 1) {
                        ToastUtil.showShortToast("已实名认证");
                    } else if (isCertificationBean.getState() == 3) {
                        ToastUtil.showShortToast(getString(R.string.state_apply));
                    } else if (isCertificationBean.getState() == 0) {
                        Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                        startActivity(intent);
                    } else if (isCertificationBean.getState() == 2) {
                        // On rejection, only the right button reopens the verification screen so
                        // the user can resubmit; the left button runs no code here.
                        new ConfirmDialog(getContext()).setContent(getString(R.string.real_auth_is_not_pass)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        }).show();
                    }
                }
            }
        });
    }
}
