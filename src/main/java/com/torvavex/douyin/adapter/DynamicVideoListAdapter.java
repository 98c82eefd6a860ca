/*
 * Binds each video post in the dynamic feed to a row holding an inline VideoView, a cover image, a
 * play/pause button image and several counters. A tap on the click area toggles playback, but the
 * cover, the progress bar and the button image are driven by the player's play-state callbacks, so
 * the row follows what the player reports rather than the tap alone. The adapter-wide nowPlay
 * field records the URL that last reached the playing state, and the next tap reads it to decide
 * whether the player held by VideoViewManager must be released first. The row at adapter position
 * 0 starts playing whenever it is bound.
 */
package com.torvavex.douyin.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.chat.utils.TimeUtil;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.UiHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

import java.util.List;

/**
 * 动态里的视频列表
 */
public class DynamicVideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {


    /**
     * URL of the video that most recently entered play state 3; it stays null until some video
     * plays, so the first tap on any row releases the VideoViewManager player before starting.
     */
    private String nowPlay;

    public DynamicVideoListAdapter(@Nullable List<Video> data) {
        super(R.layout.dynamic_video_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Video item) {
        VideoView video = helper.getView(R.id.video_view);
        video.setUrl(item.getVideo_url());
        video.setScreenScale(5);
        video.setLooping(true);

        helper.setText(R.id.dt_music,item.getMusic_name());
        View rbtn = helper.getView(R.id.r);
        ImageView cover = helper.getView(R.id.dt_holder);
        // Each bind resets the row to its idle look (cover shown, start image, progress hidden),
        // so a recycled row does not keep the previous video's state; the state listener below
        // changes it once playback begins.
        cover.setVisibility(View.VISIBLE);
        UiHelper.loadImg(cover,item.getImg());

        rbtn.setBackgroundResource(R.mipmap.follow_start);


        View progressBar = helper.getView(R.id.pb);
        progressBar.setVisibility(View.GONE);


        helper.getView(R.id.click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(video.isPlaying()){
                    video.pause();
                    rbtn.setBackgroundResource(R.mipmap.follow_start);
                }else {
                    // Starting a URL other than the last one that played releases the player held
                    // by VideoViewManager before this view starts; tapping the row whose URL
                    // equals nowPlay skips the release.
                    if(!TextUtils.equals(item.getVideo_url(), nowPlay)){
                        VideoViewManager.instance().release();
                    }
                    video.start();
                    rbtn.setBackgroundResource(R.mipmap.follow_stop);

                }
            }
        });

        helper.getView(R.id.dt_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        video.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                Log.i("动态", "onPlayerStateChanged: "+playerState);
            }



            @Override
            public void onPlayStateChanged(int playState) {
                Log.i("动态"+helper.getAdapterPosition(), "onPlayStateChanged: "+playState);
                // 0 空闲，1 准备中，3 播放中，4 暂停，5 播放完成
                switch (playState) {
                    case 0:
                        cover.setVisibility(View.VISIBLE);
                        rbtn.setBackgroundResource(R.mipmap.follow_start);
                        break;
                    case 1:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        progressBar.setVisibility(View.GONE);
                        cover.setVisibility(View.GONE);
                        rbtn.setBackgroundResource(R.mipmap.follow_stop);
                        // Recording the URL here, rather than in the tap handler, means nowPlay
                        // changes only once playback has actually begun.
                        nowPlay = item.getVideo_url();
                        break;
                    case 4:
                    case 5:
                        rbtn.setBackgroundResource(R.mipmap.follow_start);
                        break;
                }
            }
        });

        UiHelper.loadImg(helper.getView(R.id.dt_icon),item.getHeadpic());
        // 设置文本内容
        helper.setText(R.id.dt_uname,item.getNickname());
        helper.setText(R.id.dt_title,item.getTitle());
        helper.setText(R.id.dt_time,TimeUtil.getTimeFormatText(item.getAddtime()));
        helper.setText(R.id.dt_love,item.getFollow_num()+"");
        helper.setText(R.id.dt_talk,item.getComment_count()+"");
        helper.setText(R.id.dt_shared,item.getShare()+"");

        // An is_likes value of 1 shows the liked icon; any other value shows the unliked one.
        helper.setBackgroundRes(R.id.lv,item.getIs_likes()==1?R.mipmap.icon_home_like_after:R.mipmap.icon_home_like_before);

        // These child clicks are not handled here; they are reported through BaseQuickAdapter's
        // item child click listener set by the caller.
        helper.addOnClickListener(R.id.dt_icon);
        helper.addOnClickListener(R.id.click_talk);
        helper.addOnClickListener(R.id.to_pl);
        helper.addOnClickListener(R.id.click_like);
        helper.addOnClickListener(R.id.click_share);

        // Auto-play applies only to the first adapter position, and again on every rebind of that
        // row.
        if(helper.getAdapterPosition()==0){
            video.start();
        }

    }
}
