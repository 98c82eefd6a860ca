/*
 * Shows one user's follow and fans lists as two swipeable pages under a custom tab strip, with the
 * tab titles carrying the counts. The screen is launched through start, which puts the uid and
 * isFans extras that initView reads; isFans picks the opening page. onResume calls requestGetData,
 * which fetches the user's profile, sets the nickname title and rewrites both tab titles with the
 * server counts. For the signed-in user's own uid, EventBus count-change events also rewrite the
 * tabs locally, but only once userInfo from that request is present.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.UserCenterInfoBean;
import com.torvavex.douyin.dialog.CuckooDialogHelp;
import com.torvavex.douyin.event.FansNumChangeEvent;
import com.torvavex.douyin.event.FollowNumChangeEvent;
import com.torvavex.douyin.fragment.UserFollowAndFansFragment;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CuckooFollowAndFansActivity extends CuckooBaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;

    @BindView(R.id.roll_view_view_page)
    QMUIViewPager viewPager;

    @BindView(R.id.tab)
    CustomTabLayout tabs;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Page order is shared with titleList and with the tab indexes used later: 0 is follow and 1
     * is fans.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragAdapter mFragAdapter;
    private String uid;
    private boolean isFans;
    /**
     * Last profile returned by the server; it stays null until the first successful request, and
     * the event handlers check for that.
     */
    private UserCenterInfoBean userInfo;
    /**
     * 是否已经请求过用户信息
     */
    private boolean isInited=false;

    /**
     * 初始化View
     */
    @Override
    protected void initView()
    {
        getTopBar().setVisibility(View.VISIBLE);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        uid = getIntent().getStringExtra("uid");
        isFans = getIntent().getBooleanExtra("isFans",false);

        // The back button gets a plain listener here, because this activity's binding attaches no
        // click handler.
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CuckooFollowAndFansActivity.this.finish();
            }
        });

        initTopBarAndViewPager();
    }

    private void initTopBarAndViewPager() {

        fragmentList.clear();
        // Both pages are built for the same uid, follow first and fans second.
        fragmentList.add(UserFollowAndFansFragment.newInstance(uid,UserFollowAndFansFragment.INDEX_FOLLOW));
        fragmentList.add(UserFollowAndFansFragment.newInstance(uid,UserFollowAndFansFragment.INDEX_FANS));

        titleList.clear();
        // Placeholder titles with a count of 0 until requestGetData replaces them.
        titleList.add("\u5173\u6ce8 0");
        titleList.add("\u7c89\u4e1d 0");

        mFragAdapter = new FragAdapter(getSupportFragmentManager(),fragmentList);
        mFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mFragAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles; their text is read back
        // below so the tabs can be rebuilt with custom views.
        tabs.setupWithViewPager(viewPager);

        //保存tab标题
        ArrayList<String> tabsNumList = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String ssf = tabs.getTabAt(i).getText().toString();//获取tab标题
            tabsNumList.add(ssf);
        }

        // The default tabs are dropped so each can be re-added with the main_tab layout, which
        // holds a title and an underline view.
        tabs.removeAllTabs();
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab)
            {
                // Any exception here, such as one from a tab without a custom view, is caught and
                // ignored so the listener itself does not throw.
                try
                {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.VISIBLE);
                    ((TextView)tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.white));

                }catch (Exception e){

                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab)
            {
                try
                {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    ((TextView)tab.getCustomView().findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.color_999999));

                }catch (Exception e){

                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab)
            {

            }
        });
        // The built-in indicator is hidden; the line view inside each custom tab plays that role.
        tabs.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabsNumList.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();
            View view = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView tvTitle = view.findViewById(R.id.title);
            View line = view.findViewById(R.id.line);
            // Tab 0 gets the selected look up front; later selection changes are restyled by the
            // listener above.
            line.setVisibility(i==0?View.VISIBLE:View.GONE);
            tvTitle.setText(tabsNumList.get(i));
            tvTitle.setTextColor(getResources().getColor(i==0? R.color.white:R.color.color_999999));
            tab.setCustomView(view);
            tabs.addTab(tab);
        }
        // A limit of 2 keeps both pages loaded, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        if(isFans)
            viewPager.setCurrentItem(1,true);
        else
            viewPager.setCurrentItem(0,true);
    }

    public void requestGetData(){
        // The wait dialog is hidden on both success and error.
        CuckooDialogHelp.showWaitDialog(this);

        CuckooApiUtils.requestGetUserInfo(CuckooModelUtils.getUserInfoModel().getToken(), uid, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response) {
                CuckooDialogHelp.hideWaitDialog();

                CuckooApiResultUtils<String> resultUtils = new CuckooApiResultUtils<>();
                String result = resultUtils.getResult(response.body());
                // A null result closes the screen. Otherwise the nickname and both counts are
                // shown; a follow_count of 12, for example, makes tab 0 read the follow label
                // followed by " 12".
                if (result != null) {

                    userInfo = JSON.parseObject(result, UserCenterInfoBean.class);

                    tv_title.setText(userInfo.getNickname());

                    ((TextView)tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).setText("\u5173\u6ce8 "+userInfo.getFollow_count());
                    ((TextView)tabs.getTabAt(1).getCustomView().findViewById(R.id.title)).setText("\u7c89\u4e1d "+userInfo.getFans_count());
                } else {
                    finish();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                CuckooDialogHelp.hideWaitDialog();
            }
        });
    }
    /**
     * 初始化监听事件
     */
    @Override
    protected void initSet() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 返回当前Layout的id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 看自己时每次都刷新，看别人只在首次进入时刷新
         */
        if (uid.equals(CuckooModelUtils.getUserInfoModel().getUid())||!isInited){
            requestGetData();
            isInited=true;
        }

    }

    /**
     * Launch helper; the extras it sets are where initView reads uid and isFans from.
     */
    public static void start(Context context,String uid,boolean isFans)
    {
        Intent intent = new Intent(context,CuckooFollowAndFansActivity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("isFans",isFans);
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowNumChangeEvent event){
        /**
         * 判断当前是否是自己的界面，如果是他人界面。就不用更新自己关注数目。只有更新自己的列表时候才更新
         */
        boolean selfCenter = uid.equals(CuckooModelUtils.getUserInfoModel().getUid());
        if(!selfCenter)
            return;

        // Event handlers already run on the main thread, so runOnUiThread executes this
        // immediately. The count is only updated once userInfo has been loaded.
        if(userInfo == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new count is stored in userInfo as well, so the object holds the same value
                // that tab 0 shows.
                userInfo.setFollow_count(String.valueOf(event.getFollowNum()));
                ((TextView)tabs.getTabAt(0).getCustomView().findViewById(R.id.title)).setText("\u5173\u6ce8 "+userInfo.getFollow_count());
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansNumChangeEvent event){
        /**
         * 判断当前是否是自己的界面，如果是他人界面。就不用更新自己粉丝数目。只有更新自己的列表时候才更新
         */
        boolean selfCenter = uid.equals(CuckooModelUtils.getUserInfoModel().getUid());
        // Same guards as the follow handler, combined in one check: the user's own uid and a
        // loaded userInfo.
        if(!selfCenter || userInfo == null)
            return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tab 1 holds the fans count, matching the fragment order.
                userInfo.setFans_count(String.valueOf(event.getFansNum()));
                ((TextView)tabs.getTabAt(1).getCustomView().findViewById(R.id.title)).setText("\u7c89\u4e1d "+userInfo.getFans_count());
            }
        });
    }

}
