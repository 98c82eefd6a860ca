// Stand-in for the Tencent IM demo module (com.tencent.qcloud.presentation): friendship calls for
// the app's screens (nickname, blacklist) on TIMFriendshipManager. Friend requests are not part of
// this app (it never sends one), so the in-process IM holds none and getFriendshipLastMessage /
// getFriendshipMessage have nothing to report.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

import java.util.List;

public class FriendshipManagerPresenter {
    private final FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    /** Would report the newest pending friend request; there are none (see the file header). */
    public void getFriendshipLastMessage() {
    }

    /** Would report the pending friend requests; there are none (see the file header). */
    public void getFriendshipMessage() {
    }

    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        TIMFriendshipManager.getInstance().addBlackList(identifiers, cb);
    }

    public void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        TIMFriendshipManager.getInstance().delBlackList(identifiers, cb);
    }

    /** Sets the logged-in user's IM nickname; cb may be null. */
    public static void setMyNick(String name, TIMCallBack cb) {
        TIMFriendshipManager.getInstance().setNickName(name, cb);
    }
}
