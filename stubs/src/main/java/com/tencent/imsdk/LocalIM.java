// Stand-in for Tencent IM SDK (com.tencent.imsdk): the in-process state behind TIMManager,
// TIMConversation, TIMFriendshipManager and TIMGroupManager (users with their profiles, blacklists
// and conversations; groups with their members; the message listeners; the logged-in user).
// Not part of the SDK's API. Error codes the stand-in answers are the ERR_* constants below.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

final class LocalIM {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10004;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_USED = 10021;
    static final int ERR_IN_PEER_BLACKLIST = 20007;

    /** Sender id of the notices the stand-in itself sends (group deleted). */
    static final String SYSTEM_SENDER = "@TIM#SYSTEM";

    static final class User {
        final String id;
        String nickName = "";
        String faceUrl = "";
        final Set<String> blackList = new LinkedHashSet<>();
        final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

        User(String id) {
            this.id = id;
        }

        TIMConversation conversation(TIMConversationType type, String peer) {
            String key = type + "/" + peer;
            TIMConversation conversation = conversations.get(key);
            if (conversation == null) {
                conversation = new TIMConversation(id, type, peer);
                conversations.put(key, conversation);
            }
            return conversation;
        }

        TIMUserProfile profile() {
            Function<String, String[]> imported = TIMManager.accounts;
            String[] account = imported == null ? null : imported.apply(id);
            if (account == null) {
                return new TIMUserProfile(id, nickName, faceUrl);
            }
            return new TIMUserProfile(id, nickName.isEmpty() ? account[0] : nickName, faceUrl.isEmpty() ? account[1] : faceUrl);
        }
    }

    static final class Group {
        final String id;
        final String type;
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String id, String type, String name, String owner) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    /**
     * All IM state is held in these static fields of the app's own process, so users, groups and
     * messages last only as long as the process runs or until reset, unlike the SDK, where the
     * service keeps accounts and history.
     */
    static final Map<String, User> users = new HashMap<>();
    static final Map<String, Group> groups = new HashMap<>();
    static final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    static String loginUser = "";
    static TIMUserConfig userConfig;
    static TIMSdkConfig sdkConfig;
    private static long seq;

    private LocalIM() {
    }

    static synchronized User user(String id) {
        User user = users.get(id);
        if (user == null) {
            user = new User(id);
            users.put(id, user);
        }
        return user;
    }

    static synchronized long nextSeq() {
        return ++seq;
    }

    static boolean loggedIn() {
        return !loginUser.isEmpty();
    }

    static void reset() {
        users.clear();
        groups.clear();
        listeners.clear();
        loginUser = "";
        userConfig = null;
        sdkConfig = null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void success(final TIMCallBack cb) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    static void error(final TIMCallBack cb, final int code, final String desc) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    static <T> void value(final TIMValueCallBack<T> cb, final T value) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess(value);
                }
            });
        }
    }

    static <T> void error(final TIMValueCallBack<T> cb, final int code, final String desc) {
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(code, desc);
                }
            });
        }
    }

    /**
     * Stores a copy of a sent message in the recipients' conversations (the peer of a C2C message,
     * every other member of a group) and hands the copies that reach the logged-in user to the
     * listeners. Runs on the main looper.
     */
    static void route(TIMMessage message, String from, TIMConversationType type, String to) {
        List<TIMMessage> reached = new ArrayList<>();
        if (type == TIMConversationType.C2C) {
            if (!to.equals(from)) {
                receive(to, TIMConversationType.C2C, from, message, reached);
            }
        } else if (type == TIMConversationType.Group) {
            Group group = groups.get(to);
            if (group != null) {
                for (String member : new ArrayList<>(group.members)) {
                    if (!member.equals(from)) {
                        receive(member, TIMConversationType.Group, to, message, reached);
                    }
                }
            }
        }
        notifyListeners(reached);
    }

    /** Stores a copy of message in userId's conversation (type, peer); a C2C message from a user on
     * userId's blacklist is dropped. */
    static void receive(String userId, TIMConversationType type, String peer, TIMMessage message, List<TIMMessage> reached) {
        User user = user(userId);
        if (type == TIMConversationType.C2C && user.blackList.contains(message.sender)) {
            return;
        }
        TIMMessage copy = message.copyFor(user.conversation(type, peer));
        copy.conversation.messages.add(copy);
        // Only the copies for the user logged in on this process reach the listeners, and other
        // recipients' copies are only stored; there is no delivery to other devices.
        if (userId.equals(loginUser)) {
            reached.add(copy);
        }
    }

    static void notifyListeners(List<TIMMessage> reached) {
        if (reached.isEmpty()) {
            return;
        }
        List<TIMMessage> messages = Collections.unmodifiableList(reached);
        for (TIMMessageListener listener : listeners) {
            listener.onNewMessages(messages);
        }
    }
}
