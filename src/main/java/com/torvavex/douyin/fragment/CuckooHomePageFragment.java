/*
 * Shows a user's profile page. It decides whose profile to show, builds a two-page pager of that
 * user's own videos and liked videos with custom tab views, then fetches profile data from the
 * server and fills the header, shop row, follow and message buttons and tab counts. Follow and
 * unfollow clicks call the API; on a non-null result they restyle the button and post a
 * FollowChangeEvent through EventBus. The fragment registers with EventBus in onStart and
 * unregisters in onDestroy, and the follow button's text doubles as the follow state.
 */
package com.torvavex.douyin.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseFragment;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.chat.ChatActivity;
import com.torvavex.douyin.dialog.UserShareDialogFragment;
import com.torvavex.douyin.event.BaseEvent;
import com.torvavex.douyin.event.FollowChangeEvent;
import com.torvavex.douyin.main.mine.view.MinePageVideoFragment;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.ui.CuckooFollowAndFansActivity;
import com.torvavex.douyin.ui.CuckooShopActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.CuckooStringUtils;
import com.torvavex.douyin.utils.CuckooUtils;
import com.torvavex.douyin.utils.DisplayUtils;
import com.torvavex.douyin.utils.TimeUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooHomePageFragment extends CuckooBaseFragment{
    @BindView(R.id.ic_shop)
    ImageView ic_shop;
    @BindView(R.id.tab)
    CustomTabLayout tabs;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.view_sex)
    View view_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_shop_good_sum)
    TextView tv_shop_good_sum;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fns_num)
    TextView fnsNum;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.user_address)
    TextView userAddress;
    private ViewPager viewPager;
    public static final String TO_USER_ID = "TO_USER_ID";
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    private TextView userBuguNo;
    @BindView(R.id.tv_like)
    TextView tvPraise;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;
    @BindView(R.id.line_shop)
    View line_shop;
    @BindView(R.id.mine_bg_layout)
    LinearLayout mineBgLayout;
    @BindView(R.id.user_head_pic)
    CircleImageView userHeadPic;
    @BindView(R.id.mine_user_nickname)
    TextView userDouyinName;
    @BindView(R.id.rl_top_menu)
    RelativeLayout rlTopMenu;
    @BindView(R.id.user_birthday)
    TextView userbirthday;
    @BindView(R.id.user_constellation)
    TextView userConstellation;
    @BindView(R.id.user_signature)
    TextView userSignature;
    @BindView(R.id.btn_follow)
    TextView btn_follow;
    @BindView(R.id.sendmessage)
    TextView btnSendMessage;
    /**
     * Tab label prefix with a trailing space; requestGetData appends another space and the count,
     * so a video_sum of 12 gives "我的作品  12" with two spaces.
     */
    private String videoTitle = "我的作品 ";
    private String likesTitle = "我的喜欢 ";
    /**
     * Order matters: index 0 is the works list and index 1 the likes list, matching tab indices 0
     * and 1 whose titles requestGetData rewrites.
     */
    private List<Fragment> videoFragmentList = new ArrayList<>();
    private ArrayList titleList;
    private FragAdapter userHomeFragAdapter;
    private MinePageVideoFragment likeVideoListFragment;
    private MinePageVideoFragment worksVideoListFragment;
    /**
     * Set once in initView and used by follow, unfollow and the chat identity; requestGetData does
     * not read it.
     */
    private String toUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cuckoo_home_page;
    }

    @Override
    public void initView(View view) {
        // With no target id stored on the application, the page falls back to the logged-in user's
        // own uid and shows their own videos.
        if (CuckooApplication.getTouserid() == null) {
            toUserId = CuckooModelUtils.getUserInfoModel().getUid();
        } else {
            toUserId = CuckooApplication.getTouserid();

        }
        viewPager = view.findViewById(R.id.viewPager);
        userBuguNo = view.findViewById(R.id.user_douyin_no);
        // Cleared first so that running initView again still leaves exactly two pages rather than
        // appending duplicates.
        videoFragmentList.clear();
        worksVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_OWN,toUserId);
        likeVideoListFragment = MinePageVideoFragment.newInstance(MinePageVideoFragment.VIDEO_LIKE,toUserId);
        videoFragmentList.add(worksVideoListFragment);
        videoFragmentList.add(likeVideoListFragment);
        initTabSegment();
    }

    /**
     * Builds the tabs in three steps: set up the tab layout with a placeholder adapter, swap in
     * the real video adapter, then replace each tab with an inflated main_tab view carrying the
     * collected title text.
     */
    private void initTabSegment() {
        List<Fragment> titleFragmentList = new ArrayList<Fragment>();
        titleList = new ArrayList();
        // Both placeholder titles use the works string with a count of 0; the real labels are
        // written later from the server counts.
        titleList.add(getString(R.string.works) + " " + 0);
        titleList.add(getString(R.string.works) + " " + 0);
        // The fragment list given here is empty while the title list holds two entries; this
        // adapter only serves to attach the tab layout to the pager.
        userHomeFragAdapter = new FragAdapter(getChildFragmentManager(), titleFragmentList);
        userHomeFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(userHomeFragAdapter);
        tabs.setupWithViewPager(viewPager);
        // Clears the tabs created from the placeholder adapter before the real adapter is set.
        tabs.removeAllTabs();
        viewPager.setAdapter(new FragAdapter(getChildFragmentManager(), videoFragmentList));
        List<String> mTabTitles = new ArrayList<>();
        // Collects the text of whatever tabs the layout holds after the video adapter is set; the
        // loop below creates one custom tab per collected text.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String tabTitle = tabs.getTabAt(i).getText().toString();
            mTabTitles.add(tabTitle);
        }
        // Removes the default tabs so only the custom-view tabs added below remain.
        tabs.removeAllTabs();
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                // If a tab has no custom view or lacks the line or title child, the exception is
                // swallowed and that tab simply keeps its old styling.
                try {
                    View line = tab.getCustomView().findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
                    title.setTextColor(getResources().getColor(R.color.white));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    View line = tab.getCustomView().findViewById(R.id.line);
                    line.setVisibility(View.GONE);
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.title);
                    title.setTextColor(getResources().getColor(R.color.color_999999));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        //设置tab指示器不可见
        tabs.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < mTabTitles.size(); i++) {
            CustomTabLayout.Tab tabLayout = tabs.newTab();
            View convertView = LayoutInflater.from(tabs.getContext())
                    .inflate(R.layout.main_tab, null);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            View line = (View) convertView.findViewById(R.id.line);
            line.setVisibility(View.GONE);
            title.setText(mTabTitles.get(i));
            // The first tab starts white and the rest gray, which matches the pager starting on
            // item 0 below.
            title.setTextColor(getResources().getColor(i == 0 ? R.color.white : R.color.color_999999));
            tabLayout.setCustomView(convertView);
            tabs.addTab(tabLayout);
        }

        //预加载两个Fragment
        viewPager.setOffscreenPageLimit(2);
        //设置从第一项开始显示
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void initData() {
        // onResume also calls requestGetData, so the profile is refetched every time the page
        // comes back to the foreground.
        requestGetData();
    }

    @Override
    @OnClick({R.id.back, R.id.home_page_share_iv, R.id.ll_follow, R.id.ll_fans, R.id.btn_follow, R.id.sendmessage,
            R.id.rl_shop, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.home_page_share_iv:
                // Sharing needs the loaded profile, so the click does nothing until the first
                // successful fetch.
                if (userInfo == null) break;
                UserShareDialogFragment shareDialogFragment = new UserShareDialogFragment(userInfo);
                shareDialogFragment.show(getChildFragmentManager(), "");
                break;
            case R.id.ll_follow:
                if(userInfo!=null){
                    CuckooFollowAndFansActivity.start(getActivity(), String.valueOf(userInfo.getUid()), false);
                }

                break;
            case R.id.ll_fans:
                if(userInfo!=null){
                    CuckooFollowAndFansActivity.start(getActivity(), String.valueOf(userInfo.getUid()), true);

                }
                break;
            case R.id.btn_follow:
                // The follow state is read back from the button text, so this string must match
                // exactly the text set in cancelFollow, clickFollow and requestGetData.
                if ("取消关注".equals(btn_follow.getText().toString())) {
                    cancelFollow();
                } else {
                    clickFollow();
                }
                break;
            case R.id.sendmessage:
                //发私信
                if (CuckooApplication.getInitBean().getIs_open_im() == 1) {
                    Intent intent1 = new Intent(getActivity(), ChatActivity.class);
                    // The conversation identity is the "bugu_" prefix plus the target uid, for
                    // example toUserId "42" gives "bugu_42".
                    String identify = "bugu_" + toUserId;
                    intent1.putExtra("identify", identify);//会话的id
                    intent1.putExtra("type", TIMConversationType.C2C);//会话类型
                    getActivity().startActivity(intent1);
                } else {
                    ToastUtil.showShortToast("暂不开放");
                }
                break;
            case R.id.rl_shop:
                //进入用户的店铺
                if (userInfo.getIs_shop() == 1) {
                    if (userInfo.getSid() > 0) {
                        Intent intent = new Intent(getContext(), CuckooShopActivity.class);
                        intent.putExtra("sid", userInfo.getSid() + "");
                        intent.putExtra("isMine",CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(userInfo.getUid())));
                        getContext().startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }



    /**
     * Sends a follow request for toUserId with the logged-in token; on a non-null parsed result it
     * switches the button to its unfollow style and reveals the message button.
     */
    private void clickFollow(){
        CuckooApiUtils.requestFollowUser(toUserId, CuckooModelUtils.getUserInfoModel().getToken(), new  StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils =new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                // A null result leaves the button text unchanged, so the next click tries to
                // follow again.
                if(result!=null){
                    btn_follow.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.VISIBLE);
                    btn_follow.setBackgroundResource(R.drawable.bg_mine_edit);
                    // 20dp side padding is used for the unfollow style, against 60dp for the
                    // follow style in cancelFollow and requestGetData.
                    btn_follow.setPadding(DisplayUtils.dp2px(20),0,DisplayUtils.dp2px(20),0);
                    btn_follow.setText("取消关注");

                    // Broadcasts the new follow state so other EventBus subscribers can update.
                    FollowChangeEvent event =new FollowChangeEvent();
                    event.setFollow(true);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }


    /**
     * Mirrors clickFollow: on a non-null result it restores the follow style, hides the message
     * button and posts a FollowChangeEvent with follow set to false.
     */
    private void cancelFollow(){
        CuckooApiUtils.cancelFollowUser(toUserId, CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils =new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if(result!=null){
                    btn_follow.setVisibility(View.VISIBLE);
                    btnSendMessage.setVisibility(View.GONE);
                    btn_follow.setBackgroundResource(R.drawable.btn_main_color_r20);
                    btn_follow.setPadding(DisplayUtils.dp2px(60),0,DisplayUtils.dp2px(60),0);
                    btn_follow.setText("关注");
                    FollowChangeEvent event =new FollowChangeEvent();
                    event.setFollow(false);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    public void onStart() {
        super.onStart();
        //注册事件通知
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than onStop, so events still reach the
        // fragment while it is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Converts sp to pixels using the current display metrics and truncates to int, for example
     * 14sp at a scaled density of 3.0 gives 42.
     */
    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    @Override
    public void fetchData() {
        super.fetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on resume means counts and follow state are fresh after returning from the
        // follow list, shop or chat screens.
        requestGetData();
    }

    /**
     * Stays null until the first successful fetch; the share, follow-list and fans click handlers
     * check it before use.
     */
    private UserCenterInfoBean userInfo = null;

    /**
     * Fetches the profile using the logged-in token and the application's target user id as given,
     * then fills every header view, the shop row, the buttons and both tab labels from the parsed
     * UserCenterInfoBean.
     */
    public void requestGetData(){
        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(),CuckooApplication.getTouserid(),new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooApiResultUtils cuckooApiResultUtils =new CuckooApiResultUtils();
                String result = cuckooApiResultUtils.getResult(response.body());
                if(result!=null){
                    // The response can arrive after the fragment is detached; getString and
                    // getResources need it attached, so the whole update is skipped then.
                    if (isAdded()) {
                        userInfo = JSON.parseObject(result, UserCenterInfoBean.class);
                        // The same headpic URL is loaded into both the avatar and the header
                        // background, each with its own fallback image.
                        CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), userHeadPic, R.mipmap.default_image);
                        CuckooUtils.loadNetAndErrorImg(userInfo.getHeadpic(), iv_bg, R.mipmap.my_header_bg);
                        userDouyinName.setText(userInfo.getNickname());
                        userBuguNo.setText(getResources().getString(R.string.id_name) + userInfo.getUid());
                        if (userInfo.getSignature() == null || userInfo.getSignature().equals("")) {
                            userSignature.setText(getString(R.string.not_sign));
                        } else {
                            userSignature.setText(userInfo.getSignature());
                        }
                        tv_age.setText(TimeUtils.getAgeFromBirthTime(userInfo.getBirthday())+"");
                        // Sex 2 gets the girl icon and 1 the boy icon; any other value leaves
                        // view_sex with its current background.
                        if (CuckooStringUtils.toInt(userInfo.getSex()) == 2) {
                            view_sex.setBackgroundResource(R.mipmap.ic_girl_age);

                        } else if (CuckooStringUtils.toInt(userInfo.getSex()) == 1) {
                            view_sex.setBackgroundResource(R.mipmap.ic_boy_age);
                        }
                        if (userInfo.getIs_shop() == 1) {
                            rl_shop.setVisibility(View.VISIBLE);
                            line_shop.setVisibility(View.VISIBLE);
                            CuckooUtils.loadNetAndErrorImg(userInfo.getShop_log(), ic_shop, R.mipmap.default_image);
                            tv_shop.setText(userInfo.getShop_title());
                            tv_shop_good_sum.setText("共" + userInfo.getShop_sum() + "件商品");
                        } else {
                            rl_shop.setVisibility(View.GONE);
                            line_shop.setVisibility(View.GONE);
                        }
                        // City id 0 means no city and shows the not_city text; otherwise the id is
                        // converted to a string and looked up by name.
                        if (userInfo.getCity() == 0) {

                            userAddress.setText(getString(R.string.not_city));
                        } else {
                            userAddress.setText(SaveAppData.getInstance().getCityName(userInfo.getCity()+""));
                        }
                        if (userInfo.getIs_vip() == 1) {
                            iv_vip.setImageResource(R.mipmap.ic_is_vip);
                        } else {
                            iv_vip.setImageResource(R.mipmap.ic_vip_not);
                        }

                        // A null birthday or the "0000-00-00" placeholder hides the constellation;
                        // nothing in this class makes that view visible again later.
                        if (userInfo.getBirthday() == null) {
                            userConstellation.setText("");
                            userConstellation.setVisibility(View.GONE);
                        } else {
                            if (!userInfo.getBirthday().equals("0000-00-00")) {
                                userConstellation.setText(TimeUtils.getConstellations(userInfo.getBirthday()));
                            } else {
                                userConstellation.setText("");
                                userConstellation.setVisibility(View.GONE);
                            }
                        }
                        followNum.setText(String.valueOf(userInfo.getFollow_count()));
                        fnsNum.setText(String.valueOf(userInfo.getFans_count()));
                        likeNum.setText(String.valueOf(userInfo.getLike_count()));


                        // Comparing uids as strings detects the user's own profile, where both the
                        // follow and message buttons are hidden.
                        if (CuckooModelUtils.getUserInfoModel().getUid().equals(String.valueOf(userInfo.getUid()))) {
                            //自己
                            btn_follow.setVisibility(View.GONE);
                            btnSendMessage.setVisibility(View.GONE);
                        } else {
                            // An is_follow value of 2 or 3 counts as followed; any other value,
                            // including text that does not parse, shows the plain follow button.
                            if (CuckooStringUtils.toInt(userInfo.getIs_follow()) == 2 || CuckooStringUtils.toInt(userInfo.getIs_follow()) == 3) {
                                //已关注 显示取关 发私信
                                btn_follow.setVisibility(View.VISIBLE);
                                btnSendMessage.setVisibility(View.VISIBLE);
                                btn_follow.setBackgroundResource(R.drawable.bg_mine_edit);
                                btn_follow.setPadding(DisplayUtils.dp2px(20), 0, DisplayUtils.dp2px(20), 0);
                                btn_follow.setText("取消关注");
                            } else {
                                //未关注 只显示关注
                                btn_follow.setVisibility(View.VISIBLE);
                                btnSendMessage.setVisibility(View.GONE);
                                btn_follow.setBackgroundResource(R.drawable.btn_main_color_r20);
                                btn_follow.setPadding(DisplayUtils.dp2px(60), 0, DisplayUtils.dp2px(60), 0);
                                btn_follow.setText("关注");
                            }
                        }
                        ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).setText(videoTitle + " " + userInfo.getVideo_sum());
                        ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.title)).setText(likesTitle + " " + userInfo.getLike_sum());
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
