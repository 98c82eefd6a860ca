/*
 * Callbacks the login screen implements so the presenter can report outcomes.
 */
package com.torvavex.douyin.login.usePasswordLogin.view;

public interface UseLoginView {

    void loginFailure(String errorMsg);

    void openMainPage();

    void openUserDetailPage();

    void febirdAccount();
}
