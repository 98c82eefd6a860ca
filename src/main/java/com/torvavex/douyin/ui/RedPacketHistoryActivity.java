/*
 * Shows two web pages of red packet records in a pager, with a custom tab strip above it and a
 * back icon that closes the screen. initView hides the base top bar, wires the back icon to
 * finish(), then builds the pages and tabs. setupWithViewPager first creates default tabs from the
 * adapter, and their texts are copied. Those tabs are then replaced by inflated custom views whose
 * text colour and size mark the selected tab. The pages' URLs come from the init data held by
 * CuckooApplication, so that data must be loaded before this screen opens.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.CuckooWebViewFragment;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class RedPacketHistoryActivity extends CuckooBaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tab)
    CustomTabLayout tabs;
    @BindView(R.id.roll_view_view_page)
    QMUIViewPager viewPager;

    /**
     * Paired with titleList by index: page i in the pager shows under title i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragAdapter mFragAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);

        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initTopBarAndViewPager();
    }

    private void initTopBarAndViewPager() {
        // Both lists are cleared before refilling, so a second call does not append duplicate
        // pages or titles.
        fragmentList.clear();
        // Page 0 loads the send-packet URL and page 1 the received-packet URL, in the same order
        // as the two titles added below.
        fragmentList.add(CuckooWebViewFragment.newInstance(true,CuckooApplication.getInitBean().getVue_url().getSend_red_packet_url()));
        fragmentList.add(CuckooWebViewFragment.newInstance(true,CuckooApplication.getInitBean().getVue_url().getRed_packet_url()));
        titleList.clear();
        titleList.add("发红包");
        titleList.add("收红包");

        mFragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        mFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mFragAdapter);
        // Creates one default tab per adapter page; their texts are read back in the loop below
        // before the tabs are removed.
        tabs.setupWithViewPager(viewPager);

        //设置adpater后，把title缓存到这里，然后再设置自定义的tab
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String s = tabs.getTabAt(i).getText().toString();
            titleList.add(s);
        }

        // The default tabs are dropped here, so the custom tabs added below are the only ones
        // left; their titles had to be copied first.
        tabs.removeAllTabs();

        // A selected tab gets dark 18sp text and an unselected tab gets grey 16sp text; the line
        // view stays hidden either way. Any exception, such as a tab with no custom view, is
        // swallowed and that tab keeps its old style.
        tabs.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView title = tab.getCustomView().findViewById(R.id.title);
                    title.setTextColor(getResources().getColor(R.color.color_333333));
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    tab.getCustomView().findViewById(R.id.line).setVisibility(View.GONE);
                    TextView title = tab.getCustomView().findViewById(R.id.title);
                    title.setTextColor(getResources().getColor(R.color.color_999999));
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } catch (Exception e) {}
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {

            }
        });
        //自定义Tab
        tabs.setSelectedTabIndicatorHeight(0);
        // Tab 0 starts with the selected style (dark, 18sp) and the others with the unselected
        // style, matching the listener above and setCurrentItem(0) below.
        for (int i = 0; i < titleList.size(); i++) {
            CustomTabLayout.Tab tab = tabs.newTab();
            View mainTab = LayoutInflater.from(tabs.getContext()).inflate(R.layout.main_tab, null);
            TextView title = mainTab.findViewById(R.id.title);
            View line = mainTab.findViewById(R.id.line);
            line.setVisibility(View.GONE);
            title.setTextColor(getResources().getColor(i == 0 ? R.color.color_333333 : R.color.color_999999));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0?18:16);
            title.setText(titleList.get(i));
            tab.setCustomView(mainTab);
            tabs.addTab(tab);
        }

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // reload either web page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initSet() {

    }

    /**
     * Needs no extras; the page URLs are read from application data when the view is built.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RedPacketHistoryActivity.class);
        context.startActivity(intent);
    }
}
