/*
 * Builds a tab strip over a pager with five fragment pages, one for each kind of saved item, plus
 * a back arrow that closes the screen. The fragment and title lists are filled in step, so the
 * title at index i labels the fragment at index i.
 */
package com.torvavex.douyin.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.FragAdapter;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.fragment.collect.MyCollectGoodFragment;
import com.torvavex.douyin.fragment.collect.MyCollectHotelFragment;
import com.torvavex.douyin.fragment.collect.MyCollectMusicFragment;
import com.torvavex.douyin.fragment.collect.MyCollectSpotFragment;
import com.torvavex.douyin.fragment.collect.MyCollectVideoFragment;
import com.torvavex.douyin.widget.custom_tab_layout.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: one tab per kind of favourite (videos, music, goods, scenic spots, stays), each tab a
 * list page of its own.
 */
public class CuckooMyCollectionActivity extends CuckooBaseActivity {

    /**
     * The generated view binding assigns these fields directly, so they cannot be private, and it
     * fills them before initView uses them.
     */
    @BindView(R.id.tab)
    CustomTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuckoo_my_collection;
    }

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        fragmentList.add(new MyCollectVideoFragment());
        titleList.add("视频");
        fragmentList.add(new MyCollectMusicFragment());
        titleList.add("音乐");
        fragmentList.add(new MyCollectGoodFragment());
        titleList.add("商品");
        fragmentList.add(new MyCollectSpotFragment());
        titleList.add("景点");
        fragmentList.add(new MyCollectHotelFragment());
        titleList.add("酒店");

        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        // The titles are attached before the adapter reaches the pager, so the tab strip can read
        // them when it is set up.
        adapter.setTitleList(titleList);
        viewPager.setAdapter(adapter);
        // All pages stay alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Must run after the pager has its adapter, because the tab strip takes its tabs and
        // titles from it.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.iv_top_back})
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }
}
