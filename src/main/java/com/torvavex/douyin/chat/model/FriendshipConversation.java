/*
 * Keeps the newest friend request and an unread count, both supplied from outside through the
 * setters, and reports them through the Conversation methods for the list. Reading only clears the
 * local count.
 */
package com.torvavex.douyin.chat.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torvavex.douyin.im.IMMessageMgr;
import com.torvavex.douyin.utils.IntentUtils;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

/**
 * 好友关系链消息的会话: one list entry for the pending friend requests, showing the newest one and
 * how many are unread. Opening it shows the profile of the newest requester.
 */
public class FriendshipConversation extends Conversation {

    private TIMFriendFutureItem lastMessage;
    private long unreadCount;

    public FriendshipConversation(TIMFriendFutureItem message) {
        this.lastMessage = message;
        // A fixed name, so this entry never has the empty name that sends the list to look a user
        // up.
        this.name = "新朋友";
    }

    public void setLastMessage(TIMFriendFutureItem message) {
        this.lastMessage = message;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void navToDetail(Context context) {
        // Does nothing without a requester id or when not started from an Activity.
        if (lastMessage == null || TextUtils.isEmpty(lastMessage.getIdentifier()) || !(context instanceof Activity)) {
            return;
        }
        IntentUtils.toJumpHomePageActivity(context, IMMessageMgr.toUid(lastMessage.getIdentifier()));
    }

    @Override
    public String getLastMessageSummary() {
        if (lastMessage == null) {
            return "";
        }
        // Falls back to the requester's IM id when the profile or its nickname is missing.
        String who = lastMessage.getProfile() != null && !TextUtils.isEmpty(lastMessage.getProfile().getNickName())
                ? lastMessage.getProfile().getNickName() : lastMessage.getIdentifier();
        return who + " 请求添加你为好友";
    }

    @Override
    public long getLastMessageTime() {
        // 0 without a request, which sorts the entry last in the newest-first list.
        return lastMessage != null ? lastMessage.getAddTime() : 0;
    }

    @Override
    public long getUnreadNum() {
        return unreadCount;
    }

    @Override
    public void readAllMessage() {
        // Only the local count is cleared; nothing is sent to the IM.
        unreadCount = 0;
    }
}
