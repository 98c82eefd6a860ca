/*
 * Shows a ranking list for one lid in three pages: all time, weekly and daily. Each page is a
 * TicketRankListFragment in a ViewPager, driven by an icon-only tab bar. start() is how callers
 * pass the lid, which initView reads back from the intent before building the pages. The back icon
 * closes the screen, and the notice icon opens a notice dialog.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.dialog.RankNoticeConfirmDialog;
import com.torvavex.douyin.fragment.TicketRankListFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单列表-Activity
 */

public class RankListActivity extends CuckooBaseActivity {
    @BindView(R.id.tablayout)
    QMUITabSegment mainTabSegment;
    @BindView(R.id.viewpager)
    ViewPager mviewpager;
    @BindView(R.id.title)
    TextView title;

    private List<Fragment> mFragments = new ArrayList<>();
    private String lid;
    private RankNoticeConfirmDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initView() {
        getTopBar().setBackground(getResources().getDrawable(R.color.main_color));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // 根据intent存储数据
        lid=getIntent().getStringExtra("lid");
        // 初始化数据
        mFragments = new ArrayList<>();
        // The page order is all, weeks, days. It must match the order in which the tabs are added
        // below, since tab i selects page i.
        mFragments.add(TicketRankListFragment.newInstance(lid,"all"));
        mFragments.add(TicketRankListFragment.newInstance(lid,"weeks"));
        mFragments.add(TicketRankListFragment.newInstance(lid,"days"));
        FragAdapter mFragAdapter = new FragAdapter(getSupportFragmentManager(), mFragments);
        mviewpager.setAdapter(mFragAdapter);

        // 设置tab
        mainTabSegment.setupWithViewPager(mviewpager, false);
        // Both text colours are transparent because each tab shows only its unselected and
        // selected icons.
        mainTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.transparent));
        mainTabSegment.setDefaultNormalColor(getResources().getColor(R.color.transparent));
        QMUITabSegment.Tab rankAll = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.rank_tab_all_unselect),getResources().getDrawable(R.mipmap.rank_tab_all_selected),null,false,true);
        mainTabSegment.addTab(rankAll);
        QMUITabSegment.Tab rankWeek = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.rank_tab_week_unselect),getResources().getDrawable(R.mipmap.rank_tab_week_selected),null,false,true);
        mainTabSegment.addTab(rankWeek);
        QMUITabSegment.Tab rankDays = new QMUITabSegment.Tab(getResources().getDrawable(R.mipmap.rank_tab_days_unselect),getResources().getDrawable(R.mipmap.rank_tab_days_selected),null,false,true);
        mainTabSegment.addTab(rankDays);
        // Starts on the all-time page.
        mainTabSegment.selectTab(0);
        mainTabSegment.setHasIndicator(false);
        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initSet() {
    }

    /**
     * Callers open the screen through this so the lid extra is set under the key that initView
     * reads.
     */
    public static void start(Context context,String lid){
        Intent intent=new Intent(context,RankListActivity.class);
        intent.putExtra("lid",lid);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_rank_notice})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_rank_notice:
                // A new dialog is built on each tap, and the field keeps only the latest one.
                dialog=new RankNoticeConfirmDialog(this);
                dialog.show();
                break;
        }
    }
}
