/*
 * Carries live-room messages over the Tencent IM SDK in both directions. On the way out, sendMsg
 * fills in the sender, stores the message as UTF-8 JSON in one custom element and records its type
 * number in the element's desc. On the way in, onNewMessages sorts each batch by conversation
 * type. Messages of the joined group, one-to-one messages and group-deleted notices go to their
 * handler. The handlers rebuild the message object with parseCustomMsg, fill in missing sender
 * fields and pass it to dispatchCustomMsg. mGroupId and mListener are shared by both paths;
 * release and quitGroup are what stop delivery.
 */
package com.torvavex.douyin.im;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvavex.douyin.bean.custom.CustomLiveGiftMsg;
import com.torvavex.douyin.bean.custom.CustomLiveMsg;
import com.torvavex.douyin.bean.custom.ICustomMsg;
import com.torvavex.douyin.event.EImOnNewMessages;
import com.torvavex.douyin.lianmai.model.CustomMsgAcceptLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgApplyLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgBuyGuard;
import com.torvavex.douyin.lianmai.model.CustomMsgData;
import com.torvavex.douyin.lianmai.model.CustomMsgLiveAdsImg;
import com.torvavex.douyin.lianmai.model.CustomMsgRedPacket;
import com.torvavex.douyin.lianmai.model.CustomMsgRejectLinkMic;
import com.torvavex.douyin.lianmai.model.CustomMsgStopLinkMic;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgAcceptPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgCancelPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRejectPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgRequestPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStartPK;
import com.torvavex.douyin.lianmai.pk.model.CustomMsgStopPK;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.List;

/**
 * IM of a live room. Room messages are ICustomMsg subclasses sent as the JSON of the message in a
 * TIMCustomElem: to the room's group (sendMsgGroup) or, for the link-mic and PK handshakes, to one
 * user (sendMsgC2C). An instance listens to the IM, keeps the messages of the joined group and
 * the one-to-one custom messages, turns them back into their classes by "type" and hands them to
 * the IMMessageListener. IM ids are the app's uids with the "bugu_" prefix; the listener sees bare
 * uids.
 *
 * Message types: 0 text, 1 gift, 2 user joined, 3 user left, 4 barrage, 5 anchor closed the live,
 * 6 user muted, 7 user kicked out, 8 admin granted/revoked (all CustomLiveMsg except 1, a
 * CustomLiveGiftMsg); 13 apply, 14 accept, 15 reject, 16 stop link-mic; 42 link-mic data;
 * 55 request, 56 accept, 57 reject, 58 start, 59 cancel, 61 stop PK; 71 guard bought;
 * 72 notice (公告); 80 red packet; 81 ad image set, 82 ad image removed; 99 system message.
 */
public class IMMessageMgr implements TIMMessageListener {
    private static final String TAG = "IMMessageMgr";
    /**
     * Keeps app uids and IM ids apart: toImId adds this prefix before sending and toUid strips it
     * from received sender ids.
     */
    private static final String IM_ID_PREFIX = "bugu_";
    /**
     * Used both to encode outgoing JSON and to decode incoming custom data, so both ends agree on
     * bytes.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Group error codes meaning the group is gone or the user is out of it.
     */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    /**
     * Returned by applyJoinGroup when the user is already in the group; joinGroup treats it as a
     * successful join.
     */
    private static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_GIFT = 1;
    public static final int MSG_TYPE_USER_IN = 2;
    public static final int MSG_TYPE_USER_OUT = 3;
    public static final int MSG_TYPE_BARRAGE = 4;
    public static final int MSG_TYPE_LIVE_CLOSE = 5;
    public static final int MSG_TYPE_BANNED = 6;
    public static final int MSG_TYPE_GO_OUT = 7;
    public static final int MSG_TYPE_ADMIN = 8;
    public static final int MSG_TYPE_APPLY_LINK_MIC = 13;
    public static final int MSG_TYPE_ACCEPT_LINK_MIC = 14;
    public static final int MSG_TYPE_REJECT_LINK_MIC = 15;
    public static final int MSG_TYPE_STOP_LINK_MIC = 16;
    public static final int MSG_TYPE_DATA = 42;
    public static final int MSG_TYPE_REQUEST_PK = 55;
    public static final int MSG_TYPE_ACCEPT_PK = 56;
    public static final int MSG_TYPE_REJECT_PK = 57;
    public static final int MSG_TYPE_START_PK = 58;
    public static final int MSG_TYPE_CANCEL_PK = 59;
    public static final int MSG_TYPE_STOP_PK = 61;
    public static final int MSG_TYPE_BUY_GUARD = 71;
    public static final int MSG_TYPE_GONGGAO = 72;
    public static final int MSG_TYPE_RED_PACKET = 80;
    public static final int MSG_TYPE_ADS_IMG = 81;
    public static final int MSG_TYPE_DELETE_ADS_IMG = 82;
    public static final int MSG_TYPE_SYSTEM = 99;

