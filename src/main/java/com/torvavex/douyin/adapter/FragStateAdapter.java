package com.torvavex.douyin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * FragmentStatePagerAdapter over a caller-owned list of pages. The caller may replace the pages in
 * that list and call notifyDataSetChanged; every page is then rebuilt, so a changed page set shows
 * at once.
 */
public class FragStateAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    public FragStateAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The list's own instances are handed to the pager, which recreates them only through this
        // call.
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The count is read live from the list, so change its size only together with
        // notifyDataSetChanged, or the ViewPager throws.
        return list.size();
    }

    /**
     * POSITION_NONE makes the pager drop and re-create every page after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
