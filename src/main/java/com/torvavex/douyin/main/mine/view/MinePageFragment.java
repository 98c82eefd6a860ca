/*
 * Shows the signed-in user's own profile page: a header with avatar, nickname, counters, a shop
 * card and a VIP badge, above a two-page ViewPager of video lists for own videos and liked videos.
 * initView builds both list fragments for the cached uid and replaces the tabs with custom ones.
 * initData creates the presenter and calls fetchData, which sends the profile request and the VIP
 * request in parallel. Their OkGo callbacks fill the views and store the parsed profile in
 * userInfo, which the click handlers read later. EventBus events delivered on the main thread
 * repeat these loads after refresh, delete and VIP purchase events.
 */
package com.torvavex.douyin.main.mine.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.IsCertificationBean;
import com.torvavex.douyin.dialog.BuyVipDialog;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.event.BuyVipEvent;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.event.RefreshMinePageEvent;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.mine.bean.MinePageBean;
import com.torvavex.douyin.main.mine.presenter.MinePagePresenter;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;
import com.torvavex.douyin.model.CuckooUserIsVipBean;
import com.torvavex.douyin.ui.AddShopInfoActivity;
import com.torvavex.douyin.ui.CuckooAuthActivity;
import com.torvavex.douyin.ui.CuckooCommunityActivity;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;
import com.torvavex.douyin.ui.CuckooMsgPraiseActivity;
import com.torvavex.douyin.ui.CuckooMyCollectionActivity;
import com.torvavex.douyin.ui.CuckooShopActivity;
import com.torvavex.douyin.ui.CuckooWalletActivity;
import com.torvavex.douyin.ui.CuckooWebViewActivity;
import com.torvavex.douyin.ui.StartChatActivity;
import com.torvavex.douyin.ui.UserOrderActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.LogUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.utils.UIHelp;
import com.torvavex.douyin.widget.action.PopActionClickListener;
import com.torvavex.douyin.widget.action.PopMenu;
import com.torvavex.douyin.widget.action.PopMenuAction;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile header data comes from direct CuckooApiUtils requests made in this class, so the
 * MinePageViewInterface callbacks are not the route by which the page is filled.
 */
public class MinePageFragment extends CuckooBaseFragment implements MinePageViewInterface {

