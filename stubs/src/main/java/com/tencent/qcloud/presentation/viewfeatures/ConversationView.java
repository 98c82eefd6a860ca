// Stand-in for the Tencent IM demo module (com.tencent.qcloud.presentation): the view that
// ConversationPresenter fills.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

public interface ConversationView {

    /** The logged-in user's conversations (each then followed by updateMessage with its newest message). */
    void onRefreshView(List<TIMConversation> conversationList);

    /** A new message (null: only redraw). */
    void updateMessage(TIMMessage message);

    void updateFriendshipMessage();

    void removeConversation(String identify);

    void updateGroupInfo(TIMGroupCacheInfo info);

    void refresh();

    void getConversationInfo();
}
