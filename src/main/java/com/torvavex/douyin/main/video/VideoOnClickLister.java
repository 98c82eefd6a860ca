/*
 * Callback for an item click that passes a list of videos and an int page.
 */
package com.torvavex.douyin.main.video;

import com.torvavex.douyin.main.homePage.bean.Video;

import java.util.List;

public interface VideoOnClickLister {

    void onItemClick(List<Video> videoList, int page);
}
