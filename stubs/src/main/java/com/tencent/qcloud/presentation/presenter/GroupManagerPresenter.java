// Stand-in for the Tencent IM demo module (com.tencent.qcloud.presentation): group join requests
// for a GroupManageMessageView. Groups of the in-process IM are joined freely (see TIMGroupManager),
// so there are no pending requests to report.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

public class GroupManagerPresenter {
    private final GroupManageMessageView view;

    public GroupManagerPresenter(GroupManageMessageView view) {
        this.view = view;
    }

    /** Would report the newest pending join request; there are none (see the file header). */
    public void getGroupManageLastMessage() {
    }
}
