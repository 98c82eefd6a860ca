package com.torvavex.douyin.chat.model;

import android.content.Context;

import com.torvavex.douyin.chat.ChatActivity;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

/**
 * 好友或群聊的会话: wraps a TIMConversation; a group is named by its group name, a user's name
 * is filled in later by the list.
 */
public class NomalConversation extends Conversation {

    private final TIMConversation conversation;
    /**
     * Newest message known to the list (set as messages arrive); null until then, when the
     * conversation's own last message is used.
     */
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.identify = conversation.getPeer();
        // A user's name stays empty until the list fills it in.
        this.name = conversation.getType() == TIMConversationType.Group ? conversation.getGroupName() : "";
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    private Message getLastMessage() {
        if (lastMessage != null) {
            return lastMessage;
        }
        // Built anew on every call; null when there is no last message or its type is not
        // supported.
        return MessageFactory.getMessage(conversation.getLastMsg());
    }

    @Override
    public void navToDetail(Context context) {
        ChatActivity.navToChat(context, identify, conversation.getType());
    }

    @Override
    public String getLastMessageSummary() {
        Message message = getLastMessage();
        // Empty summary and time 0 without a usable message, so such entries sort last.
        return message != null ? message.getSummary() : "";
    }

    @Override
    public long getLastMessageTime() {
        Message message = getLastMessage();
        return message != null ? message.getTime() : 0;
    }

    @Override
    public long getUnreadNum() {
        // Unread count and read state live in the IM, not in this object.
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        conversation.setReadMessage();
    }
}
