package com.torvavex.douyin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The name most pagers use for CuckooViewPageAdapter: the same kept-in-memory pages, with the
 * titles set through setTitleList.
 */
public class FragAdapter extends CuckooViewPageAdapter {

    public FragAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm, listFragment);
    }

    public void setTitleList(List<String> titleList) {
        setListTitle(titleList);
    }
}