    /**
     * One Gson shared by sendMsg (toJson) and parseCustomMsg (fromJson), so field names map the
     * same way in both directions.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null before setIMMessageListener and after release; every use checks it, so messages that
     * arrive while it is null are dropped.
     */
    private IMMessageListener mListener;
    /**
     * The only group whose messages are passed on, and the target of sendRoomMessage; null when no
     * room is joined.
     */
    private String mGroupId;
    /**
     * Set once by release and never cleared, so a released instance ignores any batch the SDK
     * still delivers.
     */
    private boolean mReleased;

    public IMMessageMgr() {
        // Registers with the TIMManager singleton as soon as the object exists, so each instance
        // has to be released or it keeps receiving messages.
        TIMManager.getInstance().addMessageListener(this);
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.mListener = listener;
    }

    public String getGroupId() {
        return mGroupId;
    }

    /**
     * Joins the room's group; its messages reach the listener from then on. Being a member
     * already counts as success.
     */
    public void joinGroup(final String groupId, final TIMCallBack callBack) {
        // Stored before the request is made, so onNewMessages accepts this group's messages from
        // now on, whatever the join result.
        mGroupId = groupId;
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (code == ERR_ALREADY_GROUP_MEMBER) {
                    // Calls this anonymous callback's own onSuccess, so the listener gets
                    // onConnected and the caller's callBack gets onSuccess, as for a fresh join.
                    onSuccess();
                    return;
                }
                debugLog("joinGroup " + groupId + " failed: " + code + " " + desc);
                if (mListener != null) {
                    mListener.onDisconnected();
                }
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (mListener != null) {
                    mListener.onConnected();
                }
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Leaves the group; its messages are no longer handed on.
     */
    public void quitGroup(final String groupId, final TIMCallBack callBack) {
        // Clears the room id only when it is this group, and does so before the request. Messages
        // stop even if the quit fails, and quitting some other group leaves the room untouched.
        if (TextUtils.equals(groupId, mGroupId)) {
            mGroupId = null;
        }
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                debugLog("quitGroup " + groupId + " failed: " + code + " " + desc);
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * Sends msg to the joined group and, once sent, hands it to the own listener as well: the IM
     * does not return a user's own messages, and the room shows them like the others.
     */
    public void sendRoomMessage(final ICustomMsg msg, final TIMValueCallBack<TIMMessage> callBack) {
        // Without a joined group nothing is sent, and the caller gets ERR_GROUP_NOT_FOUND right
        // away.
        if (TextUtils.isEmpty(mGroupId)) {
            if (callBack != null) {
                callBack.onError(ERR_GROUP_NOT_FOUND, "not in a room");
            }
            return;
        }
        sendMsgGroup(mGroupId, msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                debugLog("sendRoomMessage failed: " + code + " " + desc);
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The msg object was changed by fillSender during the send, so the local listener
                // sees the same sender that went out. Its class must match getMsgClass(type), or
                // the casts in dispatchCustomMsg fail.
                dispatchCustomMsg(msg);
                if (callBack != null) {
                    callBack.onSuccess(timMessage);
                }
            }
        });
    }

