package com.torvavex.douyin.chat.model;

import android.content.Context;

/**
 * 会话: one entry of the conversation list. Entries are equal when they are of the same kind and
 * have the same identify, and sort newest first (by the time of their last message).
 */
public abstract class Conversation implements Comparable<Conversation> {

    /**
     * The peer: IM id of a user, or a group id.
     */
    protected String identify;
    /**
     * Shown name; empty until known (the list then looks the user up).
     */
    protected String name;

    public String getIdentify() {
        return identify;
    }

    public String getNickName() {
        return name;
    }

    public void setNickName(String name) {
        this.name = name;
    }

    /**
     * Opens the conversation.
     */
    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary();

    /**
     * Seconds since the epoch, 0 without a message.
     */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    /**
     * Marks every message read.
     */
    public abstract void readAllMessage();

    @Override
    public int compareTo(Conversation another) {
        // Arguments reversed so newer times come first; equal times compare as 0.
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Different subclasses never match, even with the same identify.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Conversation that = (Conversation) o;
        // A null identify equals only another null identify; hashCode follows the same rule.
        return identify == null ? that.identify == null : identify.equals(that.identify);
    }

    @Override
    public int hashCode() {
        return identify != null ? identify.hashCode() : 0;
    }
}
