/*
 * Collects the app's web page addresses as string constants, each built by joining
 * UriProvider.H5_URL with a page path, plus the user agent string for web requests.
 */
package com.torsabex;

/**
 * Only static constants; the host part comes from UriProvider.H5_URL, so changing that value moves
 * all the pages together.
 */
public class WebUrl {



    /**
     * Fixed user agent value, not derived from H5_URL like the page URLs below. USER_AGREEMENT and
     * USER_POLICY point to the same page path, as do SHARE_INVITE and WEB_Share_URL.
     */
    public final static String USER_AGENT = "hawaApp";
    //用户协议
    public final static String USER_AGREEMENT = UriProvider.H5_URL + "/h5/policy/policyen2.html";
    //收益结算
    public final static String INCOME_SETTLE = UriProvider.H5_URL + "/h5/settlement/exchange.html";
    //用户政策
    public final static String USER_POLICY = UriProvider.H5_URL + "/h5/policy/policyen2.html";
    //实名认证
    public final static String VERIFIED_REAL_NAME = UriProvider.H5_URL + "/h5/real_name/index.html";
    //管理
    public final static String CHARGE_MANAGER = UriProvider.H5_URL + "/proxy/send/dist/index.html#/send";
    //管理
    public final static String BD_DATA = UriProvider.H5_URL + "/bdData/index.html";

    //分享

    public final static String SHARE_INVITE = UriProvider.H5_URL + "/h5/share/share.html"  ;

    //pk
    public final static String PK = UriProvider.H5_URL + "/h5/mbpk/index.html";

    //帮助
    public final static String HELP = UriProvider.H5_URL + "/h5/roomquestion/roomquestion.html";

    //青少年模式
    public final static String TEENAGER_MODEL_URL = UriProvider.H5_URL + "/h5/teenager/index.html"  ;

    /**
     * Has no comment of its own; it points to a guild income page under H5_URL.
     */
    public final static String CLAN_DETAIL_URL_FULL_SCREEN = UriProvider.H5_URL + "/guildIncome2/index.html";

    //联系官方
    public final static String Contact_Official = UriProvider.H5_URL + "/h5/links/links2.html";

    //服务条款
    public final static String Termsofservice = UriProvider.H5_URL + "/h5/policy/termsen2.html";
    // 退货政策
    public final static String ReturnPolicy = UriProvider.H5_URL + "/h5/agreement/returnen2.html";

    //Activity index
    public final static String WEB_ACTIVITY_INDEX = UriProvider.H5_URL + "/activity/index.html";

    //webView Logoff Url
    public final static String WEB_Logoff_URL = UriProvider.H5_URL + "/h5/policy/logout.html";


    //分享链接
    public final static String WEB_Share_URL = UriProvider.H5_URL + "/h5/share/share.html";

    //封禁h5
    public final static String WEB_BAN_URL  = UriProvider.H5_URL + "/banPage/index.html";

}
