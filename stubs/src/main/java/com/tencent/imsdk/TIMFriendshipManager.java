// Stand-in for Tencent IM SDK (com.tencent.imsdk): profiles and blacklist of the in-process IM
// (see TIMManager). A user's profile starts with the nickname and face URL of the account the app's
// backend imported (TIMManager.accounts), else empty; the logged-in user changes its own. Blacklisted users' C2C messages are not stored for the user, and sending to a
// user that blacklisted the sender fails. Callbacks come on the main looper.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.sns.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        if (identifiers != null) {
            for (String id : identifiers) {
                if (id != null && !id.isEmpty()) {
                    profiles.add(LocalIM.user(id).profile());
                }
            }
        }
        LocalIM.value(cb, profiles);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIM.value(cb, LocalIM.user(LocalIM.loginUser).profile());
    }

    public void setNickName(String nickName, TIMCallBack cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIM.user(LocalIM.loginUser).nickName = nickName == null ? "" : nickName;
        LocalIM.success(cb);
    }

    public void setFaceUrl(String faceUrl, TIMCallBack cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIM.user(LocalIM.loginUser).faceUrl = faceUrl == null ? "" : faceUrl;
        LocalIM.success(cb);
    }

    /** Adds the users to the logged-in user's blacklist; one result per id (RESULT_OK when added,
     * RESULT_UNCHANGED when it was already there). */
    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        changeBlackList(identifiers, true, cb);
    }

    /** Removes the users from the logged-in user's blacklist; one result per id. */
    public void delBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        changeBlackList(identifiers, false, cb);
    }

    public void getBlackList(TIMValueCallBack<List<String>> cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        LocalIM.value(cb, (List<String>) new ArrayList<>(LocalIM.user(LocalIM.loginUser).blackList));
    }

    private void changeBlackList(List<String> identifiers, boolean add, TIMValueCallBack<List<TIMFriendResult>> cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        if (identifiers != null) {
            java.util.Set<String> blackList = LocalIM.user(LocalIM.loginUser).blackList;
            for (String id : identifiers) {
                boolean changed = add ? blackList.add(id) : blackList.remove(id);
                results.add(new TIMFriendResult(id, changed ? TIMFriendResult.RESULT_OK : TIMFriendResult.RESULT_UNCHANGED));
            }
        }
        LocalIM.value(cb, results);
    }
}
