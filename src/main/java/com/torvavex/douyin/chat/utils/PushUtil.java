/*
 * Singleton observer of the MessageEvent hub; the constructor registers it, so no notification
 * appears until getInstance has been called once. update keeps only received one-to-one messages
 * that are not custom, pushNotify counts them and posts one notification under a fixed id, each
 * replacing the previous one, and reset clears both the count and the notification.
 */
package com.torvavex.douyin.chat.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.chat.model.CustomMessage;
import com.torvavex.douyin.chat.model.Message;
import com.torvavex.douyin.chat.model.MessageFactory;
import com.torvavex.douyin.im.IMMessageMgr;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

/**
 * 新消息通知: one status-bar notification for the private messages received since the last
 * reset (the conversation list resets it whenever it is shown). Group messages (live rooms) and
 * custom messages (link-mic handshakes) are not notified.
 */
public class PushUtil implements Observer {

    /**
     * A single fixed id, so every new message replaces the notification instead of adding one.
     */
    private static final int PUSH_ID = 1;
    private static final String CHANNEL_ID = "im_message";

    private static PushUtil instance;

    /**
     * Messages notified since the last reset, shown in the text once above 1.
     */
    private int pushNum;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Synchronized so that only one instance, and so one hub registration, is created.
     */
    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage msg = (TIMMessage) data;
        // Own messages and anything outside a one-to-one conversation are skipped.
        if (msg.isSelf() || msg.getConversation() == null
                || msg.getConversation().getType() != TIMConversationType.C2C) {
            return;
        }
        Message message = MessageFactory.getMessage(msg);
        // Null covers empty messages and element types the factory doesn't handle.
        if (message == null || message instanceof CustomMessage) {
            return;
        }
        pushNotify(msg, message.getSummary());
    }

    private void pushNotify(TIMMessage msg, String summary) {
        Context context = CuckooApplication.context();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later need a channel; creating one whose id already exists does not
            // add a second.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "私信", NotificationManager.IMPORTANCE_DEFAULT));
        }
        pushNum++;
        String senderName = CuckooApplication.getInstance().getImUserName(msg.getSender());
        if (TextUtils.isEmpty(senderName)) {
            // Without an app name for the sender, the id goes through IMMessageMgr.toUid.
            senderName = IMMessageMgr.toUid(msg.getSender());
        }
        // E.g. the third message since reset reads "[3条]Name: hi", the first just "Name: hi".
        String content = pushNum > 1 ? "[" + pushNum + "条]" + senderName + ": " + summary : senderName + ": " + summary;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(senderName)
                .setContentText(content)
                .setTicker(senderName + ": " + summary)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        // Tapping it brings the app to the front.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE exists from Android 6; Android 12 and later require a mutability
                // flag on a PendingIntent.
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            // Request code 0 with UPDATE_CURRENT reuses one PendingIntent for all notifications.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
        }
        manager.notify(PUSH_ID, builder.build());
    }

    /**
     * Clears the notification and its count.
     */
    public void reset() {
        // The count is cleared even when no context is available to cancel the notification.
        pushNum = 0;
        Context context = CuckooApplication.context();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(PUSH_ID);
        }
    }
}
