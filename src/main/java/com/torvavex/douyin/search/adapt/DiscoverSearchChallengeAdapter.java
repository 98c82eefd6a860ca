/*
 * Binds one topic search result per row of item_discover_challenge_search, filling the title,
 * content and count text views from a DiscoverChallengeBean.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.DiscoverChallengeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**根据名称搜索话题
 */
public class DiscoverSearchChallengeAdapter extends BaseQuickAdapter<DiscoverChallengeBean, BaseViewHolder> {

    /**
     * Used in convert to look up a string resource.
     */
    private Context context;

    public DiscoverSearchChallengeAdapter(Context context, @Nullable List<DiscoverChallengeBean> data) {
        super(R.layout.item_discover_challenge_search, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverChallengeBean item) {
        // convert runs each time a row is shown or recycled, so all three text views are
        // overwritten on every bind.
        helper.setText(R.id.challenge_name, item.getC_title());
        helper.setText(R.id.challenge_content, item.getC_content());
        helper.setText(R.id.challenge_num, context.getString(R.string.peoples) + item.getC_content());
    }
}
