package com.torvavex.douyin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The name most pagers use for CuckooViewPageAdapter: the same kept-in-memory pages, with the
 * titles set through setTitleList. Without titles each page's title is empty (the pagers that set
 * no titles label their tabs themselves).
 */
public class FragAdapter extends CuckooViewPageAdapter {

    private List<String> titleList;

    public FragAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm, listFragment);
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
        // The base adapter gets the titles; titleList is kept here only to know whether any were
        // set.
        setListTitle(titleList);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Passing null to setTitleList brings back empty titles.
        return titleList == null ? "" : super.getPageTitle(position);
    }
}
