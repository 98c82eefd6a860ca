/*
 * Binds each discover entry, a hot music or hot topic with a title, a count and its videos, into
 * item_search_discover_list. For each entry it fills a nested horizontal RecyclerView with a
 * SearchListPhotoAdapter over that entry's video list. Tapping a cover stores that whole video
 * list in the application and opens VideoListActivity at the tapped index.
 */
package com.torvavex.douyin.search.adapt;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.bean.SearchDiscoverListBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchMainListTableAdapter extends BaseQuickAdapter<SearchDiscoverListBean.ListsBean, BaseViewHolder> {
    private Context context;
    public SearchMainListTableAdapter(Context context, @Nullable List<SearchDiscoverListBean.ListsBean> data) {
        super(R.layout.item_search_discover_list,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchDiscoverListBean.ListsBean item) {

        // Only an is_music value of 1 selects the music icon and label. Any other value, 0
        // included, is shown as a topic.
        if (item.getIs_music() == 1){
            helper.getView(R.id.iv_type).setBackground(context.getResources().getDrawable(R.drawable.search_music_icon));
            helper.setText(R.id.tv_type,R.string.hot_music);
        }else {
            helper.getView(R.id.iv_type).setBackground(context.getResources().getDrawable(R.drawable.search_topic_icon));
            helper.setText(R.id.tv_type,R.string.hot_topic);
        }
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_num,String.valueOf(item.getCount()));

        // A fresh layout manager and adapter are built on every bind, so a recycled row always
        // shows the videos of the entry now bound to it.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final SearchListPhotoAdapter adapter=new SearchListPhotoAdapter(context,item.getVideolist());
        ((RecyclerView)helper.getView(R.id.rv_image)).setLayoutManager(mLinearLayoutManager);
        ((RecyclerView)helper.getView(R.id.rv_image)).setAdapter(adapter);
        adapter.setCallback(new SearchListPhotoAdapter.ItemClickHelp() {
            @Override
            public void onClick(View view, int position, Video video) {
                // The list goes through the application before the activity starts. The page extra
                // is the tapped index within that same list, so both must come from the same
                // entry.
                CuckooApplication.setLikevideo(item.getVideolist());
                Intent intent=new Intent(CuckooApplication.getAppContext(), VideoListActivity.class);
                intent.putExtra("page",position);
                ActivityUtils.startActivity(intent);
            }
        });

    }

}
