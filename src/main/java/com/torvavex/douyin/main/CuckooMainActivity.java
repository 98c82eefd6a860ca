package com.torvavex.douyin.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.torvavex.douyin.Constant;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.CuckooInviteCodeDialogFragment;
import com.torvavex.douyin.dialog.CuckooSelectWayDialog;
import com.torvavex.douyin.event.RequestUnreadNumEvent;
import com.torvavex.douyin.fragment.CuckooTabShopFragment;
import com.torvavex.douyin.fragment.HomeRecommendFragment;
import com.torvavex.douyin.fragment.CuckooVipFragment;
import com.torvavex.douyin.main.homePage.view.DynamicVideoListFragment;
import com.torvavex.douyin.main.homePage.view.NearbyVideoFragment;
import com.torvavex.douyin.main.mine.view.MinePageFragment;
import com.torvavex.douyin.main.video.HomeVideoListFragment;
import com.torvavex.douyin.ui.CuckooMessageActivity;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.PermissionUtils;
import com.torvavex.douyin.utils.SharedPerferenceUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the bottom tabs (the video feed, messages, me, the shop tab with going live and
 * the live history, the VIP page) and the publish entry. The feed pages between the follow feed,
 * the videos by type, the nearby videos and the live rooms. Constant.tab_select_pos tells the video pages whether
 * the feed tab is the one showing.
 */
public class CuckooMainActivity extends CuckooBaseActivity {

    private LinearLayout llHome;
    private ViewPager vpHome;
    private TextView tvTabHome;
    private TextView tvTabMsg;
    private TextView tvTabMe;
    private TextView tvTabShop;
    private TextView tvTabVip;
    private TextView tvMsgNum;

    /**
     * The pages of the tabs after the feed (me, shop, VIP), made the first time they are opened.
     */
    private final Fragment[] tabFragments = new Fragment[5];

    private final NearbyVideoFragment nearby = new NearbyVideoFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_main;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        llHome = findViewById(R.id.ll_home);
        vpHome = findViewById(R.id.vp_home);
        tvTabHome = findViewById(R.id.tv_tab_home);
        tvTabMsg = findViewById(R.id.tv_tab_msg);
        tvTabMe = findViewById(R.id.tv_tab_me);
        tvTabShop = findViewById(R.id.tv_tab_shop);
        tvTabVip = findViewById(R.id.tv_tab_vip);
        tvMsgNum = findViewById(R.id.tv_msg_num);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DynamicVideoListFragment());
        fragments.add(new HomeVideoListFragment());
        fragments.add(nearby);
        fragments.add(new HomeRecommendFragment());
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitleList(Arrays.asList(getString(R.string.main_tab_follow), getString(R.string.main_tab_recommend), getString(R.string.main_tab_nearby), getString(R.string.main_tab_live)));
        vpHome.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_home)).setupWithViewPager(vpHome);
        vpHome.setCurrentItem(1);

        tvTabHome.setOnClickListener(this);
        tvTabMsg.setOnClickListener(this);
        tvTabMe.setOnClickListener(this);
        tvTabShop.setOnClickListener(this);
        tvTabVip.setOnClickListener(this);
        findViewById(R.id.tv_publish).setOnClickListener(this);
    }

    @Override
    protected void initSet() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        selectTab(0);
        requestUnreadNum();
        PermissionUtils.checkAndRequestMorePermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 3, this::startLocation);
        // The sign-in screens pass isCanInputInvite: until the user has entered an invite code or
        // closed the dialog once, the invite code dialog is offered.
        if (getIntent().getBooleanExtra("isCanInputInvite", false) && SharedPerferenceUtil.showInviteBtn()) {
            new CuckooInviteCodeDialogFragment().show(getSupportFragmentManager(), "CuckooInviteCodeDialogFragment");
        }
    }

    /**
     * The nearby list skips its request while no position is known, so the first good fix loads it.
     */
    private void startLocation() {
        final boolean noFix = TextUtils.isEmpty(CuckooApplication.getInstance().getLat());
        CuckooApplication.getInstance().startlocation(location -> {
            if (noFix && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && nearby.isResumed()) {
                nearby.requestGetData();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                selectTab(0);
                break;
            case R.id.tv_tab_msg:
                selectTab(1);
                break;
            case R.id.tv_tab_me:
                selectTab(2);
                break;
            case R.id.tv_tab_shop:
                selectTab(3);
                break;
            case R.id.tv_tab_vip:
                selectTab(4);
                break;
            case R.id.tv_publish:
                new CuckooSelectWayDialog(this).show(getSupportFragmentManager(), "CuckooSelectWayDialog");
                break;
        }
    }

    /**
     * 0 shows the feed, 2 the user's own page, 3 the shop tab (going live, live history, the shop),
     * 4 the VIP page. The messages tab (1) opens the message screen: the conversations and the
     * notices that its badge counts.
     */
    private void selectTab(int pos) {
        if (pos == 1) {
            CuckooMessageActivity.start(this);
            return;
        }
        Constant.tab_select_pos = pos;
        llHome.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        tvTabHome.setSelected(pos == 0);
        tvTabMe.setSelected(pos == 2);
        tvTabShop.setSelected(pos == 3);
        tvTabVip.setSelected(pos == 4);

        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (pos > 1 && tabFragments[pos] == null) {
            tabFragments[pos] = pos == 2 ? new MinePageFragment() : pos == 3 ? new CuckooTabShopFragment() : new CuckooVipFragment();
            transaction.add(R.id.fl_tab_content, tabFragments[pos]);
        }
        for (int i = 2; i < tabFragments.length; i++) {
            if (tabFragments[i] != null) {
                if (i == pos) {
                    transaction.show(tabFragments[i]);
                } else {
                    transaction.hide(tabFragments[i]);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUnreadNumEvent(RequestUnreadNumEvent event) {
        requestUnreadNum();
    }

    /**
     * The badge on the messages tab shows the server's count of unread notices; none hides it.
     */
    private void requestUnreadNum() {
        if (CuckooModelUtils.getUserInfoModel() == null) {
            return;
        }
        CuckooApiUtils.messages_number(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = new CuckooApiResultUtils().getResult(response.body());
                if (data != null) {
                    JSONObject object = JSON.parseObject(data);
                    int total = object.getIntValue("total");
                    tvMsgNum.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                    tvMsgNum.setText(String.valueOf(total));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
