/*
 * In-room ad image message: construction sets type 81, and info holds the room id and the ad image
 * string.
 */
package com.torvavex.douyin.lianmai.model;

import com.torvavex.douyin.bean.custom.ICustomMsg;

/**
 *直播间内的广告图
 *
 */
public class CustomMsgLiveAdsImg extends ICustomMsg {

    private InfoModel info;

    public InfoModel getInfo() {
        return info;
    }

    public void setInfo(InfoModel info) {
        this.info = info;
    }

    /**
     * InfoModel is a non-static inner class, so each instance needs an enclosing
     * CustomMsgLiveAdsImg.
     */
    public class InfoModel{
        private String room_id;
        private String ad_img;

		public String getRoom_id() {
			return room_id;
		}

		public void setRoom_id(String room_id) {
			this.room_id = room_id;
		}

		public String getAd_img() {
			return ad_img;
		}

		public void setAd_img(String ad_img) {
			this.ad_img = ad_img;
		}
    }

    public CustomMsgLiveAdsImg() {
        setType(81);
    }


}
