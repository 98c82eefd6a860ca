package com.torvavex.douyin;

/**
 * Shared state of the home video feed.
 */
public class Constant {
    /**
     * Selected tab of the main screen; 0 is the home (video) tab.
     */
    public static int tab_select_pos = 0;
    /**
     * 1 while the home feed's player page is the one on screen.
     */
    public static int is_in_player_view = 0;
    /**
     * vid of the video last selected in the feed.
     */
    public static int select_video_id = 0;
    /**
     * 1 when the feed was reloaded and the current page must start playing anew.
     */
    public static int is_need_refresh = 0;
}
