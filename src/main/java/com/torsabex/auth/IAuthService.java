package com.torsabex.auth;

import com.renlabex.framework.service.IService;

/**
 * Account of the signed-in user: log-in, sign-up, codes, password reset and account binding.
 * Results reach IAuthClient listeners.
 */
public interface IAuthService extends IService {

    long getCurrentUid();

    String getTicket();

    boolean isLogin();

    /** Phone log-in with a password, or with an SMS code when password is empty. */
    void login(String phone, String password, String code);

    void loginMail(String mail, String code);

    void loginID(String erbanNo, String password);

    void ThirdLogin(String openId, String unionId, String token, int type);

    void register(String phone, String code, String password, String areaCode);

    void logout();

    void requestSMSCode(String phone, int type, String areaCode);

    void requestEmailSMSCode(String mail);

    void requestResetPsw(String phone, String code, String password, String areaCode);

    void requestResetPswByMail(String mail, String code, String password);

    void notifyAfterSetPwd();

    void isPhone(long uid);

    void bindGoogle(String openId, String unionId, String mail);

    void bindMail(String mail, String code);

    void bindStatus(long uid);

    void bindFcmToken(String token);
}
