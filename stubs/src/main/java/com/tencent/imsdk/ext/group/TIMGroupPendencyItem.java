// Stand-in for Tencent IM SDK (com.tencent.imsdk.ext.group): a pending request to join a group.
// Groups of the in-process IM are joined freely, so no instance is ever handed out; the type exists
// for the GroupManageMessageView callbacks.
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyItem {
    private final String groupId;
    private final String fromUser;
    private final long addTime;

    public TIMGroupPendencyItem(String groupId, String fromUser, long addTime) {
        this.groupId = groupId;
        this.fromUser = fromUser;
        this.addTime = addTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public long getAddTime() {
        return addTime;
    }
}
