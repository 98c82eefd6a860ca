package com.torvavex.douyin.lianmai.data;

import android.text.TextUtils;

import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 连麦信息 (data of a CustomMsgData with data_type 1): the users currently linked to the anchor,
 * each with the address it pushes to and the address others play it from, plus the anchor's
 * low-latency (acc) stream that linked users play instead of the normal one.
 */
public class DataLinkMicInfoModel {

    private String play_rtmp_acc;
    private List<LinkMicItemModel> list_lianmai = new ArrayList<>();

    public String getPlay_rtmp_acc() {
        return play_rtmp_acc;
    }

    public void setPlay_rtmp_acc(String play_rtmp_acc) {
        this.play_rtmp_acc = play_rtmp_acc;
    }

    /**
     * Never null, so callers can iterate it directly.
     */
    public List<LinkMicItemModel> getList_lianmai() {
        if (list_lianmai == null) {
            list_lianmai = new ArrayList<>();
        }
        return list_lianmai;
    }

    public void setList_lianmai(List<LinkMicItemModel> list_lianmai) {
        this.list_lianmai = list_lianmai;
    }

    public int getLinkMicCount() {
        return getList_lianmai().size();
    }

    public boolean hasLinkMicItem() {
        return getLinkMicCount() > 0;
    }

    /**
     * The entry of the given user, or null.
     */
    public LinkMicItemModel getLinkMicItem(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        for (LinkMicItemModel item : getList_lianmai()) {
            if (userId.equals(item.getUser_id())) {
                return item;
            }
        }
        return null;
    }

    /**
     * True when the logged-in user is one of the linked users.
     */
    public boolean isLocalUserLinkMic() {
        UserInfoBean user = CuckooModelUtils.getUserInfoModel();
        return user != null && getLinkMicItem(user.getUid()) != null;
    }

    /**
     * One linked user.
     */
    public static class LinkMicItemModel {
        private String user_id;
        /**
         * Where this user pushes its camera; only the user itself reads it.
         */
        private String push_rtmp;
        /**
         * Where the others play this user's stream.
         */
        private String play_rtmp;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPush_rtmp() {
            return push_rtmp;
        }

        public void setPush_rtmp(String push_rtmp) {
            this.push_rtmp = push_rtmp;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }
    }
}
