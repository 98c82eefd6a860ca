// Stand-in for Tencent IM SDK (com.tencent.imsdk): a message made of elements. Sender, time, id and
// conversation are set when it is sent (TIMConversation.sendMessage); each recipient gets its own
// copy in its own conversation.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    String sender;
    TIMConversation conversation;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    String msgId = "";
    long uniqueId;
    boolean read = true;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    /** The conversation holding this message, null before it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    /** True for a message sent by the owner of the conversation holding it (or not sent yet). */
    public boolean isSelf() {
        if (sender == null) {
            return true;
        }
        return sender.equals(conversation != null ? conversation.owner : LocalIM.loginUser);
    }

    public String getSender() {
        return sender != null ? sender : LocalIM.loginUser;
    }

    public TIMUserProfile getSenderProfile() {
        return LocalIM.user(getSender()).profile();
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public boolean isRead() {
        return read;
    }

    /** Deletes this message from its conversation. */
    public boolean remove() {
        if (conversation == null || !conversation.messages.remove(this)) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    TIMMessage copyFor(TIMConversation target) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.sender = sender;
        copy.conversation = target;
        copy.timestamp = timestamp;
        copy.status = TIMMessageStatus.SendSucc;
        copy.msgId = msgId;
        copy.uniqueId = uniqueId;
        copy.read = false;
        return copy;
    }

    void stamp(String from, TIMConversation target) {
        long seq = LocalIM.nextSeq();
        sender = from;
        conversation = target;
        timestamp = System.currentTimeMillis() / 1000;
        msgId = "msg-" + seq;
        uniqueId = seq;
        read = true;
    }
}
