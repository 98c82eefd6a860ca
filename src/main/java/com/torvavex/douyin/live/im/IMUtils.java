package com.torvavex.douyin.live.im;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/**
 * IM helpers of the live screens.
 */
public class IMUtils {

    /**
     * Unread private (one-to-one) messages of the logged-in user, shown on the live rooms'
     * message button. Group messages (live rooms) and system notices are not counted.
     */
    public static int getIMUnReadMessageCount() {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                count += conversation.getUnreadMessageNum();
            }
        }
        return (int) Math.min(count, Integer.MAX_VALUE);
    }
}
