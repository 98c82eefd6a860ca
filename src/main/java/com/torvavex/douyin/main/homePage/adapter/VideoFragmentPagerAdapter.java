package com.torvavex.douyin.main.homePage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * VideoPlayerAdapter's form for pages that are already built: each entry of the caller's list is
 * one video page. Off-screen pages keep only their saved state. After the caller removes a page
 * from the list, notifyDataSetChanged rebuilds the pages so the removed one disappears.
 */
public class VideoFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    public VideoFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returned for every page, so a deleted video's page is not kept at its old index.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
