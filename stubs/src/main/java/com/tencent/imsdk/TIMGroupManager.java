// Stand-in for Tencent IM SDK (com.tencent.imsdk): groups of the in-process IM (see TIMManager).
// Live rooms get their group id from the app's server, so applyJoinGroup on an unknown id creates
// that group (type "AVChatRoom", no owner) with the logged-in user as member. A message sent to a
// group is stored for every member and reaches the listeners when a member is the logged-in user.
// Deleting a group (owner only) sends the other members a TIMGroupSystemElem notice in their
// System conversation. Callbacks come on the main looper.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        private final String groupType;
        private final String groupName;
        private String groupId;

        public CreateGroupParam(String groupType, String groupName) {
            this.groupType = groupType;
            this.groupName = groupName;
        }

        public CreateGroupParam setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }
    }

    /** Creates a group owned by the logged-in user (its only member) and answers its id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id = param.groupId;
        if (id == null || id.isEmpty()) {
            id = "@TGS#" + LocalIM.nextSeq();
        }
        if (LocalIM.groups.containsKey(id)) {
            LocalIM.error(cb, LocalIM.ERR_GROUP_ID_USED, "group id in use: " + id);
            return;
        }
        LocalIM.Group group = new LocalIM.Group(id, param.groupType, param.groupName == null ? id : param.groupName, LocalIM.loginUser);
        group.members.add(LocalIM.loginUser);
        LocalIM.groups.put(id, group);
        LocalIM.value(cb, id);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupId == null || groupId.isEmpty()) {
            LocalIM.error(cb, LocalIM.ERR_INVALID_PARAMETERS, "group id is empty");
            return;
        }
        LocalIM.Group group = LocalIM.groups.get(groupId);
        if (group == null) {
            // This stub creates the group for an unknown id, whereas the SDK fails to join a group
            // that does not exist.
            group = new LocalIM.Group(groupId, "AVChatRoom", groupId, null);
            LocalIM.groups.put(groupId, group);
        }
        group.members.add(LocalIM.loginUser);
        LocalIM.success(cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        LocalIM.Group group = LocalIM.groups.get(groupId);
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
        } else if (group == null) {
            LocalIM.error(cb, LocalIM.ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
        } else if (!group.members.remove(LocalIM.loginUser)) {
            LocalIM.error(cb, LocalIM.ERR_NOT_GROUP_MEMBER, "not a member of " + groupId);
        } else {
            LocalIM.success(cb);
        }
    }

    public void deleteGroup(final String groupId, TIMCallBack cb) {
        final LocalIM.Group group = LocalIM.groups.get(groupId);
        final String me = LocalIM.loginUser;
        if (!LocalIM.loggedIn()) {
            LocalIM.error(cb, LocalIM.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (group == null) {
            LocalIM.error(cb, LocalIM.ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
            return;
        }
        if (!me.equals(group.owner)) {
            LocalIM.error(cb, LocalIM.ERR_NO_PERMISSION, "only the owner deletes " + groupId);
            return;
        }
        LocalIM.groups.remove(groupId);
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                TIMMessage notice = new TIMMessage();
                notice.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE, groupId, me));
                notice.stamp(LocalIM.SYSTEM_SENDER, null);
                notice.status = TIMMessageStatus.SendSucc;
                List<TIMMessage> reached = new ArrayList<>();
                for (String member : group.members) {
                    if (!member.equals(me)) {
                        LocalIM.receive(member, TIMConversationType.System, "", notice, reached);
                    }
                }
                LocalIM.notifyListeners(reached);
            }
        });
        LocalIM.success(cb);
    }

    /** Identifiers of the group's members. */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<String>> cb) {
        LocalIM.Group group = LocalIM.groups.get(groupId);
        if (group == null) {
            LocalIM.error(cb, LocalIM.ERR_GROUP_NOT_FOUND, "group not found: " + groupId);
            return;
        }
        LocalIM.value(cb, (List<String>) new ArrayList<>(group.members));
    }
}
