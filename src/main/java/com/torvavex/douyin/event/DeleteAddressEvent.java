/*
 * Carries selectExpId, which is public and starts at -1 until set.
 */
package com.torvavex.douyin.event;

public class DeleteAddressEvent {
    public int selectExpId = -1;

    public int getSelectExpId() {
        return selectExpId;
    }

    public void setSelectExpId(int selectExpId) {
        this.selectExpId = selectExpId;
    }
}
