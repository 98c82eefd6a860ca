/*
 * Shows the user's mine page: the profile header, money and count figures, and entry points to
 * orders, shop, live and web pages. On every resume it fills signature, sex, city and the invite
 * button from locally saved user data. It also requests shop page info from the server, and that
 * reply fills the remaining header views. Shop and live-creation clicks do not act at once: they
 * repeat the same request with the clicked view id and decide from the fresh reply. An EventBus
 * subscription keeps the invite button in step with the saved preference while the fragment is
 * registered.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.torvavex.douyin.dialog.CuckooInviteCodeDialogFragment;
import com.torvavex.douyin.event.InputInviteEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.ui.AddShopInfoActivity;
import com.torvavex.douyin.ui.CuckooAuthActivity;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;
import com.torvavex.douyin.ui.CuckooLivePushSettingActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.LiveHistoryListActivity;
import com.torvavex.douyin.ui.OpenShopTextActivity;
import com.torvavex.douyin.ui.ShopGoodActivity;
import com.torvavex.douyin.ui.ShopInfoEditActivity;
import com.torvavex.douyin.ui.ShopOrderActivity;
import com.torvavex.douyin.ui.UserOrderActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.GlideUtils;
import com.torvavex.douyin.utils.IntentUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragmentNew extends CuckooBaseFragment {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fns_num)
    TextView fnsNum;
    @BindView(R.id.like_num)
    TextView likeNum;

    /**
     * Holds the last shop page reply. Each successful requestShopFragmentData replaces it and
     * setView reads it, so it stays null until the first reply arrives.
     */
    private ShopPageInfoBean shopPageInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page_new;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The ID text is set only once, when the view is built, not on each resume.
        tvUserId.setText("ID:" + SaveData.getInstance().getId());

    }

    @Override
    public void onResume() {
        super.onResume();

        // The request runs asynchronously, so the locally saved fields below appear first and the
        // server fields later. It is sent even when there is no saved user info and the method
        // returns early.
        requestShopFragmentData(0);
        UserInfoBean userInfoBean = SaveData.getInstance().getUserInfo();
        if (userInfoBean == null) {
            return;
        }
        // A null signature and an empty one both fall back to the fixed placeholder text.
        if (userInfoBean.getSignature() != null && !userInfoBean.getSignature().equals("")) {
            tvSign.setText(userInfoBean.getSignature());
        } else {
            tvSign.setText("本宝宝暂时还没想到个性签名~");
        }

        // Sex is converted to a number: 2 and 1 pick the two icons, and any other value, for
        // example 0, hides the icon.
        if (CuckooStringUtils.toInt(userInfoBean.getSex()) == 2) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_woman);
        } else if (CuckooStringUtils.toInt(userInfoBean.getSex()) == 1) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.mipmap.icon_man);
        } else {
            ivSex.setVisibility(View.GONE);
        }

        tvCity.setText(SaveAppData.getInstance().getCityName(SaveData.getInstance().getUserInfo().getCity() + ""));

        // This is the same check as onInputInviteEvent, so the button is also brought up to date
        // on every resume, not only when an event arrives.
        if (SharedPerferenceUtil.showInviteBtn()) {
            ivInvite.setVisibility(View.VISIBLE);
        } else {
            ivInvite.setVisibility(View.GONE);
        }


    }

    @Override
    public void onStart() {
        // Registration is attempted on every start, but unregistering happens only in onDestroy.
        // The isRegistered check keeps a repeated start from registering the fragment twice.
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputInviteEvent(InputInviteEvent event) {
        // The subscriber runs on the main thread, so it can change the view directly. It re-reads
        // the preference and uses nothing from the event itself.
        if (SharedPerferenceUtil.showInviteBtn()) {
            ivInvite.setVisibility(View.VISIBLE);
        } else {
            ivInvite.setVisibility(View.GONE);
        }
    }

    // viewId 0 only refreshes the page; any other id continues the action of the clicked view
    private void requestShopFragmentData(final int viewId) {

        // Fetches shop page info with the token. On a non-null result it stores the reply in
        // shopPageInfoBean and then branches on viewId. Only onSuccess is handled, so a failed
        // request or a null result leaves the page unchanged and the clicked action does nothing.
        CuckooApiUtils.gerShopPageInfo(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("requestGetUserInfo", response.body());
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String data = cuckooApiResultUtils.getResult(response.body());
                if (data != null) {
                    shopPageInfoBean = JSON.parseObject(data, ShopPageInfoBean.class);
                    if (shopPageInfoBean != null) {
                        UserInfoBean userInfoBean = CuckooModelUtils.getUserInfoModel();
                        // is_shop and marketing_type are copied into the user info and saved. The
                        // shop branches below read is_shop back through getUserInfoModel rather
                        // than from shopPageInfoBean, so they rely on this update.
                        userInfoBean.setIs_shop(shopPageInfoBean.getIs_shop());
                        userInfoBean.setMarketing_type(shopPageInfoBean.getMarketing_type());
                        SaveData.getInstance().saveData(userInfoBean);

                        switch (viewId) {
                            // Only the refresh path redraws the header; click paths act on the
                            // reply without calling setView.
                            case 0:
                                setView();
                                break;
                            case R.id.ll_create_live:
                                // Live creation continues only when marketing_type is above zero.
                                // For example, 1 leads on to the certification check, while 0 does
                                // nothing.
                                if (shopPageInfoBean.getMarketing_type() > 0) {
                                    createLive();
                                }
                                break;
                            case R.id.ll_apply_shop:
                                // is_shop -1 opens OpenShopTextActivity. 0, 1 and 2 open
                                // AddShopInfoActivity with that same value, and any other value
                                // opens nothing.
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == -1) {
                                    OpenShopTextActivity.start(getContext());
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 0) {
                                    AddShopInfoActivity.start(getActivity(),0);
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                                    AddShopInfoActivity.start(getActivity(),1);
                                } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 2) {
                                    AddShopInfoActivity.start(getActivity(),2);
                                }
                                break;
                            // The three management entries share one rule: only is_shop 1 opens
                            // the screen, and any other value shows the same toast.
                            case R.id.ll_shop_info:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1){
                                    ShopInfoEditActivity.start(getContext());
                                }else{
                                    ToastUtil.showShortToast("还未拥有商铺");
                                }
                                break;
                            case R.id.ll_good_manager:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                                    ShopGoodActivity.start(getContext());
                                }else{
                                    ToastUtil.showShortToast("还未拥有商铺");
                                }
                                break;
                            case R.id.ll_order_manager:
                                if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 1) {
                                    ShopOrderActivity.start(getContext());
                                }else{
                                    ToastUtil.showShortToast("还未拥有商铺");
                                }
                                break;
                        }
                    }

                }
            }
        });
    }

    private void setView() {
        GlideUtils.loadHeadImgToView(shopPageInfoBean.getHeadpic(),ivHead);
        tvName.setText(shopPageInfoBean.getNickname());
        tvStatus.setText(shopPageInfoBean.getMarketing_type_name());
        // Money fields are divided by 100 and shown with two decimals, so 12345 becomes ¥123.45.
        // Zero or a negative value shows ¥0.00 without formatting.
        tvIncome.setText("¥"+(shopPageInfoBean.getMoney_await()>0? String.format("%.2f", shopPageInfoBean.getMoney_await() / 100.0) : "0.00"));
        tvBlance.setText("¥"+(shopPageInfoBean.getMoney()>0? String.format("%.2f", shopPageInfoBean.getMoney() / 100.0) : "0.00"));
        // Concatenating with an empty string hands setText a string, whatever type getIncome
        // returns.
        tvTicket.setText("" + shopPageInfoBean.getIncome());
        tvGold.setText(shopPageInfoBean.getCoin());
        followNum.setText(shopPageInfoBean.getFollow_num());
        fnsNum.setText(shopPageInfoBean.getFan_num());
        likeNum.setText(shopPageInfoBean.getLikes_num());
    }

    /**
     * Checks certification state before going live. State 1 opens the live push settings screen;
     * any other state only shows a toast.
     */
    private void createLive() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String data = cuckooApiResultUtils.getResult(response.body());
                // isAdded: the user may have left the page before the reply.
                if (data != null && isAdded()) {
                    Log.d("lydata", data.toString());
                    IsCertificationBean isCertificationBean = JSON.parseObject(data, IsCertificationBean.class);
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
     * Checks certification state for the auth entry. State 1 and state 3 only show a toast, 0
     * opens CuckooAuthActivity, and 2 shows a confirm dialog whose right button opens the same
     * screen. Any other state does nothing.
     */
    private void get_is_certification() {
        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils = new CuckooApiResultUtils();
                String data = cuckooApiResultUtils.getResult(response.body());
                // This uses the same isAdded guard as createLive, because getString and getContext
                // need the fragment to be attached.
                if (data != null && isAdded()) {
                    Log.d("lydata", data.toString());

                    IsCertificationBean model = JSON.parseObject(data, IsCertificationBean.class);

                    if (model.getState() == 1) {
                        ToastUtil.showShortToast("已实名认证");
                    } else if (model.getState() == 3) {
                        ToastUtil.showShortToast(getString(R.string.state_apply));
                    } else if (model.getState() == 0) {
                        Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                        startActivity(intent);
                    } else if (model.getState() == 2) {
                        ConfirmDialog dialog = new ConfirmDialog(getContext()).setContent(getString(R.string.real_auth_is_not_pass)).setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                            @Override
                            public void onClickRight() {
                                Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onClickLeft() {

                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

    }

    /**
     * One handler serves every bound view. The shop and live-creation entries go through
     * requestShopFragmentData so that the decision uses fresh shop state, while the other entries
     * open their targets directly.
     */
    @OnClick({R.id.iv_head, R.id.iv_user_home, R.id.ll_all_order, R.id.ll_order_ready_pay, R.id.ll_order_ready_send, R.id.ll_order_ready_get, R.id.iv_invite, R.id.tv_setting
            , R.id.ll_create_live, R.id.ll_my_live, R.id.ll_auth, R.id.ll_apply_shop, R.id.rl_gold, R.id.ll_yun_cang, R.id.ll_client, R.id.ll_references, R.id.ll_promotion_name
            , R.id.ll_promotion, R.id.ll_good_manager, R.id.ll_order_manager, R.id.ll_order_back,R.id.ll_shop_info
            , R.id.rl_income, R.id.rl_blance, R.id.rl_ticket, R.id.ll_follow, R.id.ll_fans, R.id.ll_shop_collection,R.id.ll_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The head image and the home icon share one target: the home page of the saved user
            // id.
            case R.id.iv_user_home:
            case R.id.iv_head:
                IntentUtils.toJumpHomePageActivity(getActivity(), SaveData.getInstance().getId());
                break;
            case R.id.tv_setting:
                UIHelp.showSettingActivity(getContext());
                break;
            case R.id.iv_invite:
                CuckooInviteCodeDialogFragment dialogFragment = new CuckooInviteCodeDialogFragment();
                dialogFragment.show(getChildFragmentManager(),
                        "CuckooInviteCodeDialogFragment");
                break;

            // The money panels open web pages whose URLs come from the init data held by
            // CuckooApplication, each with its own fixed label.
            case R.id.rl_income:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"待收益",CuckooApplication.getInitBean().getVue_url().getWaiting_earning_url());
                break;
            case R.id.rl_blance:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"余额",CuckooApplication.getInitBean().getVue_url().getEarnings_url());
                break;
            case R.id.rl_gold:
                CuckooWebViewActivity.openH5Activity(getActivity(),true,"我的钱包",CuckooApplication.getInitBean().getVue_url().getCoin_url());
                break;
            case R.id.rl_ticket:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"票",CuckooApplication.getInitBean().getVue_url().getMyearnings_url());
                break;

            // Live creation does not start directly: the shop info is fetched again, and
            // createLive runs only if marketing_type allows it.
            case R.id.ll_create_live:
                requestShopFragmentData(R.id.ll_create_live);
                break;
            case R.id.ll_my_live:
            Intent intent = new Intent(getContext(), LiveHistoryListActivity.class);
            getContext().startActivity(intent);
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
                startActivity(new Intent(getContext(), CuckooMyCollectionActivity.class));
                break;
            case R.id.ll_order_back:
                UserOrderActivity.start(getActivity(),5);
                break;
            // The certification check runs straight away here, unlike live creation, which first
            // needs a positive marketing_type.
            case R.id.ll_auth:
                get_is_certification();
                break;
            case R.id.ll_client:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"我的客户",CuckooApplication.getInitBean().getVue_url().getCustomer_url());
                break;
            case R.id.ll_yun_cang:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"云仓",CuckooApplication.getInitBean().getVue_url().getGiving_url());

                break;
            case R.id.ll_references:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"我的推荐人",CuckooApplication.getInitBean().getVue_url().getSuperior_url());
                break;
            case R.id.ll_promotion_name:
                CuckooWebViewActivity.openH5Activity(getContext(),true,"推广名片",CuckooApplication.getInitBean().getVue_url().getRecommend_url());
                break;
            case R.id.ll_promotion:

                break;

            // Each order entry opens UserOrderActivity with its own fixed index: 0 to 3 here, and
            // 5 for ll_order_back.
            case R.id.ll_all_order:
                UserOrderActivity.start(getActivity(),0);
                break;
            case R.id.ll_order_ready_pay:
                UserOrderActivity.start(getActivity(),1);
                break;
            case R.id.ll_order_ready_send:
                UserOrderActivity.start(getActivity(),2);
                break;
            case R.id.ll_order_ready_get:
                UserOrderActivity.start(getActivity(),3);
                break;



            // Follow and fans open the same screen for the saved user id; only the boolean
            // differs, false for follow and true for fans.
            case R.id.ll_follow:
                CuckooFollowAndFansActivity.start(getActivity(),SaveData.getInstance().getId(),false);
                break;
            case R.id.ll_fans:
                CuckooFollowAndFansActivity.start(getActivity(),SaveData.getInstance().getId(),true);
                break;
            case R.id.ll_like:
                break;
        }
    }
}
