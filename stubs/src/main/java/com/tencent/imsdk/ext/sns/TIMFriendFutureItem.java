// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.sns): a pending friend request. The app never
// sends friend requests and the in-process IM has none, so no instance is ever handed out; the type
// exists for the FriendshipMessageView callbacks.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriendFutureItem {
    private final String identifier;
    private final TIMUserProfile profile;
    private final long addTime;

    public TIMFriendFutureItem(String identifier, TIMUserProfile profile, long addTime) {
        this.identifier = identifier;
        this.profile = profile;
        this.addTime = addTime;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    public long getAddTime() {
        return addTime;
    }
}
