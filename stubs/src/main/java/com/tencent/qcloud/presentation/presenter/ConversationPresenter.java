// Stand-in for the Tencent IM demo module (com.tencent.qcloud.presentation): lists the logged-in
// user's conversations to a ConversationView and tells it of every new message (through
// MessageEvent).
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter implements Observer {
    private final ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        MessageEvent.getInstance().addObserver(this);
    }

    /** Gives the view the stored conversations (onRefreshView), then each one's newest message
     * (updateMessage). */
    public void getConversation() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        view.onRefreshView(list);
        for (TIMConversation conversation : list) {
            TIMMessage last = conversation.getLastMsg();
            if (last != null) {
                view.updateMessage(last);
            }
        }
    }

    /** Deletes the conversation with its messages; true when it existed. */
    public boolean delConversation(TIMConversationType type, String id) {
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, id);
    }

    /** Stops passing new messages to the view. */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null || data instanceof TIMMessage) {
            view.updateMessage((TIMMessage) data);
        }
    }
}
