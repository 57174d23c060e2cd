/*
 * Lists the callback method names that authentication listeners can be notified with. Most come as
 * a success name paired with a failure name: login, registration, SMS and mail codes, password
 * changes, and mail, status and Google binding. There is also a ticket-request failure and a phone
 * check. A separate marker string belongs to the login-limit failure.
 */
package com.torsabex.auth;

import com.renlabex.framework.service.ServiceClient;

public interface IAuthClient extends ServiceClient {

    public static final String TIPS_LOGIN_FAIL_login_limit = "LOGINLIMIT@@@";

    /**
     * The values are passed as method names, as ActivityServiceImpl does with notifyClients. A
     * listener's method must therefore match each string exactly, including spellings such as
     * onIsphoneFail.
     */
    public static final String METHOD_ON_NEED_LOGIN = "onNeedLogin";
    public static final String METHOD_ON_LOGIN = "onLogin";
    public static final String METHOD_ON_LOGIN_FAIL = "onLoginFail";
    public static final String METHOD_ON_REGISTER = "onRegister";
    public static final String METHOD_ON_REGISTER_FAIL = "onRegisterFail";
    public static final String METHOD_ON_LOGOUT = "onLogout";
    public static final String METHOD_ON_SMS_SUCCESS = "onSmsSuccess";
    public static final String METHOD_ON_SMS_FAIL = "onSmsFail";
    public static final String METHOD_ON_MAIL_SMS_SUCCESS = "onMailSmsSuccess";
    public static final String METHOD_ON_MAIL_SMS_FAIL = "onMailSmsFail";
    public static final String METHOD_ON_MODIFY_PSW = "onModifyPsw";
    public static final String METHOD_ON_MODIFY_PSW_FAIL = "onModifyPswFail";
    public static final String METHOD_ON_MAIL_MODIFY_PSW = "onMailModifyPsw";
    public static final String METHOD_ON_MAIL_MODIFY_PSW_FAIL = "onMailModifyPswFail";
    public static final String METHOD_ON_BIND_MAIL = "onBindMail";
    public static final String METHOD_ON_BIND_MAIL_FAIL = "onBindMailFail";
    public static final String METHOD_ON_BIND_STATUS = "onBindStatus";
    public static final String METHOD_ON_BIND_STATUS_FAIL = "onBindStatusFail";
    public static final String METHOD_ON_BIND_GOOGLE = "onBindGoogle";
    public static final String METHOD_ON_BIND_GOOGLE_FAIL = "onBindGoogleFail";
    public static final String METHOD_ON_REQUEST_TICKET_FAIL = "onRequestTicketFail";
    public static final String METHOD_ON_IS_PHONE = "onIsPhone";
    public static final String METHOD_ON_IS_PHONE_FAIL = "onIsphoneFail";
}
