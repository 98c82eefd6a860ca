/*
 * Shows one page of gifts in a four-column grid and turns taps into selection events. A tap only
 * posts a CuckooSelectGiftEvent carrying the gift id. The highlight changes only when refreshList
 * is later called with an id. That call marks the matching gift, redraws the grid and posts
 * RefreshGiftSendBtn.
 */
package com.torvavex.douyin.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torvavex.douyin.R;
import com.torvavex.douyin.adapter.CuckooGiftAdapter;
import com.torvavex.douyin.event.CuckooSelectGiftEvent;
import com.torvavex.douyin.event.RefreshGiftSendBtn;
import com.torvavex.douyin.model.CuckooLiveGiftModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuckooGiftListPageView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView rv_content_list;
    private CuckooGiftAdapter cuckooGiftAdapter;
    /**
     * The same list object is given to the adapter and is changed in place, not replaced, so the
     * adapter always sees the current gifts.
     */
    private List<CuckooLiveGiftModel> giftList = new ArrayList<>();

    public CuckooGiftListPageView(Context context) {
        super(context);
        init(context);
    }

    public CuckooGiftListPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CuckooGiftListPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added, so the inflated layout becomes a child of this
        // RelativeLayout.
        View view = inflate(context, R.layout.view_gift_list_page, null);
        addView(view);
        rv_content_list = view.findViewById(R.id.rv_content_list);
        rv_content_list.setLayoutManager(new GridLayoutManager(context, 4));
        rv_content_list.setAdapter(cuckooGiftAdapter = new CuckooGiftAdapter(giftList));
    }

    /**
     * Appends rather than replaces, so calling it twice shows both lists. The click listener is
     * attached here, so taps do nothing before the first call.
     */
    public void setList(List<CuckooLiveGiftModel> list) {
        giftList.addAll(list);
        cuckooGiftAdapter.notifyDataSetChanged();

        cuckooGiftAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CuckooSelectGiftEvent cuckooSelectGiftEvent = new CuckooSelectGiftEvent();
        cuckooSelectGiftEvent.setGiftId(giftList.get(position).getG_id());
        EventBus.getDefault().post(cuckooSelectGiftEvent);
    }

    /**
     * Sets is_select to 1 on each gift with a matching id and 0 on the rest. If the id is not on
     * this page, every gift is cleared and the posted event carries null. With duplicate ids, the
     * last match is the one posted.
     */
    public void refreshList(int giftId) {
        CuckooLiveGiftModel selectGift = null;
        for (int i = 0; i < giftList.size(); i++) {
            if (giftId == giftList.get(i).getG_id()) {
                giftList.get(i).setIs_select(1);
                selectGift = giftList.get(i);
            } else {
                giftList.get(i).setIs_select(0);
            }
        }
        cuckooGiftAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new RefreshGiftSendBtn(selectGift));
    }
}
