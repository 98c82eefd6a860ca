/*
 * Gives a pager one HomeVideoFragment per Video, built from the item and its position; as a
 * FragmentStatePagerAdapter it drops off-screen fragments and keeps only their saved state.
 */
package com.torvavex.douyin.main.homePage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.view.HomeVideoFragment;

import java.util.List;

public class VideoPlayerAdapter extends FragmentStatePagerAdapter {

    private List<Video> list;

    public VideoPlayerAdapter(FragmentManager fm, List<Video> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return HomeVideoFragment.newInstance(list.get(position), position);
    }

    @Override
    public int getCount() {
           // The list must not be null here.
           return list.size();
    }
}
