// Stand-in for Tencent IM SDK (com.tencent.imsdk): one user's conversation with a peer (a user for
// C2C, a group id for Group), holding that user's copies of the messages, oldest first. Results
// and callbacks come on the main looper.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    final TIMConversationType type;
    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getGroupName() {
        LocalIM.Group group = type == TIMConversationType.Group ? LocalIM.groups.get(peer) : null;
        return group != null ? group.name : "";
    }

    /**
     * Stores the message here at once (status Sending), then on the main looper hands a copy to
     * each recipient and answers: onSuccess(message) with status SendSucc, or onError with status
     * SendFail when the owner is not the logged-in user, the message is empty, the owner is not a
     * member of the group, or the C2C peer has the owner on its blacklist.
     */
    public void sendMessage(final TIMMessage message, final TIMValueCallBack<TIMMessage> cb) {
        if (message == null) {
            LocalIM.error(cb, LocalIM.ERR_INVALID_PARAMETERS, "message is null");
            return;
        }
        final String me = LocalIM.loginUser;
        message.status = TIMMessageStatus.Sending;
        message.stamp(me, this);
        int code = 0;
        String desc = null;
        if (me.isEmpty() || !me.equals(owner)) {
            code = LocalIM.ERR_NOT_LOGGED_IN;
            desc = "not logged in as " + owner;
        } else if (message.getElementCount() == 0) {
            code = LocalIM.ERR_INVALID_PARAMETERS;
            desc = "message has no element";
        } else if (type == TIMConversationType.Group) {
            LocalIM.Group group = LocalIM.groups.get(peer);
            if (group == null) {
                code = LocalIM.ERR_GROUP_NOT_FOUND;
                desc = "group not found: " + peer;
            } else if (!group.members.contains(me)) {
                code = LocalIM.ERR_NOT_GROUP_MEMBER;
                desc = "not a member of " + peer;
            }
        } else if (type == TIMConversationType.C2C) {
            if (LocalIM.user(peer).blackList.contains(me)) {
                code = LocalIM.ERR_IN_PEER_BLACKLIST;
                desc = "in the blacklist of " + peer;
            }
        } else {
            code = LocalIM.ERR_INVALID_PARAMETERS;
            desc = "cannot send to a " + type + " conversation";
        }
        if (me.equals(owner) && !messages.contains(message)) {
            messages.add(message);
        }
        final int errCode = code;
        final String errDesc = desc;
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                if (errCode != 0) {
                    message.status = TIMMessageStatus.SendFail;
                    if (cb != null) {
                        cb.onError(errCode, errDesc);
                    }
                    return;
                }
                message.status = TIMMessageStatus.SendSucc;
                LocalIM.route(message, me, type, peer);
                if (cb != null) {
                    cb.onSuccess(message);
                }
            }
        });
    }

    /** Same as getLocalMessage: every message is held in-process. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        getLocalMessage(count, lastMsg, cb);
    }

    /**
     * Up to count stored messages older than lastMsg (or the newest ones when lastMsg is null),
     * newest first.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> result = new ArrayList<>();
        int from = messages.size() - 1;
        if (lastMsg != null) {
            from = messages.indexOf(lastMsg) - 1;
            if (from < -1) {
                from = -1;
            }
        }
        for (int i = from; i >= 0 && result.size() < count; i--) {
            result.add(messages.get(i));
        }
        LocalIM.value(cb, result);
    }

    /** The newest message, or null. */
    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Received messages not yet marked read. */
    public long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage message : messages) {
            if (!message.read) {
                unread++;
            }
        }
        return unread;
    }

    /** Marks every message read. */
    public void setReadMessage() {
        setReadMessage(null, null);
    }

    /** Marks the messages up to lastRead (all when null) read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack cb) {
        int end = lastRead == null ? messages.size() - 1 : messages.indexOf(lastRead);
        for (int i = 0; i <= end; i++) {
            messages.get(i).read = true;
        }
        LocalIM.success(cb);
    }
}
