/*
 * Pages vertically through full-screen video fragments, one per Video in the list from
 * CuckooApplication.getLikevideo(), starting at the index passed as the "page" extra. videos and
 * the fragment list are kept index-aligned so a deletion can remove the same position from both.
 * EventBus events drive the pager: a finished video moves to the next page, and a delete event
 * removes the current page and closes the screen once none remain. Registration happens in initSet
 * and is undone in onDestroy.
 */
package com.torvavex.douyin.main.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.event.DeleteVideoEvent;
import com.torvavex.douyin.event.VideoPlayCompleteEvent;
import com.torvavex.douyin.main.homePage.adapter.VideoFragmentPagerAdapter;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.homePage.view.VideoFragment;
import com.torvavex.douyin.viewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends CuckooBaseActivity {

    @BindView(R.id.vvp)
    VerticalViewPager vvp;

    @BindView(R.id.icon_titlebar_bigback)
    ImageView finishBtn;

    private VideoFragmentPagerAdapter adapter;

    private List<Fragment> list = new ArrayList<>();

    private List<Video> videos;

    /**
     * Index of the first page to show, read from the "page" extra with a default of 0.
     */
    private int page;

    @Override
    protected void initView() {
        getTopBar().setVisibility(View.GONE);
        Intent intent = getIntent();
        videos = CuckooApplication.getLikevideo();
        page = intent.getIntExtra("page", 0);
        CuckooApplication.isFirstVideo = true;
        // Builds one fragment per video in the same order, so a pager position is also an index
        // into videos.
        for (Video item : videos) {//将视频播放的碎片加到列表中
            list.add(VideoFragment.newInstance(item));
        }
        adapter = new VideoFragmentPagerAdapter(getSupportFragmentManager(), list);
        vvp.setAdapter(adapter);
        vvp.setCurrentItem(page);
        vvp.setOffscreenPageLimit(0);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlayCompleteEvent(VideoPlayCompleteEvent videoPlayCompleteEvent) {
        // On the last page the pager is set to its own position, so it stays put. With 5 pages, a
        // completion at index 4 stays at 4, while one at index 2 moves to 3.
        if (vvp.getCurrentItem() + 1 == list.size()) {
            vvp.setCurrentItem(vvp.getCurrentItem());
        } else {
            vvp.setCurrentItem(vvp.getCurrentItem() + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteVideoEvent(DeleteVideoEvent deleteVideoEvent) {
        deleteVideo();
    }

    /**
     * 删除当前视频
     */
    public void deleteVideo() {
        // The same index is removed from videos and list so the two stay aligned. With 3 pages and
        // index 1 deleted, the pager is set back to 1, which now shows what was at index 2.
        int index = vvp.getCurrentItem();
        videos.remove(index);
        list.remove(index);
        adapter.notifyDataSetChanged(); //更新显示内容
        if (list.isEmpty()) { //若列表为空 则关闭页面
            finish();
        } else {
            vvp.setCurrentItem(index); //更新当前位置
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {
        // Subscribers are registered here; both @Subscribe methods run on the main thread, where
        // the pager can be changed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
