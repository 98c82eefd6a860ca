/*
 * Callback through which the presenter sends a successful profile save back to the screen.
 */
package com.torvavex.douyin.login.userDetailComplete.view;

public interface UserDetailCompleteView{
    /**
     * 打开app首页
     *
     */
    void openMainPage();
}
