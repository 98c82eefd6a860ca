/*
 * Splits a gift list into pages of eight and keeps one page view per page. It hands those prebuilt
 * views to a pager through hydrate, populate and destroy. Call updateData first to build the
 * pages, then refreshGiftSelectStatus forwards a selection to every page.
 */
package com.torvavex.douyin.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.torvavex.douyin.widget.CuckooGiftListPageView;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CuckooGiftListPageAdapter extends QMUIPagerAdapter {
    private Context context;
    /**
     * The page views are created once in updateData and reused whenever the pager shows a
     * position.
     */
    private List<CuckooGiftListPageView> giftPageItemList = new ArrayList<>();

    public CuckooGiftListPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        return giftPageItemList.get(position);
    }

    @Override
    protected void populate(ViewGroup container, Object item, int position) {
        // The page view for this position is attached to the container.
        container.addView(giftPageItemList.get(position));
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object object) {
        // The view is only detached, and it stays in giftPageItemList so the same instance can be
        // added again later.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return giftPageItemList.size();
    }

    public void updateData(List<CuckooLiveGiftModel> dataList) {
        // The page count is the number of gifts divided by eight, rounded up. For 19 gifts it is 2
        // + 1 = 3, giving pages 0–7, 8–15 and 16–18. An empty list gives 0 pages.
        int page = dataList.size() / 8 + (dataList.size() % 8 > 0 ? 1 : 0);
        for (int i = 0; i < page; i++) {
            CuckooGiftListPageView view = new CuckooGiftListPageView(context);
            // New pages are appended to any pages already in the list, and notifyDataSetChanged is
            // not called here.
            giftPageItemList.add(view);
            // Only the last page takes the remainder. Every earlier page takes exactly eight
            // gifts, starting at i * 8.
            if (i == page - 1)
            //最后一页
                view.setList(new ArrayList<>(dataList.subList(i * 8, dataList.size())));
            else
                view.setList(new ArrayList<>(dataList.subList(i * 8, i * 8 + 8)));
        }
    }

    /**
     * Every page receives the same position and handles it in its own refreshList.
     */
    public void refreshGiftSelectStatus(int position) {
        for (CuckooGiftListPageView vv : giftPageItemList) {
            vv.refreshList(position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This holds because hydrate returns the page view itself as the pager's item object.
        return view == o;
    }
}
