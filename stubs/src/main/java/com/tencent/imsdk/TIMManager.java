// Stand-in for Tencent IM SDK (com.tencent.imsdk): a small in-process IM. login records the user
// (any non-empty identifier and sig are accepted); conversations and messages are kept in memory per
// user; a message sent to a user or group is stored for the recipients and reaches the listeners
// added with addMessageListener when a recipient is the logged-in user. Every callback and listener
// call comes on the main looper (under Robolectric: shadowOf(getMainLooper()).idle()).
//
// Members not in the SDK, for the backend stand-in (StubServer) and tests:
//   deliver(String fromUser, TIMConversationType type, String to, TIMMessage message)
//       sends message as fromUser (no login needed) to user `to` (C2C) or group `to` (Group; the
//       group must exist, fromUser need not be a member); the recipients get it as from fromUser.
//   deliver(String fromUser, String to, TIMMessage message)
//       same, with Group when a group `to` exists, else C2C.
//   reset()   forgets every user, group, listener and the login.
//   accounts  the accounts the app's backend imported into IM (the backend stand-in sets it): for an id,
//       {nickname, face URL} or null; a profile whose own nickname or face URL is empty takes them from it.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** Not in the SDK: see the file header. */
    public static volatile Function<String, String[]> accounts;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        LocalIM.sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        LocalIM.userConfig = config;
    }

    /** Records identifier as the logged-in user (replacing any other) and answers onSuccess; an
     * empty identifier or sig answers onError. */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            LocalIM.error(cb, LocalIM.ERR_INVALID_PARAMETERS, "identifier and userSig are required");
            return;
        }
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                LocalIM.loginUser = identifier;
                LocalIM.user(identifier);
                if (cb != null) {
                    cb.onSuccess();
                }
                if (LocalIM.userConfig != null && LocalIM.userConfig.connListener != null) {
                    LocalIM.userConfig.connListener.onConnected();
                }
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                LocalIM.loginUser = "";
                if (cb != null) {
                    cb.onSuccess();
                }
            }
        });
    }

    /** The logged-in identifier, "" when nobody is logged in. */
    public String getLoginUser() {
        return LocalIM.loginUser;
    }

    /** The logged-in user's conversation with peer (created when new). */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String id = peer == null ? "" : peer;
        if (!LocalIM.loggedIn()) {
            return new TIMConversation("", type, id);
        }
        return LocalIM.user(LocalIM.loginUser).conversation(type, id);
    }

    /** The logged-in user's conversations that hold a message, newest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (!LocalIM.loggedIn()) {
            return list;
        }
        for (TIMConversation conversation : LocalIM.user(LocalIM.loginUser).conversations.values()) {
            if (conversation.getLastMsg() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                return Long.compare(b.getLastMsg().getMsgUniqueId(), a.getLastMsg().getMsgUniqueId());
            }
        });
        return list;
    }

    public long getConversationCount() {
        return getConversationList().size();
    }

    /** Removes the logged-in user's conversation with peer; false when there was none. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return LocalIM.loggedIn()
                && LocalIM.user(LocalIM.loginUser).conversations.remove(type + "/" + peer) != null;
    }

    /** Same as deleteConversation: the messages live in the conversation. */
    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return deleteConversation(type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !LocalIM.listeners.contains(listener)) {
            LocalIM.listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        LocalIM.listeners.remove(listener);
    }

    /** Not in the SDK: see the file header. */
    public void deliver(final String fromUser, final TIMConversationType type, final String to, final TIMMessage message) {
        message.stamp(fromUser, LocalIM.user(fromUser).conversation(type, to));
        message.status = TIMMessageStatus.SendSucc;
        message.conversation.messages.add(message);
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                LocalIM.route(message, fromUser, type, to);
            }
        });
    }

    /** Not in the SDK: see the file header. */
    public void deliver(String fromUser, String to, TIMMessage message) {
        deliver(fromUser, LocalIM.groups.containsKey(to) ? TIMConversationType.Group : TIMConversationType.C2C, to, message);
    }

    /** Not in the SDK: see the file header. */
    public void reset() {
        LocalIM.reset();
    }
}
