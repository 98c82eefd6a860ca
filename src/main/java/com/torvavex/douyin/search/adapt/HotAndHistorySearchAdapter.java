/*
 * Lists search keywords in item_search_history_hot_layout rows, showing each entry's content text
 * and reporting taps on its delete icon.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchHistoryHotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotAndHistorySearchAdapter extends BaseQuickAdapter<SearchHistoryHotBean.DataBeanX.SearchListBean,BaseViewHolder> {
    private Context context;
    /**
     * Stored at construction; convert binds every row the same way whatever this value is.
     */
    private int type;

    public HotAndHistorySearchAdapter(Context context,
                                      @Nullable List<SearchHistoryHotBean.DataBeanX.SearchListBean> data,
                                      int type) {
        super(R.layout.item_search_history_hot_layout,data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryHotBean.DataBeanX.SearchListBean item) {
        TextView tvContent = helper.getView(R.id.item_search_hot_history_title_tv);
        tvContent.setText(item.getContent());
        // Registers the delete icon for child clicks, so a tap reaches the adapter's child-click
        // listener with the row position rather than the row-click listener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
