// Stand-in for the Tencent IM demo module (com.tencent.qcloud.presentation): the hub of new
// messages. It listens to TIMManager and passes each message that reaches the logged-in user to its
// observers (java.util.Observable; the data is the TIMMessage). A chat screen calls
// onNewMessage(message) after its own send succeeds (or onNewMessage(null) to ask for a redraw),
// so that the conversation list learns of it too; TIMManager's listeners only get received messages.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

public class MessageEvent extends Observable implements TIMMessageListener {
    private static final MessageEvent INSTANCE = new MessageEvent();

    public static MessageEvent getInstance() {
        // Added on every call (TIMManager ignores a listener already added), so the hub stays
        // registered after TIMManager.reset().
        TIMManager.getInstance().addMessageListener(INSTANCE);
        return INSTANCE;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            onNewMessage(message);
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
