/*
 * Carries the balance, level name and image, an int marketing type and an upload time as plain
 * fields. The class itself merges nothing, so any copying into other objects happens in the
 * callers.
 */
package com.torvavex.douyin.bean;

/**
 * The data object of user/getUserInfo: balance and level, merged into the saved UserInfoBean.
 */
public class UserInfoModel {
    /**
     * coin is text, so balance arithmetic needs parsing first, preferably to BigDecimal for money.
     */
    private String coin;
    private String level_name;
    private String level_img;
    private int marketing_type;
    /**
     * video_upload_time is a String, and its format is not checked here.
     */
    private String video_upload_time;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_img() {
        return level_img;
    }

    public void setLevel_img(String level_img) {
        this.level_img = level_img;
    }

    public int getMarketing_type() {
        return marketing_type;
    }

    public void setMarketing_type(int marketing_type) {
        this.marketing_type = marketing_type;
    }

    public String getVideo_upload_time() {
        return video_upload_time;
    }

    public void setVideo_upload_time(String video_upload_time) {
        this.video_upload_time = video_upload_time;
    }
}
