/*
 * Pages a fixed list of fragments with optional titles. Pages are shown and hidden in the
 * FragmentManager rather than detached, so each fragment keeps its view while off screen.
 * setListTitle has to be called with one title per fragment before the pager asks for page titles.
 */
package com.torvavex.douyin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * FragmentPagerAdapter 适合TAB分类数目较少 能存在到内存
 */
public class CuckooViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;
    private List<String> listTitle;
    private FragmentManager fragmentManager;

    public CuckooViewPageAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
        this.fragmentManager = fm;
    }

    public void setListTitle(List<String> listTitle) {
        this.listTitle = listTitle;
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // A separate transaction shows the fragment that the superclass attached or reused,
        // undoing the hide from destroyItem.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = listFragment.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }
}