    /**
     * Stops listening to the IM (the group is left separately, with quitGroup).
     */
    public void release() {
        // Set before the listener is removed, so a batch that is still being delivered is also
        // ignored. mGroupId is kept.
        mReleased = true;
        mListener = null;
        TIMManager.getInstance().removeMessageListener(this);
    }

    /**
     * Sends msg to every member of the group. The message's sender is set to the logged-in user
     * when it has none; callBack may be null.
     */
    public static void sendMsgGroup(String groupId, ICustomMsg msg, TIMValueCallBack<TIMMessage> callBack) {
        // An empty group id is reported through callBack and nothing is sent; a null callBack
        // means the failure is silent.
        if (TextUtils.isEmpty(groupId)) {
            if (callBack != null) {
                callBack.onError(ERR_GROUP_NOT_FOUND, "group id is empty");
            }
            return;
        }
        sendMsg(TIMConversationType.Group, groupId, msg, callBack);
    }

    /**
     * Sends msg to one user, given by uid (or IM id). The message's sender is set to the
     * logged-in user when it has none; callBack may be null.
     */
    public static void sendMsgC2C(String userId, ICustomMsg msg, TIMValueCallBack<TIMMessage> callBack) {
        if (TextUtils.isEmpty(userId)) {
            if (callBack != null) {
                callBack.onError(ERR_NOT_GROUP_MEMBER, "user id is empty");
            }
            return;
        }
        // The uid is turned into an IM id here; toImId leaves an id that already has the prefix
        // unchanged, so either form works.
        sendMsg(TIMConversationType.C2C, toImId(userId), msg, callBack);
    }

