/*
 * Carries a tabPos index, zero by default until setTabPos sets it.
 */
package com.torvavex.douyin.event;

public class OnBottomTabChangeEvent {

    private int tabPos;

    public int getTabPos() {
        return tabPos;
    }

    public void setTabPos(int tabPos) {
        this.tabPos = tabPos;
    }
}