    /**
     * Views below are injected by ButterKnife from fragment_mine_page; getUserInfo writes to them
     * only while isAdded() is true.
     */
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fns_num)
    TextView fnsNum;

    /**
     * The shop card views are only written when the loaded profile has is_shop == 1; otherwise
     * they keep whatever the layout gives them.
     */
    @BindView(R.id.ic_shop)
    ImageView ic_shop;

    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_shop_good_sum)
    TextView tv_shop_good_sum;

    /**
     * tvIsVip text comes from the locally stored VIP expiry time, while the iv_vip icon comes from
     * the server check in checkVip, so the two can be set from different sources.
     */
    @BindView(R.id.tv_isvip)
    TextView tvIsVip;

    @BindView(R.id.mine_bg_layout)
    LinearLayout mineBgLayout;
    @BindView(R.id.mine_user_nickname)
    TextView mineUserNickname;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.user_head_pic)
    CircleImageView userHeadPic;
    @BindView(R.id.user_signature)
    TextView userSignature;
    @BindView(R.id.user_douyin_no)
    TextView userDouyinNo;
    @BindView(R.id.like_num)
    TextView likeNum;
    /**
     * Each tab holds a custom view from main_tab with a TextView R.id.title; getUserInfo rewrites
     * the titles of tabs 0 and 1 through those views.
     */
    @BindView(R.id.tab)
    CustomTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_more)
    ImageView iv_more;


    @BindView(R.id.user_constellation)
    TextView userConstellation;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_birthday)
    TextView userBirthday;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.view_sex)
    View view_sex;


    /**
     * Reused only by the shop branch of onClick to open the shop page.
     */
    private Intent intent;

    /**
     * 我的作品
     */
    private MinePageVideoFragment worksVideoListFragment;
    /**
     * 我的喜欢
     */
    private MinePageVideoFragment likeVideoListFragment;
    /**
     * Placeholder titles handed to the adapter; setupWithViewPager builds its first tabs from them
     * before they are rebuilt as custom tabs.
     */
    private ArrayList titleList;

    /**
     * Page order is fixed: index 0 is the user's own videos, index 1 the liked videos, matching
     * the tab titles and the tab indexes used in getUserInfo.
     */
    private List<Fragment> videoFragmentList = new ArrayList<>();
    private FragAdapter userHomeFragAdapter;

    /**
     * Looked up again in initView by the same id that mViewPager is bound to, and used for all
     * pager setup.
     */
    private ViewPager viewPager;
    private QMUIListPopup mPopup;

    /**
     * Read only in initView, so showBack must be called before the view is created; false shows
     * the more button and hides the back arrow.
     */
    private boolean isShowBack = false;
    private View view;


    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; its ids must match every @BindView and @OnClick id
        // in this class.
        return R.layout.fragment_mine_page;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Direct lookup of the pager, which initTabSegment configures.
        viewPager = view.findViewById(R.id.viewPager);
        // The uid comes from the cached login model, so both lists query the signed-in user even
        // before the profile request returns.
        String uid= CuckooModelUtils.getUserInfoModel().getUid();
        worksVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_OWN, uid);
        likeVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_LIKE, uid);
        // The list is a field that outlives the view; clearing it keeps the adapter at exactly two
        // pages if initView runs again for the same fragment instance.
        videoFragmentList.clear();
        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);
        // With the back arrow visible the more menu is hidden, and the other way round, so only
        // one of the two header buttons is shown.
        if (isShowBack) {
            iv_back.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.GONE);
            iv_more.setVisibility(View.VISIBLE);

        }
        initTabSegment();
    }

    /**
     * Lets setupWithViewPager create tabs from the adapter titles, copies their texts, removes
     * them and re-adds the same number of tabs with a main_tab custom view, so that colors and the
     * line view can be controlled per tab.
     */
    private void initTabSegment() {
        titleList = new ArrayList();
        // The trailing 0 counts are placeholders; getUserInfo replaces them with video_sum and
        // like_sum once the profile arrives.
        titleList.add("我的作品 0");
        titleList.add("我的喜欢 0");
        userHomeFragAdapter = new FragAdapter(getChildFragmentManager(), videoFragmentList);
        userHomeFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(userHomeFragAdapter);
        tabs.setupWithViewPager(viewPager);

        ArrayList<String> titles = new ArrayList<>();
        // Texts must be copied before removeAllTabs, because the removed tabs are not available
        // afterwards.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        tabs.removeAllTabs();
        // Selection is shown only by text color: white for the selected tab, color_999999 for
        // others, with the line view hidden in both states.
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                // Any exception, for example from a tab without a custom view, is swallowed and
                // the tab keeps its previous colors.
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.white));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.color_999999));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {
            }
        });

        // Height 0 hides the built-in indicator, leaving the text color as the only selection cue.
        tabs.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();
            View customView = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView title = customView.findViewById(R.id.title);
            customView.findViewById(R.id.line).setVisibility(View.GONE);
            title.setText(titles.get(i));
            // Tab 0 starts white because the pager is set to page 0 below; the two initial states
            // must agree.
            title.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_999999));
            tab.setCustomView(customView);
            tabs.addTab(tab);
        }
        // With only two pages, a limit of 2 keeps both list fragments alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, true);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts, and EventBus refuses a second registration
        // of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens in onDestroy rather than onStop, so events are still received
        // while the fragment is stopped.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter receives this fragment as its view interface.
        presenter = new MinePagePresenter(this);
        // On the first call userInfo is still null, since the profile request has not been sent
        // yet.
        LogUtils.d("=======> "+userInfo);
        fetchData();
    }

    /**
     * Sends both requests without waiting; their responses may arrive in either order and update
     * separate views.
     */
    @Override
    public void fetchData() {
        getUserInfo();
        checkVip(false);
    }


    /**
     * Reloads the header data and both video lists together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMinePageEvent(RefreshMinePageEvent event) {
        fetchData();
        worksVideoListFragment.requestGetData(false);
        likeVideoListFragment.requestGetData(false);
    }

    /**
     * Same reload as the refresh event, so the counts and lists reflect a deleted video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent event) {
        fetchData();
        worksVideoListFragment.requestGetData(false);
        likeVideoListFragment.requestGetData(false);
    }

    /**
     * isClick is true only for a tap on iv_vip. Example: is_vip == 1 sets ic_is_vip; any other
     * value sets ic_vip_not, and only when isClick is true also opens BuyVipDialog.
     */
    private void checkVip(boolean isClick) {
        CuckooApiUtils.get_is_vip(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                // A null result from getResult leaves the icon unchanged and shows no dialog.
                String result = apiResultUtils.getResult(response.body());
                if (result != null) {
                    // The whole response body is parsed here, with the flag read from its data
                    // object, unlike getUserInfo which parses the extracted result.
                    CuckooUserIsVipBean bean = JSON.parseObject(response.body(), CuckooUserIsVipBean.class);
                    if (bean.getData().getIs_vip() == 1) {
                        iv_vip.setImageResource(R.mipmap.ic_is_vip);
                    } else {
                        iv_vip.setImageResource(R.mipmap.ic_vip_not);
                        if (isClick)
                            new BuyVipDialog(getActivity()).show(getChildFragmentManager(), "BuyVipDialog");
                    }
                }

            }

            // Errors only get the base callback handling; the icon keeps its current state.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Passing false refreshes the icon without reopening the purchase dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyVipEvent(BuyVipEvent event) {
        checkVip(false);
    }

    /**
     * Must be called before the view is created to affect which header button is shown.
     */
    public void showBack(boolean showBack) {
        this.isShowBack = showBack;
    }


    /**
     * Null until the first successful profile response; onClick reads it for follow, fans and
     * shop.
     */
    private UserInfoBean userInfo;

    /**
     * Fetches the profile with the cached token and uid, fills the header and tab titles when the
     * fragment is still added, then saves the bean through SaveData even when it is not.
     */
    private void getUserInfo() {
        CuckooApiUtils.requestGetUserInfo(
                CuckooModelUtils.getUserInfoModel().getToken(),
                CuckooModelUtils.getUserInfoModel().getUid(),
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw response body at error level for every successful response.
                        Log.e("requestGetUserInfo", response.body());
                        CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                        String result = apiResultUtils.getResult(response.body());
                        if (result != null) {
                            // Parses the extracted result rather than the raw body.
                            userInfo = JSON.parseObject(result, UserInfoBean.class);
                            if (userInfo != null) {
                                // The response can arrive after the fragment is detached; the view
                                // updates are skipped then, but the caching below still runs.
                                if (isAdded()) {
                                    CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), ivHeader, R.mipmap.my_header_bg);
                                    CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), userHeadPic, R.mipmap.my_header_bg);
                                    mineUserNickname.setText(userInfo.getNickname());
                                    userDouyinNo.setText(userInfo.getFormatId());
                                    if (!TextUtils.isEmpty(userInfo.getSignature())) {
                                        userSignature.setText(userInfo.getSignature());
                                    } else {
                                        userSignature.setText(getString(R.string.sign_empty_hint));
                                    }
                                    // Appending "" turns the int into text, so setText does not
                                    // treat the number as a resource id.
                                    likeNum.setText(userInfo.getLike_count() + "");
                                    fnsNum.setText(userInfo.getFans_count() + "");
                                    followNum.setText(userInfo.getFollow_count() + "");
                                    // The age is computed from the birthday string by TimeUtils.
                                    tv_age.setText(TimeUtils.getAgeFromBirthTime(userInfo.getBirthday()) + "");
                                    // Sex 2 selects the girl icon and 1 the boy icon; any other
                                    // value leaves view_sex's background unchanged.
                                    if (CuckooStringUtils.toInt(userInfo.getSex()) == 2) {
                                        view_sex.setBackgroundResource(R.mipmap.ic_girl_age);
                                    } else if (CuckooStringUtils.toInt(userInfo.getSex()) == 1) {
                                        view_sex.setBackgroundResource(R.mipmap.ic_boy_age);
                                    }

                                    if (userInfo.getIs_shop() == 1) {
                                        CuckooUtils.loadNetAndErrorImg(userInfo.getShop_log(), ic_shop, R.mipmap.default_image);
                                        tv_shop.setText(userInfo.getShop_title());
                                        tv_shop_good_sum.setText("共" + userInfo.getShop_sum() + "件商品");

                                    }
                                    // The stored VIP time is in seconds and is multiplied by 1000
                                    // to compare with milliseconds. Example: "1000" becomes
                                    // 1,000,000 ms, already passed, so the text is normal_user. An
                                    // empty value also gives normal_user, and Long.parseLong needs
                                    // a numeric string.
                                    if (TextUtils.isEmpty(SharedPerferenceUtil.getVipTime())) {
                                        tvIsVip.setText(getString(R.string.normal_user));
                                    } else {
                                        if (System.currentTimeMillis() < Long.parseLong(SharedPerferenceUtil.getVipTime()) * 1000) {
                                            tvIsVip.setText(getString(R.string.vip));
                                        } else {
                                            tvIsVip.setText(getString(R.string.normal_user));
                                        }
                                    }
                                    // City 0 shows the empty-address placeholder; any other id is
                                    // looked up as a string in SaveAppData.
                                    if (userInfo.getCity() != 0) {
                                        userAddress.setText(SaveAppData.getInstance().getCityName(userInfo.getCity() + ""));
                                    } else {
                                        userAddress.setText(getString(R.string.empty_user_address));
                                    }
                                    if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                                        userBirthday.setVisibility(View.GONE);
                                        userBirthday.setText(userInfo.getBirthday());
                                    } else {
                                        userBirthday.setVisibility(View.GONE);
                                    }
                                    ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).setText("我的作品 " + userInfo.getVideo_sum());
                                    ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.title)).setText("我的喜欢 " + userInfo.getLike_sum());
                                }
                                // Sig and token are copied from the cached login model before
                                // saving, so the stored record keeps the session values alongside
                                // the refreshed profile.
                                userInfo.setSig(CuckooModelUtils.getUserInfoModel().getSig());
                                userInfo.setToken(CuckooModelUtils.getUserInfoModel().getToken());
                                SaveData.getInstance().saveData(userInfo);
                            }
                        }
                    }

                    // Failures only get the base callback handling; the previous header contents
                    // and userInfo stay as they are.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    //数据请求
    private MinePagePresenter presenter;

    @Override
    public void onGetUserInfoFailed() {

    }

    @Override
    public void onGetUserInfoSuccess(MinePageBean bean) {

    }

    /**
     * ButterKnife routes every listed id to this method; ids without a case reach the default
     * branch.
     */
    @Override
    @OnClick({R.id.iv_more, R.id.rl_setting, R.id.rl_wallet, R.id.tv_edit, R.id.mine_btn_more,
            R.id.iv_back, R.id.ll_follow, R.id.ll_like, R.id.ll_fans, R.id.iv_vip, R.id.rl_shop,
            R.id.rl_invite_friends,R.id.iv_game,R.id.ll_friend,R.id.ll_community,R.id.ll_wallet,R.id.ll_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                showMoreMenu(v);
                break;
            case R.id.rl_setting:
                openSetting();
                break;
            case R.id.rl_invite_friends:
                // Both web pages take their URLs from the application's init bean.
                CuckooWebViewActivity.openH5Activity(getActivity(),true,getString(R.string.invite_user),CuckooApplication.getInitBean().getInvite_url());
                break;
            case R.id.iv_game:
                CuckooWebViewActivity.openH5Activity(getContext(),true,getString(R.string.red_bag_game),CuckooApplication.getInitBean().getPalace_url());
                break;
            case R.id.ll_community:
               startActivity(new Intent(getActivity(), CuckooCommunityActivity.class));
                break;
            case R.id.ll_wallet:
                openWallet();
                break;
            case R.id.mine_btn_more:
                clickEditList();
                break;
            case R.id.ll_edit:
                openProfile();
                break;
            // The back arrow is only visible when showBack(true) was called, and it finishes the
            // hosting activity.
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            // userInfo is null until the first profile request succeeds. The follow, fans and shop
            // cases do nothing until it is loaded.
            case R.id.ll_follow:
                if (userInfo == null) break;
                CuckooFollowAndFansActivity.start(getActivity(), userInfo.getUid(), false);
                break;
            case R.id.ll_like:
                startActivity(new Intent(getActivity(), CuckooMsgPraiseActivity.class));
                break;
            case R.id.ll_fans:
                if (userInfo == null) break;
                CuckooFollowAndFansActivity.start(getActivity(), userInfo.getUid(), true);
                break;
            case R.id.iv_vip:
                // Passing true makes checkVip open the purchase dialog if the user is not VIP.
                checkVip(true);
                break;
            case R.id.rl_shop:
                if (userInfo == null) break;
                // An existing shop (is_shop 1 and sid above 0) opens the shop page with sid as a
                // string; isMine compares the cached uid with userInfo's uid as strings. Otherwise
                // the apply flow below runs.
                if (userInfo.getIs_shop() == 1 && userInfo.getSid() > 0) {
                    this.intent = new Intent(getContext(), CuckooShopActivity.class);
                    this.intent.putExtra("sid", userInfo.getSid() + "");
                    this.intent.putExtra("isMine", CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(userInfo.getUid())));
                    getContext().startActivity(this.intent);
                } else {// 开通店铺，申请页
                    // This branch reads is_shop from the cached login model, not from userInfo: 0
                    // and 2 open the application page with that value, and any other value
                    // continues to the real-name checks.
                    if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 0) {
                        AddShopInfoActivity.start(getActivity(), 0);
                    } else if (CuckooModelUtils.getUserInfoModel().getIs_shop() == 2) {
                        AddShopInfoActivity.start(getActivity(), 2);
                    } else if (CuckooApplication.getInitBean().getIs_autonym() == 1) {
                        CuckooApiUtils.requestIsCertification(CuckooModelUtils.getUserInfoModel().getToken(
                        ), new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                CuckooApiResultUtils apiResultUtils = new CuckooApiResultUtils();
                                String result = apiResultUtils.getResult(response.body());
                                if (result != null) {
                                    Log.d("lydata", result.toString());
                                    IsCertificationBean isCertificationBean = JSON.parseObject(result, IsCertificationBean.class);
                                    // State 1 opens the application page with -1, state 3 shows a
                                    // toast, and any other state shows a confirm dialog whose
                                    // right button opens CuckooAuthActivity.
                                    if (isCertificationBean.getState() == 1) {
                                        AddShopInfoActivity.start(getContext(), -1);
                                    } else {
                                        if (isCertificationBean.getState() == 3) {
                                            ToastUtil.showShortToast("实名认证审核中,请稍后再试");
                                        } else {
                                            // State 2 uses the real_auth_is_not_pass string; other
                                            // states use the inline prompt text.
                                            new ConfirmDialog(getContext()).setContent(isCertificationBean.getState() == 2 ? getString(R.string.real_auth_is_not_pass) : "请先进行实名认证")
                                                    .setContentTextBold()
                                                    .showTitle()
                                                    .setRightButtonTextColor(getResources().getColor(R.color.main_color))
                                                    .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                                                        @Override
                                                        public void onClickRight() {
                                                            Intent intent = new Intent(getContext(), CuckooAuthActivity.class);
                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onClickLeft() {

                                                        }
                                                    })
                                                    .show();
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        AddShopInfoActivity.start(getContext(), -1);
                    }
                }
                break;

            case R.id.ll_friend:
                // Opens the chat starter with isFriend set to true.
                Intent intent = new Intent(getActivity(), StartChatActivity.class);
                intent.putExtra("isFriend", true);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private PopMenu popMenu;

    /**
     * The menu is built once, anchored to the view from the first call, and reused afterward; it
     * offers settings, collection and orders.
     */
    private void showMoreMenu(View v) {
        if (popMenu == null) {
            List<PopMenuAction> actionList = new ArrayList<>();
            PopMenuAction action = new PopMenuAction();
            action.setIconResId(R.mipmap.ic_menu_setting);
            action.setActionName("设置");
            action.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object tag) {
                    UIHelp.showSettingActivity(getContext());
                }
            });
            actionList.add(action);

            action = new PopMenuAction();
            action.setIconResId(R.mipmap.ic_menu_colection);
            action.setActionName("我的收藏");
            action.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object tag) {
                    Intent intent = new Intent(getContext(), CuckooMyCollectionActivity.class);
                    startActivity(intent);
                }
            });
            actionList.add(action);

            action = new PopMenuAction();
            action.setIconResId(R.mipmap.ic_menu_order);
            action.setActionName("我的订单");
            action.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object tag) {
                    UserOrderActivity.start(getActivity(), 0);
                }
            });
            actionList.add(action);

            popMenu = new PopMenu(getActivity(), v, actionList);
        }
        popMenu.show();
    }

    /**
     * Item positions 0, 1 and 2 map to profile, wallet and settings, so the order of
     * R.array.user_center_page_more must match this switch.
     */
    private void clickEditList() {
        new MaterialDialog.Builder(getContext())
                .itemsColorRes(R.color.black)
                .items(R.array.user_center_page_more)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Positions beyond 2 reach the default branch and do nothing.
                        switch (position) {
                            case 0:
                                openProfile();
                                break;
                            case 1:
                                openWallet();
                                break;
                            case 2:
                                openSetting();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();

    }

    /**
     * Starts the wallet through the hosting activity returned by getActivity().
     */
    private void openWallet() {
        Intent intent = new Intent(getActivity(), CuckooWalletActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * Shared by the settings row click and the dialog item at position 2.
     */
    private void openSetting() {
        UIHelp.showSettingActivity(getContext());
    }

    /**
     * Shared by ll_edit and the dialog item at position 0.
     */
    public void openProfile() {
        UIHelp.showProfileActivity(getContext());
    }

    /**
     * Adds nothing to the base behavior; EventBus stays registered until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
