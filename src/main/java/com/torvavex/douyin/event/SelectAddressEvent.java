/*
 * Carries a public selectExpId that stays -1 until set, with a matching getter and setter.
 */
package com.torvavex.douyin.event;

/**
 * 选择了收货地址
 */
public class SelectAddressEvent {
    public int selectExpId = -1;

    public int getSelectExpId() {
        return selectExpId;
    }

    public void setSelectExpId(int selectExpId) {
        this.selectExpId = selectExpId;
    }

}
