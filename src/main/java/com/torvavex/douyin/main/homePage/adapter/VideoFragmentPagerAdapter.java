package com.torvavex.douyin.main.homePage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * VideoPlayerAdapter's form for pages that are already built: each entry of the caller's list is
 * one video page. The pages are the caller's own fragment instances, so each is known by its
 * identity rather than by its index: after the caller removes a page from the list and calls
 * notifyDataSetChanged, the removed page goes away and the others keep their fragments at their new
 * indexes.
 */
public class VideoFragmentPagerAdapter extends FragmentPagerAdapter {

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

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(list.get(position));
    }

    /**
     * A page's current index in the list, or POSITION_NONE once it was removed.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = list.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
