package com.torsabex.login.view;

/**
 * View of the phone log-in screen.
 */
public interface ILoginView {

    void openResetPwPage(boolean isLogin);

    void onPhoneLogin(String phone, String password, boolean isLogin);
}