    private static void sendMsg(TIMConversationType type, String peer, ICustomMsg msg, final TIMValueCallBack<TIMMessage> callBack) {
        // Replaces msg's sender in place, so the caller's object keeps the filled-in sender after
        // the call.
        fillSender(msg);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GSON.toJson(msg).getBytes(UTF_8));
        // desc holds the type number as a decimal string, for example "14" for an accepted
        // link-mic. Receivers get it as ext in onC2CCustomMessage.
        elem.setDesc(String.valueOf(msg.getType()));
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);

        // peer is either the group id or a prefixed IM id, depending on type.
        TIMConversation conversation = TIMManager.getInstance().getConversation(type, peer);
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "send to " + peer + " failed: " + code + " " + desc);
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage message) {
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }
        });
    }

    /**
     * The sender that goes out holds only the public profile of the logged-in user (never its
     * token or IM sig); fields the caller filled in, such as is_admin, are kept.
     */
    private static void fillSender(ICustomMsg msg) {
        // A message with no sender starts from an empty profile, so the fields below are copied
        // from an empty bean.
        UserInfoBean given = msg.getSender() != null ? msg.getSender() : new UserInfoBean();
        UserInfoBean sender = new UserInfoBean();
        sender.setUid(given.getUid());
        sender.setNickname(given.getNickname());
        sender.setHeadpic(given.getHeadpic());
        sender.setLevel_img(given.getLevel_img());
        sender.setLevel_name(given.getLevel_name());
        sender.setIs_admin(given.getIs_admin());
        UserInfoBean me = CuckooModelUtils.getUserInfoModel();
        // The logged-in user's fields are used only when the sender has no uid. For example, uid
        // "" with nickname "X" goes out with my uid, nickname "X" and my headpic. A sender whose
        // uid was set to someone else gets nothing of mine. If no user is logged in the uid stays
        // empty, and receivers fill it in with completeSender.
        if (TextUtils.isEmpty(sender.getUid()) && me != null) {
            sender.setUid(me.getUid());
            if (TextUtils.isEmpty(sender.getNickname())) {
                sender.setNickname(me.getNickname());
            }
            if (TextUtils.isEmpty(sender.getHeadpic())) {
                sender.setHeadpic(me.getHeadpic());
            }
            if (TextUtils.isEmpty(sender.getLevel_img())) {
                sender.setLevel_img(me.getLevel_img());
            }
            if (TextUtils.isEmpty(sender.getLevel_name())) {
                sender.setLevel_name(me.getLevel_name());
            }
        }
        msg.setSender(sender);
    }

    /**
     * "bugu_42" for "42"; an id that already has the prefix is kept.
     */
    public static String toImId(String uid) {
        // uid must not be null, because startsWith is called on it directly.
        return uid.startsWith(IM_ID_PREFIX) ? uid : IM_ID_PREFIX + uid;
    }

    /**
     * "42" for "bugu_42"; other ids are kept.
     */
    public static String toUid(String imId) {
        // A null id is returned as null.
        if (imId != null && imId.startsWith(IM_ID_PREFIX)) {
            return imId.substring(IM_ID_PREFIX.length());
        }
        return imId;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        // After release the batch is still answered with false, the same value as in normal
        // handling.
        if (mReleased) {
            return false;
        }
        for (TIMMessage message : msgs) {
            TIMConversation conversation = message.getConversation();
            if (conversation == null) {
                continue;
            }
            TIMConversationType type = conversation.getType();
            if (type == TIMConversationType.Group) {
                // Only the joined group counts; messages from any other group, or from every group
                // when mGroupId is null, are dropped.
                if (!TextUtils.isEmpty(mGroupId) && mGroupId.equals(conversation.getPeer())) {
                    handleGroupMessage(message, conversation.getPeer());
                }
            } else if (type == TIMConversationType.C2C) {
                // One-to-one messages are handled whether or not a group is joined.
                handleC2CMessage(message, conversation);
            } else if (type == TIMConversationType.System) {
                handleSystemMessage(message);
            }
        }
        // Returning false leaves the messages to any other listener registered with TIMManager.
        return false;
    }

    private void handleGroupMessage(TIMMessage message, String groupId) {
        // The IM sender id without the prefix. A message can hold several elements, and each one
        // is handled separately.
        String senderId = toUid(message.getSender());
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            // With no listener every element is skipped, including dispatch.
            if (elem == null || mListener == null) {
                continue;
            }
            if (elem.getType() == TIMElemType.Text) {
                TIMUserProfile profile = message.getSenderProfile();
                mListener.onGroupTextMessage(groupId, senderId,
                        profile != null ? profile.getNickName() : null,
                        profile != null ? profile.getFaceUrl() : null,
                        ((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Custom) {
                String data = new String(((TIMCustomElem) elem).getData(), UTF_8);
                // Raw data goes to the listener before parsing, so unknown types and non-JSON data
                // are still seen there.
                mListener.onGroupCustomMessage(groupId, senderId, data);
                ICustomMsg msg = parseCustomMsg(data);
                if (msg != null) {
                    // Missing sender fields are filled from the IM sender before dispatch, which
                    // covers senders that sent with an empty uid.
                    completeSender(msg, message);
                    dispatchCustomMsg(msg);
                }
            }
        }
    }

    private void handleC2CMessage(TIMMessage message, TIMConversation conversation) {
        String senderId = toUid(message.getSender());
        // True once any custom element has parsed into a known room message; this decides between
        // marking the message read and raising the unread event.
        boolean liveMessage = false;
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem == null || elem.getType() != TIMElemType.Custom) {
                continue;
            }
            TIMCustomElem customElem = (TIMCustomElem) elem;
            String data = new String(customElem.getData(), UTF_8);
            // With no listener the raw callback is skipped, but parsing and the read/unread
            // handling below still run.
            if (mListener != null) {
                mListener.onC2CCustomMessage(senderId, customElem.getDesc(), data);
            }
            ICustomMsg msg = parseCustomMsg(data);
            if (msg != null) {
                liveMessage = true;
                completeSender(msg, message);
                dispatchCustomMsg(msg);
            }
        }
        if (liveMessage) {
            // Handshake messages are handled here, so they do not count as unread private mail.
            conversation.setReadMessage(message, null);
        } else {
            // Messages without a known room message, such as text-only ones, are posted on
            // EventBus as new private mail.
            EventBus.getDefault().post(new EImOnNewMessages());
        }
    }

    private void handleSystemMessage(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            // Only the group-deleted notice for the joined group is acted on; other system
            // elements and other groups are ignored.
            if (elem instanceof TIMGroupSystemElem) {
                TIMGroupSystemElem systemElem = (TIMGroupSystemElem) elem;
                if (systemElem.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE
                        && TextUtils.equals(systemElem.getGroupId(), mGroupId) && mListener != null) {
                    mListener.onGroupDestroyed(systemElem.getGroupId());
                }
            }
        }
    }

    /**
     * A received message without sender fields gets them from the IM sender.
     */
    private static void completeSender(ICustomMsg msg, TIMMessage message) {
        // A parsed message with no sender gets an empty one, so the fields below can be filled.
        if (msg.getSender() == null) {
            msg.setSender(new UserInfoBean());
        }
        UserInfoBean sender = msg.getSender();
        // Only empty fields are filled, so values carried in the JSON win over the IM's.
        if (TextUtils.isEmpty(sender.getUid())) {
            sender.setUid(toUid(message.getSender()));
        }
        if (TextUtils.isEmpty(sender.getNickname()) || TextUtils.isEmpty(sender.getHeadpic())) {
            // The profile can be absent; the nickname and headpic then stay empty.
            TIMUserProfile profile = message.getSenderProfile();
            if (profile != null) {
                if (TextUtils.isEmpty(sender.getNickname())) {
                    sender.setNickname(profile.getNickName());
                }
                if (TextUtils.isEmpty(sender.getHeadpic())) {
                    sender.setHeadpic(profile.getFaceUrl());
                }
            }
        }
    }

    /**
     * The message class for a type, or null for a type this app does not know.
     */
    static Class<? extends ICustomMsg> getMsgClass(int type) {
        // Several types share CustomLiveMsg: text, join/leave, barrage, close, mute, kick, admin,
        // notice, ad removal and system. dispatchCustomMsg tells them apart only by getType. An
        // unlisted number such as 60 gives null.
        switch (type) {
            case MSG_TYPE_TEXT:
            case MSG_TYPE_USER_IN:
            case MSG_TYPE_USER_OUT:
            case MSG_TYPE_BARRAGE:
            case MSG_TYPE_LIVE_CLOSE:
            case MSG_TYPE_BANNED:
            case MSG_TYPE_GO_OUT:
            case MSG_TYPE_ADMIN:
            case MSG_TYPE_GONGGAO:
            case MSG_TYPE_DELETE_ADS_IMG:
            case MSG_TYPE_SYSTEM:
                return CustomLiveMsg.class;
            case MSG_TYPE_GIFT:
                return CustomLiveGiftMsg.class;
            case MSG_TYPE_APPLY_LINK_MIC:
                return CustomMsgApplyLinkMic.class;
            case MSG_TYPE_ACCEPT_LINK_MIC:
                return CustomMsgAcceptLinkMic.class;
            case MSG_TYPE_REJECT_LINK_MIC:
                return CustomMsgRejectLinkMic.class;
            case MSG_TYPE_STOP_LINK_MIC:
                return CustomMsgStopLinkMic.class;
            case MSG_TYPE_DATA:
                return CustomMsgData.class;
            case MSG_TYPE_REQUEST_PK:
                return CustomMsgRequestPK.class;
            case MSG_TYPE_ACCEPT_PK:
                return CustomMsgAcceptPK.class;
            case MSG_TYPE_REJECT_PK:
                return CustomMsgRejectPK.class;
            case MSG_TYPE_START_PK:
                return CustomMsgStartPK.class;
            case MSG_TYPE_CANCEL_PK:
                return CustomMsgCancelPK.class;
            case MSG_TYPE_STOP_PK:
                return CustomMsgStopPK.class;
            case MSG_TYPE_BUY_GUARD:
                return CustomMsgBuyGuard.class;
            case MSG_TYPE_RED_PACKET:
                return CustomMsgRedPacket.class;
            case MSG_TYPE_ADS_IMG:
                return CustomMsgLiveAdsImg.class;
            default:
                return null;
        }
    }

    /**
     * The message a custom element carries, or null when it is not JSON with a known "type".
     */
    public static ICustomMsg parseCustomMsg(String data) {
        // Null or empty data gives null without parsing.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            JsonElement json = new JsonParser().parse(data);
            if (!json.isJsonObject()) {
                return null;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement typeElement = object.get("type");
            // A missing, array or object "type" gives null; a string primitive is left to
            // getAsInt.
            if (typeElement == null || !typeElement.isJsonPrimitive()) {
                return null;
            }
            // getAsInt also reads a numeric string such as "14"; a non-numeric one throws
            // NumberFormatException and ends up in the catch below.
            Class<? extends ICustomMsg> cls = getMsgClass(typeElement.getAsInt());
            if (cls == null) {
                return null;
            }
            // For example {"type":56,...} becomes a CustomMsgAcceptPK.
            ICustomMsg msg = GSON.fromJson(object, cls);
            // The type is written again from the number just read, so the switch in
            // dispatchCustomMsg uses that value.
            msg.setType(typeElement.getAsInt());
            return msg;
        } catch (RuntimeException e) {
            Log.e(TAG, "not a room message: " + data, e);
            return null;
        }
    }

    /**
     * Hands msg to the listener method of its type.
     */
    public void dispatchCustomMsg(ICustomMsg msg) {
        // Read into a local once, so a release during dispatch cannot null the listener between
        // the check and the call.
        IMMessageListener listener = mListener;
        if (listener == null || msg == null) {
            return;
        }
        // The cast in each case assumes msg is an instance of the class getMsgClass returns for
        // its type; a mismatch throws ClassCastException. Unknown types fall to default and are
        // dropped.
        switch (msg.getType()) {
            case MSG_TYPE_TEXT:
            case MSG_TYPE_SYSTEM:
                // Plain text (0) and system messages (99) share one callback.
                listener.onLiveTextMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_GIFT:
                listener.onLiveGiftMessage((CustomLiveGiftMsg) msg);
                break;
            case MSG_TYPE_USER_IN:
                listener.onUserInMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_USER_OUT:
                listener.onUserOutMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_BARRAGE:
                listener.onBarrageMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_LIVE_CLOSE:
                listener.onLiveCloseMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_BANNED:
                listener.onBnnedMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_GO_OUT:
                listener.onGoOutMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_ADMIN:
                listener.onAdminMessage((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_APPLY_LINK_MIC:
                listener.onMsgApplyLinkMic((CustomMsgApplyLinkMic) msg);
                break;
            case MSG_TYPE_ACCEPT_LINK_MIC:
                listener.onMsgAcceptLinkMic((CustomMsgAcceptLinkMic) msg);
                break;
            case MSG_TYPE_REJECT_LINK_MIC:
                listener.onMsgRejectLinkMic((CustomMsgRejectLinkMic) msg);
                break;
            case MSG_TYPE_STOP_LINK_MIC:
                listener.onMsgStopLinkMic((CustomMsgStopLinkMic) msg);
                break;
            case MSG_TYPE_DATA:
                listener.onMsgData((CustomMsgData) msg);
                // Link-mic data is followed by onPusherChanged, which does nothing unless the
                // listener overrides it.
                listener.onPusherChanged();
                break;
            case MSG_TYPE_REQUEST_PK:
                listener.onMsgRequestPK((CustomMsgRequestPK) msg);
                break;
            case MSG_TYPE_ACCEPT_PK:
                listener.onMsgAcceptPK((CustomMsgAcceptPK) msg);
                break;
            case MSG_TYPE_REJECT_PK:
                listener.onMsgRejectPK((CustomMsgRejectPK) msg);
                break;
            case MSG_TYPE_START_PK:
                listener.onMsgStartPK((CustomMsgStartPK) msg);
                break;
            case MSG_TYPE_CANCEL_PK:
                listener.onMsgCancelPK((CustomMsgCancelPK) msg);
                break;
            case MSG_TYPE_STOP_PK:
                listener.onMsgStopPK((CustomMsgStopPK) msg);
                break;
            case MSG_TYPE_BUY_GUARD:
                listener.onMsgBuyGuard((CustomMsgBuyGuard) msg);
                break;
            case MSG_TYPE_GONGGAO:
                listener.onMsgSendGongGao((CustomLiveMsg) msg);
                break;
            case MSG_TYPE_RED_PACKET:
                listener.onMsgRedPacket((CustomMsgRedPacket) msg);
                break;
            case MSG_TYPE_ADS_IMG:
                listener.onCustomMsgLiveAdsImg((CustomMsgLiveAdsImg) msg);
                break;
            case MSG_TYPE_DELETE_ADS_IMG:
                listener.onMsgDeleteLiveImg((CustomLiveMsg) msg);
                break;
            default:
                break;
        }
    }

    private void debugLog(String log) {
        // Logged at error level and also passed to the listener, when there is one.
        Log.e(TAG, log);
        if (mListener != null) {
            mListener.onDebugLog(log);
        }
    }

    /**
     * Room events. Callbacks come on the main thread; uids are bare (without "bugu_").
     */
    public interface IMMessageListener {

        /**
         * A plain text element in the room's group.
         */
        void onGroupTextMessage(String groupID, String userID, String nickName, String headPic, String text);

        /**
         * The raw data of every custom element in the room's group (before onLive / onMsg).
         */
        void onGroupCustomMessage(String groupID, String userID, String data);

        /**
         * The raw data of every custom element sent to this user alone.
         */
        void onC2CCustomMessage(String fromID, String ext, String customMsg);

        /**
         * Gets both text (0) and system (99) messages.
         */
        void onLiveTextMessage(CustomLiveMsg msg);

        void onLiveGiftMessage(CustomLiveGiftMsg msg);

        void onUserInMessage(CustomLiveMsg msg);

        void onUserOutMessage(CustomLiveMsg msg);

        void onAdminMessage(CustomLiveMsg msg);

        void onBarrageMessage(CustomLiveMsg msg);

        void onBnnedMessage(CustomLiveMsg msg);

        void onLiveCloseMessage(CustomLiveMsg msg);

        void onGoOutMessage(CustomLiveMsg msg);

        /**
         * The room's group was joined.
         */
        void onConnected();

        /**
         * The room's group could not be joined.
         */
        void onDisconnected();

        /**
         * Receives the text that debugLog writes, such as join, quit and room-send failures.
         */
        void onDebugLog(String msg);

        /**
         * Called only for the group this manager had joined when the deleted notice arrived.
         */
        void onGroupDestroyed(String groupID);

        void onMsgApplyLinkMic(CustomMsgApplyLinkMic msg);

        void onMsgAcceptLinkMic(CustomMsgAcceptLinkMic msg);

        void onMsgRejectLinkMic(CustomMsgRejectLinkMic msg);

        void onMsgStopLinkMic(CustomMsgStopLinkMic msg);

        void onCustomMsgLiveAdsImg(CustomMsgLiveAdsImg msg);

        void onMsgRedPacket(CustomMsgRedPacket msg);

        void onMsgBuyGuard(CustomMsgBuyGuard msg);

        void onMsgSendGongGao(CustomLiveMsg msg);

        void onMsgDeleteLiveImg(CustomLiveMsg msg);

        void onMsgData(CustomMsgData msg);

        void onMsgRequestPK(CustomMsgRequestPK msg);

        void onMsgCancelPK(CustomMsgCancelPK msg);

        void onMsgAcceptPK(CustomMsgAcceptPK msg);

        void onMsgRejectPK(CustomMsgRejectPK msg);

        void onMsgStartPK(CustomMsgStartPK msg);

        void onMsgStopPK(CustomMsgStopPK msg);

        /**
         * The set of link-mic pushers may have changed (after onMsgData).
         */
        default void onPusherChanged() {
        }
    }
}
