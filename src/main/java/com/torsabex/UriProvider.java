/*
 * Builds the server and web-page addresses the app calls, starting from a few fixed base hosts.
 * init chooses a set of bases from its flag; for flag 2 it also reads the stored "netType" value.
 * setUrl can replace all of them with the "backend.url" system property, passes three of them to
 * UserApi and writes them into the public static fields. Each endpoint method joins a fixed path
 * onto one of those fields every time it is called. So init must run before any endpoint method,
 * and a later init call changes every result that follows. The fields are plain statics with no
 * locking around them.
 */
package com.torsabex;

import android.util.Log;

import com.galderia.su.utils.ShareDataStore;

import app.user.UserApi;

/**
 * Every member is static, so the class works as one shared registry of addresses; no instance is
 * needed and none holds state.
 */
public class UriProvider<T> {
    public static final String TAG = "UriProvider";
    //debug
    public static final String DEBUG = "http://dev.example";
    private static final String DEBUG_WS_URL = "ws://dev.example";

    //生产
    public static final String PRODUCT = "https://api.product.example";
    public static final String PRODUCT2 = "https://api.backup.example";
    public static final String PRODUCT_18 = "http://beta.backup.example";
    private static final String PRODUCT_18_WS_URL = "ws://im.product.example";

    /**
     * Primary production socket base; it is chosen only when "netType" is 1 or was never stored.
     */
    private static final String PRODUCT_WS_URL = "ws://im.product.example";
    private static final String PRODUCT_WS_URL2 = "ws://im.backup.example";

    public static final String PRODUCT_H5 = "https://h5.product.example";
    public static final String PRODUCT_GAME = "http://h5.backup.example";

    public static final String ACCESS_URL ="cdn.example";

    /**
     * setUrl reads this key from System properties on every init, so setting it before init sends
     * every address to one server.
     */
    public static final String BACKEND_PROPERTY = "backend.url";

    /**
     * Stays null until init runs with flag 1, 2 or 3; any builder that calls concat on it before
     * then throws NullPointerException.
     */
    public static String JAVA_WEB_URL;
    public static String IM_SERVER_URL;
    public static String ROOM_IM_URL;
    /**
     * Receives setUrl's third argument. init fills that argument with PRODUCT_H5, or with DEBUG
     * for flag 1.
     */
    public static String H5_URL;
    /**
     * Receives setUrl's fourth argument. init fills that argument with PRODUCT_GAME, or with DEBUG
     * for flag 1.
     */
    public static String GAME_URL;


    /**
     * Flag 1 selects the debug hosts, flag 2 selects the primary or backup production hosts, and
     * flag 3 selects the beta host. Any other flag returns without calling setUrl. The fields then
     * keep their previous values, which are all null if init never ran before.
     */
    public static void init(int flag) {
        switch (flag) {
            case 1:
                setUrl(DEBUG, DEBUG_WS_URL, DEBUG, DEBUG);
                break;
            case 2:
                // Reads the stored integer with a default of 1, so a device with nothing stored
                // gets the primary hosts. Any other stored value, such as 0 or 2, moves both the
                // web base and the socket base to the backup pair. The page host and game host
                // stay the same in both branches.
                int index = ShareDataStore.getShareStore().decodeInt("netType", 1);
                if (index == 1) {
                    setUrl(PRODUCT, PRODUCT_WS_URL, PRODUCT_H5, PRODUCT_GAME);
                } else {
                    setUrl(PRODUCT2, PRODUCT_WS_URL2, PRODUCT_H5, PRODUCT_GAME);
                }
                break;
            case 3:
                // Beta pairs its own http web host with the production socket address, since
                // PRODUCT_18_WS_URL holds the same string as PRODUCT_WS_URL.
                setUrl(PRODUCT_18, PRODUCT_18_WS_URL, PRODUCT_H5, PRODUCT_GAME);
                break;
        }
    }

    /**
     * Arguments are stored by position. The first goes into both JAVA_WEB_URL and IM_SERVER_URL,
     * the second into ROOM_IM_URL, the third into H5_URL and the fourth into GAME_URL. UserApi
     * receives the first three as they stand after any override.
     */
    private static void setUrl(String java_web_url, String im_server_url, String room_im_url,String h5_url) {
        // The system property "backend.url" (e.g. http://127.0.0.1:8080) points every host at
        // one server, the socket at its ws:// form.
        String backend = System.getProperty(BACKEND_PROPERTY);
        // An empty property value counts as absent, so only a non-empty "backend.url" replaces the
        // hosts init chose.
        if (backend != null && !backend.isEmpty()) {
            java_web_url = backend;
            im_server_url = backend.replaceFirst("^http", "ws");
            room_im_url = backend;
            h5_url = backend;
        }
        // Logs the final web and socket bases at error level under TAG on every init, after any
        // override has been applied.
        String msg = "当前环境" + java_web_url + "\n" + im_server_url;
        Log.e(TAG, msg);
        // UserApi is handed the environment before the static fields are written. Any code that
        // reads the fields between these two steps still sees the previous values.
        UserApi.setEnvironment(java_web_url, im_server_url, room_im_url);
        JAVA_WEB_URL = java_web_url;
        IM_SERVER_URL = java_web_url;
        ROOM_IM_URL = im_server_url;
        // H5_URL takes room_im_url and GAME_URL takes h5_url. Under a backend override both end up
        // holding the override value.
        H5_URL = room_im_url;
        GAME_URL = h5_url;
    }






    /**手机号是否存在接口**/

    public static String isPhones(){
        return IM_SERVER_URL.concat("/user/isBindPhone");
    }

    /***完成充值返利***/
    public static String rechargeReceive(){
        return IM_SERVER_URL.concat("/user/firstRecharge/receive");
    }

    /**猜拳状态拿取**/

    public static String startFingerGuessingGame(){
        // All /play/mora paths are built on IM_SERVER_URL. Because that field holds the web base,
        // these requests go over http(s) and not over the socket address.
        return IM_SERVER_URL.concat("/play/mora/getMoraInfo");
    }
    /**发起/pk**/

    public static String pkFingerGuessingGame(){
        return IM_SERVER_URL.concat("/play/mora/joinPk");
    }

    /**获取猜拳输赢记录**/

    public static String getFingerGuessingGameRecord(){
        return IM_SERVER_URL.concat("/play/mora/record");
    }
    /**获取猜拳记录**/

    public static String getListFingerGuessingGame(){
        return IM_SERVER_URL.concat("/play/mora/getMoraRecord");
    }
    /**确定猜拳结果**/

    public static String confirmFingerGuessingGame(){
        return IM_SERVER_URL.concat("/play/mora/confirmPk");
    }

    /**确定pk**/

    public static String confrimPkFingerGuessingGame(){
        return IM_SERVER_URL.concat("/play/mora/confirmJoinPk");
    }
    /**检测首次充值奖励**/

    public static String checkFirstRecharge(){
        return IM_SERVER_URL.concat("/user/firstRecharge/v2/recommand");
    }

    /**检测首次充值状态**/

    public static String checkRechargeReceive(){
        return IM_SERVER_URL.concat("/user/firstRecharge/status");
    }

    /**关注消息接口**/

    public static String getFocusMsgSwitch(){
        // Built on JAVA_WEB_URL. setUrl stores the same value in IM_SERVER_URL, so the choice of
        // field does not change the host.
        return JAVA_WEB_URL.concat("/user/setting/v1/get");
    }
    /**保存关注消息接口**/

    public static String saveFocusMsgSwitch(){
        return JAVA_WEB_URL.concat("/user/setting/v1/save");
    }

    /**萌币任务列表**/
    public static String getGalvoVanTaskList(){
        return JAVA_WEB_URL.concat("/mcoin/v1/getInfo");
    }

    /***领取萌币***/

    public static String receiveGalvoVanById(){
        return JAVA_WEB_URL.concat("/mcoin/v1/gainMcoin");
    }

    /***获取砸蛋奖池礼物**/
    public static String getPoundEggPrizePool(){
        return IM_SERVER_URL.concat("/user/giftPurse/getPrizePoolGift");
    }
    /***砸蛋榜单**/
    public static String getPoundEggRank(){
        return IM_SERVER_URL.concat("/user/giftPurse/userDrawRank");
    }

    /***砸蛋奖励记录**/
    public static String getPoundEggRewordRecord(){
        return IM_SERVER_URL.concat("/user/giftPurse/record");
    }

    /***砸蛋接口**/
    public static String sendGiftSign(){
        return IM_SERVER_URL.concat("/user/giftPurse/v2/signOn");
    }

    /**砸蛋奖池**/
    public static String getPoundLuckyPrizePool(){
        return IM_SERVER_URL.concat("/user/giftPurse/signOnPool");
    }
    /**最近一批砸蛋记录**/
    public static String lastBatchUserDrawRecord(){
        // Unlike the other /user/giftPurse builders just above, this one uses JAVA_WEB_URL. Both
        // fields hold one base, so every giftPurse path reaches the same host.
        return JAVA_WEB_URL.concat("/user/giftPurse/lastBatchUserDrawRecord");
    }

    /**获取在线的音乐列表**/
    public static String onlineMusic(){
        return JAVA_WEB_URL.concat("/sysMusic/getCurrentMusics");
    }

    /**创建房间背景**/
    public static String createRoomBg(){
        return JAVA_WEB_URL.concat("/room/bg/apply");
    }
    /**获取背景申请记录**/
    public static String getSelfRoomBgList(){
        return JAVA_WEB_URL.concat("/room/bg/applyList");
    }
    /**房间背景购买功能**/
    public static String buyRoomBg(){
        return JAVA_WEB_URL.concat("/room/bg/purse");
    }
    /**删除自己的申请背景**/
    public static String deleteSelfBg(){
        return JAVA_WEB_URL.concat("/room/bg/del");
    }
    /**获取房间背景列表**/
    public static String getRoomBgList (){
        // The version segment is part of the literal path. Moving to another server version means
        // editing this string, because no shared version value is applied to it.
        return JAVA_WEB_URL.concat("/room/bg/v3/list");
    }

    /**获取猜拳概率**/
    public static String getProbability(){
        return IM_SERVER_URL.concat("/play/mora/getProbability");
    }

    public static String clearUserCharm(){
        return IM_SERVER_URL.concat("/room/delUserCharm");
    }

    public static String getVisitorList(){
        return JAVA_WEB_URL.concat("/visitor/getVisitorList");
    }

    public static String unblockUserAgoraV2(){
        return IM_SERVER_URL.concat("/room/v2/unblockUserAgora");
    }
    public static String getNewUserRecommend(){
        return IM_SERVER_URL.concat("/room/rcmd/get");
    }
    public static String getNewUserRechargeKing(){
        return H5_URL.concat("/channelAct/newUserKing/index.html");
    }
    public static String closeRoom(){
        return IM_SERVER_URL.concat("/room/close");
    }

    //CS兑换钻石
    public static String getCsExchange() {
        // The part after '#' is a fragment that browsers do not send to the server. This page and
        // getDiamond therefore load the same document from the server and differ only in the
        // browser.
        return H5_URL.concat("/csExchange/index.html#/csToCoin");
    }

    //钻石兑换CS
    public static String getDiamond() {
        return H5_URL.concat("/csExchange/index.html#/exchangeCs");
    }

    // 获取客户端配置
    public static String getConfigUrl() {
        // Returns the web base plus /client/configure. Like every builder, it throws
        // NullPointerException if init has not yet set IM_SERVER_URL.
        return IM_SERVER_URL.concat("/client/configure");
    }

    /**获取抽奖活动界面**/
    public static String getLotteryActivityPage() {
        return H5_URL.concat("/mm/luckdraw/index.html");
    }
    // 密码重置
    public static String modifyPsw() {
        return IM_SERVER_URL.concat("/acc/pwd/reset");
    }

    /**邮箱密码重置**/
    public static String modifyPswByMail() {
        return IM_SERVER_URL.concat("/acc/pwd/resetByMail");
    }


    // 版本更新
    public static String checkUpdata() {
        return IM_SERVER_URL.concat("/version/get");
    }

    //获取房间列表
    public static String getRoomList() {
        return IM_SERVER_URL.concat("/home/get");
    }

    public static String getRoomAgoraKey() {
        return IM_SERVER_URL.concat("/agora/getKey");
    }

    // 游戏登录码
    public static String loginGameCode() {
        return IM_SERVER_URL.concat("/agora/login");
    }

    // 获取验证码
    public static String getModifyPhoneSMS() {
        return IM_SERVER_URL.concat("/acc/sms");
    }

    /**
     * Gives exactly the same URL as getModifyPhoneSMS, so both names reach the one /acc/sms
     * endpoint.
     */
    public static String getSMSCode() {
        return IM_SERVER_URL.concat("/acc/sms");
    }

    // 获取邮箱验证码
    public static String getEmailSMSCode() {
        // Mail codes use their own path under /acc/mail, separate from the /acc/sms path shared by
        // the two phone-code builders above.
        return IM_SERVER_URL.concat("/acc/mail/code");
    }

    //检查验证码
    public static String checkSmsCode() {
        return IM_SERVER_URL.concat("/user/validateCode");
    }

    // 用户资料更新
    public static String updateUserInfo() {
        return IM_SERVER_URL.concat("/user/update");
    }


    // 房间内世界消息广播
    public static String getRoomWorldMsg() {
        return IM_SERVER_URL.concat("/room/broadcast");
    }

    // 房间锁麦位
    public static String getlockMicroPhone() {
        return IM_SERVER_URL.concat("/room/mic/lockpos");
    }

    // 房间禁麦
    public static String operateMicroPhone() {
        return IM_SERVER_URL.concat("/room/mic/lockmic");
    }

    // 获取钱包信息
    public static String getWalletInfos() {
        // The /purse/v3 version is fixed in the string. Purse-related paths elsewhere, such as
        // /room/bg/purse, carry no version segment.
        return IM_SERVER_URL.concat("/purse/v3/query");
    }

    public static String getDianDianCoinInfos() {
        return IM_SERVER_URL.concat("/mcoin/v1/getMcoinNum");
    }

    // 钻石兑换金币
    public static String changeGold() {
        return IM_SERVER_URL.concat("/change/gold");
    }

    // 获取账单记录
    public static String getBillRecord() {
        return IM_SERVER_URL.concat("/billrecord/get");
    }

    // 房间信息
    public static String getRoomInfo() {
        return IM_SERVER_URL.concat("/room/get");
    }

    // 礼物送出
    public static String sendGiftV3() {
        // The single-target, multi-microphone, whole-microphone and whole-room gift paths below
        // are all fixed strings on IM_SERVER_URL and differ only by their final segment.
        return IM_SERVER_URL.concat("/gift/sendV3");
    }

    // 全服广播赠送
    public static String sendGiftAll() {
        return IM_SERVER_URL.concat("/gift/sendAll");
    }

    // 获取礼物列表
    public static String getGiftList() {
        return IM_SERVER_URL.concat("/gift/listV3");
    }

    // 获取是否关注
    public static String isLike() {
        return IM_SERVER_URL.concat("/fans/islike");
    }

    // 关注
    public static String praise() {
        return IM_SERVER_URL.concat("/fans/like");
    }

    // 粉丝列表
    public static String getFansList() {
        return IM_SERVER_URL.concat("/fans/fanslist");
    }

    // 打开房间
    public static String openRoom() {
        return IM_SERVER_URL.concat("/room/v2/open");
    }

    // 更新麦位
    public static String updateMic() {
        return IM_SERVER_URL.concat("/room/updateMicOpen");
    }

    // 更新魅力值
    public static String updateCharm() {
        return IM_SERVER_URL.concat("/room/updateCharmOpen");
    }

    // 刷新魅力值
    public static String refreshCharm() {
        return IM_SERVER_URL.concat("/room/getRoomCharm");
    }

    // 清除魅力值
    public static String clearCharm() {
        return IM_SERVER_URL.concat("/room/delCharm");
    }

    // 管理员更新房间
    public static String updateByAdimin() {
        return IM_SERVER_URL.concat("/room/updateByAdmin");
    }

    // 房间连线
    public static String getLink() {
        return IM_SERVER_URL.concat("/room/link");
    }

    public static String getSensitiveWord() {
        return IM_SERVER_URL.concat("/sensitiveWord/regex");
    }

    // 获取魅力等级数据
    public static String levelCharmGet() {
        return IM_SERVER_URL.concat("/level/charm/get");
    }

    // 获取经验等级数据
    public static String levelExeperienceGet() {
        return IM_SERVER_URL.concat("/level/exeperience/get");
    }

    // 设置用户密码
    public static String setPassWord() {
        return IM_SERVER_URL.concat("/user/setPwd");
    }

    // 用户进入房间
    public static String userRoomIn() {
        // The room enter and exit paths form a pair under /userroom. Both build on the same base
        // and differ only in the last segment, /in or /out.
        return IM_SERVER_URL.concat("/userroom/in");
    }

    // 用户退出房间
    public static String userRoomOut() {
        return IM_SERVER_URL.concat("/userroom/out");
    }

    // 获取推荐房间列表
    public static String recommandRoom() {
        return IM_SERVER_URL.concat("/room/recommand");
    }

    // 更新房间信息
    public static String updateRoomInfo() {
        return IM_SERVER_URL.concat("/room/update");
    }

    // 用户注销
    public static String logout() {
        return IM_SERVER_URL.concat("/acc/logout");
    }

    // ID登录
    public static String getLoginID() {
        return IM_SERVER_URL.concat("/acc/id/login");
    }

    // 获取uid用户数据
    public static String getUserInfo() {
        return IM_SERVER_URL.concat("/user/v3/get");
    }

    // 获取userroom数据
    public static String getUserRoom() {
        return IM_SERVER_URL.concat("/userroom/get");
    }

    // 获取排行榜
    public static String getRankingList() {
        return IM_SERVER_URL.concat("/allrank/geth5");
    }

    // 送出多人麦位礼物
    public static String sendGiftMultiTargetV3() {
        return IM_SERVER_URL.concat("/gift/sendMultiMicro");
    }

    // 送出全麦礼物
    public static String sendWholeGiftV3() {
        return IM_SERVER_URL.concat("/gift/sendWholeMicroV3");
    }

    // 房间内全员礼物赠送
    public static String sendWholeInRoomGift() {
        return IM_SERVER_URL.concat("/gift/sendAllInRoom");
    }

    // 发送全麦点点币
    public static String sendWholeDianDianCoinGift() {
        return IM_SERVER_URL.concat("/gift/sendPointWholeMicro");
    }

    // 发送单人点点币
    public static String sendDianDianCoinGift() {
        return IM_SERVER_URL.concat("/gift/sendPoint");
    }

    // 发送全服广播
    public static String sendWholeNotify() {
        return IM_SERVER_URL.concat("/user/sendBroadcast");
    }

    // 获取标签列表
    public static String getRoomTagList() {
        return IM_SERVER_URL.concat("/room/tag/all");
    }

    // 获取用户列表
    public static String getUserList() {
        // Returns the same path as getUserInfoListUrl, so the two builders give identical URLs.
        return IM_SERVER_URL.concat("/user/list");
    }

    // 举报公屏信息
    public static String reportPublic() {
        return IM_SERVER_URL.concat("/duty/fresh/public");
    }

    // 发起充值
    public static String requestCharge() {
        return IM_SERVER_URL.concat("/charge/apply");
    }

    // 获取充值列表
    public static String getChargeList() {
        // The version segment v5 is inside the literal, like the other versioned paths in this
        // class.
        return IM_SERVER_URL.concat("/chargeprod/v5/list");
    }

    // 获取订单数据
    public static String getOrder() {
        return IM_SERVER_URL.concat("/order/get");
    }

    //兑换码充值
    public static String requestCDKeyCharge() {
        return IM_SERVER_URL.concat("/redeemcode/use");
    }

    // 第三方登录
    public static String requestWXLogin() {
        return IM_SERVER_URL.concat("/acc/third/login");
    }

    // 绑定谷歌账号
    public static String bindGoogle() {
        return IM_SERVER_URL.concat("/user/bindGoogle");
    }

    // 绑定邮箱
    public static String bindMail() {
        return IM_SERVER_URL.concat("/user/bindMail");
    }

    // 查看绑定状态
    public static String bindStatus() {
        return IM_SERVER_URL.concat("/user/isBindStatus");
    }

    // 意见反馈
    public static String commitFeedback() {
        return IM_SERVER_URL.concat("/feedback");
    }

    public static String getSaveMyMedal() {
        return IM_SERVER_URL.concat("/medal/use/saveAdorn");
    }

    public static String getMyMedal() {
        return IM_SERVER_URL.concat("/medal/use/purse");
    }

    // 邀请记录
    public static String inviteRecord() {
        return IM_SERVER_URL.concat("/user/invite/record");
    }

    // 邀请码配置
    public static String inviteConfig() {
        return IM_SERVER_URL.concat("/user/invite/config");
    }

    // 绑定新手机
    public static String modifyBinderNewPhone() {
        return IM_SERVER_URL.concat("/user/replace");
    }

    // 确认验证信息
    public static String modifyBinderPhone() {
        return IM_SERVER_URL.concat("/user/confirm");
    }

    // 验证并修改密码
    public static String modifyPwd() {
        return IM_SERVER_URL.concat("/user/modifyPwd");
    }

    // 校验密码
    public static String checkPwd() {
        return IM_SERVER_URL.concat("/user/checkPwd");
    }

    public static String binderPhone() {
        // This path and getSmS share the /withDraw prefix and are built on IM_SERVER_URL, the web
        // base.
        return IM_SERVER_URL.concat("/withDraw/phone");
    }

    public static String getSmS() {
        return IM_SERVER_URL.concat("/withDraw/phoneCode");
    }

    public static String deletePhoto() {
        return IM_SERVER_URL.concat("/photo/delPhoto");
    }

    // 添加相册
    public static String addPhoto() {
        return IM_SERVER_URL.concat("/photo/upload");
    }

    public static String roomSearch() {
        return IM_SERVER_URL.concat("/search/room");
    }

    public static String userGame() {
        return IM_SERVER_URL.concat("/user/gameAlertConfig");
    }

    // 用户启动
    public static String userLaunch() {
        return IM_SERVER_URL.concat("/user/launch");
    }

    // 青少年模式信息
    public static String getTeenagerModelInfo() {
        // The path begins with /users, plural, unlike the /user paths elsewhere. Each string is
        // sent exactly as written, so the difference stays in the URL.
        return IM_SERVER_URL.concat("/users/teens/mode/getUsersTeensMode");
    }

    // 查询封禁类型
    public static String getBannedType() {
        return IM_SERVER_URL.concat("/banned/checkBanned");
    }

    // 查询活动弹窗类型
    public static String getRedBagDialogType() {
        return IM_SERVER_URL.concat("/activity/query");
    }

    //勋章列表
    public static String getMedal() {
        return IM_SERVER_URL.concat("/medal/getList");
    }

    //获取单个勋章详情
    public static String getDetail() {
        return IM_SERVER_URL.concat("/medal/v2/getOne");
    }

    public static String getRoomConsumeList() {
        return IM_SERVER_URL.concat("/roomctrb/query");
    }

    // 新用户注册领奖
    public static String firstUserReceive() {
        return IM_SERVER_URL.concat("/user/register/receive");
    }

    // 新用户注册赠送
    public static String firstUserAward() {
        return IM_SERVER_URL.concat("/user/register/award");
    }

    public static String getPacketRecordDeposit() {
        return IM_SERVER_URL.concat("/packetrecord/deposit");
    }

    // 房间内红包领取
    public static String receiveRedEnvelope() {
        return IM_SERVER_URL.concat("/redenvelope/receiveRedEnvelope");
    }

    // 获取关注列表
    public static String getAllFans() {
        return IM_SERVER_URL.concat("/fans/v3/following");
    }


    //游戏匹配
    public static String gameCreate() {
        // Game matching is split into create and user steps under /room/game/match. Both are
        // joined onto IM_SERVER_URL on every call.
        return IM_SERVER_URL.concat("/room/game/match/create");
    }

    public static String gameMatch() {
        return IM_SERVER_URL.concat("/room/game/match/user");
    }

    // 水果派对
    public static String fruitChoose() {
        // Only the choose step carries a v2 segment. The history, init, rank and result paths
        // below have no version.
        return IM_SERVER_URL.concat("/user/fruitParty/v2/choose");
    }

    public static String fruitHistory() {
        return IM_SERVER_URL.concat("/user/fruitParty/history");
    }

    public static String fruitInit() {
        return IM_SERVER_URL.concat("/user/fruitParty/init");
    }

    public static String fruitRank() {
        return IM_SERVER_URL.concat("/user/fruitParty/rank");
    }

    public static String fruitResult() {
        return IM_SERVER_URL.concat("/user/fruitParty/result");
    }

    public static String getSelectValidUnion(){
        // The union builders that follow mix versioned paths (/union/v2, /union/v3) with
        // unversioned ones, all on JAVA_WEB_URL.
        return JAVA_WEB_URL.concat("/union/v2/selectValidUnion");
    }

    public static String  getAuthTicket() {
        return IM_SERVER_URL.concat("/oauth/ticket");
    }
    //认证
    public static String getLoginResourceUrl(){
        // Both /oauth paths are built on IM_SERVER_URL, which holds the web base, so ticket and
        // token requests go to the http(s) host.
        return IM_SERVER_URL.concat("/oauth/token");
    }

    public static String getUserInfoListUrl(){
        // Returns the same URL as getUserList, because both concatenate /user/list onto
        // IM_SERVER_URL.
        return IM_SERVER_URL.concat("/user/list");
    }

    public static String  getRegisterResourceUrl() {
        return IM_SERVER_URL.concat("/acc/signup");
    }


    /***公会部分**/
    //公会详情
    public static String getClanData(){
        return JAVA_WEB_URL.concat("/union/v2/home");
    }
    //公会申请列表
    public static String clanApply(){
        return JAVA_WEB_URL.concat("/union/getAnchorApplyIn");
    }
    //公会创建
    public static String clanCreate(){
        return JAVA_WEB_URL.concat("/union/create");
    }
    //编辑行会资料
    public static String clanUpdate(){
        return JAVA_WEB_URL.concat("/union/update");
    }
    //审核
    public static String clanReview(){
        return JAVA_WEB_URL.concat("/union/review");
    }


    //行会中心
    public static String getUnionData(){
        return JAVA_WEB_URL.concat("/union/getUnionData");
    }

    //获取行会中心数据，首页
    public static String getClanCenterData(){
        return JAVA_WEB_URL.concat("/union/v2/getUnionData");
    }

    //获取行会中心-行会成员列表
    public static String clanMembers(){
        return JAVA_WEB_URL.concat("/union/getMemberList");
    }

    public static String clanExitAgree(){
        return JAVA_WEB_URL.concat("/union/agreeOut");
    }

    public static String clanExitDisAgree(){
        return JAVA_WEB_URL.concat("/union/disagreeOut");
    }

    public static String kickOutClan(){
        return JAVA_WEB_URL.concat("/union/delMember");
    }

    public static String clanOut(){
        return JAVA_WEB_URL.concat("/union/v2/getAnchorOutRecord");
    }

    public static String getAnchorApplyRecord(){
        return JAVA_WEB_URL.concat("/union/getAnchorApplyRecord");
    }

    public static String getApplyUnion(){
        return JAVA_WEB_URL.concat("/union/v2/applyUnion");
    }

    public static String getApplyOutUnion(){
        return JAVA_WEB_URL.concat("/union/v2/applyOutUnion");
    }

    // 查询房间黑名单
    public static String fetchRoomBlackList(){
        // The /imroom/v1 room-management paths use JAVA_WEB_URL while the /room paths use
        // IM_SERVER_URL. setUrl gives both fields one value, so they reach the same host.
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomBlackList");
    }

    // 查询房间管理员
    public static String fetchRoomManagers(){
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomManagers");
    }

    public static String fetchRoomMembers(){
        return JAVA_WEB_URL.concat("/imroom/v1/fetchRoomMembers");
    }

    // 获取房间全部成员
    public static String fetchRoomMembersAllV4(){
        return JAVA_WEB_URL.concat("/room/v4/fetchRoomMembers");
    }


    public static String clearMsg(){
        return JAVA_WEB_URL.concat("/union/clearUnreadCount");
    }

    public static String kickMember(){
        return JAVA_WEB_URL.concat("/imroom/v1/kickMember");
    }

    public static String markBlackList(){
        return JAVA_WEB_URL.concat("/imroom/v1/markChatRoomBlackList");
    }

    public static String markChatRoomManager(){
        return JAVA_WEB_URL.concat("/imroom/v1/markChatRoomManager");
    }

    //商城

    //客户端初始化
    public static String getInit(){
        // Client init is built on IM_SERVER_URL, and getClientChannel just below is built on
        // JAVA_WEB_URL. Both end up on the one web base.
        return IM_SERVER_URL.concat("/client/init");
    }

    //获取客户端渠道
    public static String getClientChannel(){
        return JAVA_WEB_URL.concat("/client/channel");
    }

    //头饰
    public static String headWearList(){
        return JAVA_WEB_URL.concat("/headwear/list");
    }
    //入场特效坐骑
    public static String carList(){
        return JAVA_WEB_URL.concat("/giftCar/list");
    }
    //购买头饰
    public static String purseHeadWear(){
        return JAVA_WEB_URL.concat("/headwear/purse");
    }
    //购买坐骑
    public static String purseCar(){
        return JAVA_WEB_URL.concat("/giftCar/purse");
    }
    //赠送
    public static String giftHeadWearGive(){
        // The give paths use IM_SERVER_URL while the list, purse and use paths for the same items
        // use JAVA_WEB_URL. All of them resolve to a single host.
        return IM_SERVER_URL.concat("/headwear/give");
    }
    //赠送
    public static String giftCarGive(){
        return IM_SERVER_URL.concat("/giftCar/give");
    }

    //我的头饰
    public static String getMyHeadWearList(){
        return JAVA_WEB_URL.concat("/headwear/user/list");
    }

    //我的坐骑
    public static String getMyCarList(){
        return JAVA_WEB_URL.concat("/giftCar/user/list");
    }

    //切换坐骑使用状态
    public static String changeCarState() {
        return JAVA_WEB_URL.concat("/giftCar/use");
    }

    //切换头饰使用状态
    public static String changeHeadWearState() {
        return JAVA_WEB_URL.concat("/headwear/use");
    }

    //全员数据
    public static String findUnionEveryBodyData(){
        // The v3 union data paths and the unversioned getUnionDataByTime path below all sit on
        // JAVA_WEB_URL.
        return JAVA_WEB_URL.concat("/union/v3/findUnionEveryBodyData");
    }

    //详细数据
    public static String findUnionMemberDetailData(){
        return JAVA_WEB_URL.concat("/union/v3/findUnionMemberDetailData");
    }

    //按时间查询公会数据
    public static String historyDurationData(){
        return JAVA_WEB_URL.concat("/union/getUnionDataByTime");
    }


    // 禁言禁麦
    public static String blockUserAgora() {
        return IM_SERVER_URL.concat("/room/blockUserAgora");
    }

    // 取消禁言禁麦
    public static String unblockUserAgora() {
        return IM_SERVER_URL.concat("/room/unblockUserAgora");
    }

    /**
     * 事件统计
     */
    public static String roomStatistics() {
        // Built under /basicusers/v2, apart from the /room paths that the blocking builders above
        // use.
        return IM_SERVER_URL.concat("/basicusers/v2/record");
    }

    /**
     * 邀请码
     **/
    public static String getInviteInfo(){
        return JAVA_WEB_URL.concat("/user/invite/getInfo");
    }

    public static String codeInviteInfo(){
        return JAVA_WEB_URL.concat("/user/invite/userInfo");
    }

    //绑定邀请码
    public static String addInviteCode(){
        return JAVA_WEB_URL.concat("/user/invite/addInviteCode");
    }

    //邀请奖励信息
    public static String getRewardInfo(){
        return JAVA_WEB_URL.concat("/user/invite/getRewardInfo");
    }


    public static String getVersions() {
        // Returns the web base plus /appstore/check, separate from the /version/get path that
        // checkUpdata builds.
        return IM_SERVER_URL.concat("/appstore/check");
    }

    //更新绑定fcm
    public static String bindFcmToken() {
        return IM_SERVER_URL.concat("/user/bindFCMToken");
    }

    public static String checkAdmin() {
        return IM_SERVER_URL.concat("/room/checkAdmin");
    }

    //检查推送权限
    public static String checkPushAuth() {
        return JAVA_WEB_URL.concat("/imroom/v1/checkPushAuth");
    }

    public static String listUserAgora() {
        // The broadcaster list and the blocked list below are both /room paths on IM_SERVER_URL.
        return IM_SERVER_URL.concat("/room/broadcasters");
    }

    public static String noLook() {
        return IM_SERVER_URL.concat("/user/moments/noLook");
    }

    public static String noLike() {
        return IM_SERVER_URL.concat("/user/moments/noLike");
    }

    public static String listUserAgoraBlock() {
        return IM_SERVER_URL.concat("/room/beBlockedUserAgoraList");
    }

    // 封禁
    public static String ban() {
        return IM_SERVER_URL.concat("/user/moments/ban");
    }

    //动态列表
    public static String momentList() {
        return IM_SERVER_URL.concat("/user/moments/list");
    }

    //我的动态列表
    public static String momentMineList() {
        return IM_SERVER_URL.concat("/user/moments/my");
    }

    //动态详情
    public static String momentDetail() {
        // Only the detail path under /user/moments has a v2 segment. The list, publish, like and
        // comment paths around it have none.
        return IM_SERVER_URL.concat("/user/moments/v2/detail");
    }

    public static String followerMomentList() {
        return IM_SERVER_URL.concat("/user/moments/follow");
    }

    public static String attentionCancelTopic() {
        return IM_SERVER_URL.concat("/user/moments/cancelLikeTopic");
    }

    public static String attentionTopic() {
        return IM_SERVER_URL.concat("/user/moments/likeTopic");
    }

    public static String topicList() {
        return IM_SERVER_URL.concat("/user/moments/topic");
    }

    // 发布动态
    public static String momentPublish() {
        return IM_SERVER_URL.concat("/user/moments/publish");
    }

    // 点赞
    public static String likeMoment() {
        return IM_SERVER_URL.concat("/user/moments/like");
    }

    //取消点赞
    public static String likeCancelMoment() {
        return IM_SERVER_URL.concat("/user/moments/cancelLike");
    }

    // 删除动态
    public static String deleteMoment() {
        return IM_SERVER_URL.concat("/user/moments/del");
    }

    //评论动态
    public static String commentApply() {
        return IM_SERVER_URL.concat("/user/moments/comment");
    }

    //评论点赞
    public static String commentLike() {
        return IM_SERVER_URL.concat("/user/moments/likeComment");
    }

    //取消评论点赞
    public static String commentCancelLike() {
        return IM_SERVER_URL.concat("/user/moments/cancelLikeComment");
    }

    //动态评论分页
    public static String detailCommentList() {
        return IM_SERVER_URL.concat("/user/moments/comment/list");
    }

    //点赞分页
    public static String detailLikeList() {
        return IM_SERVER_URL.concat("/user/moments/like/list");
    }

    //礼物分页
    public static String detailGiftList() {
        return IM_SERVER_URL.concat("/user/moments/gift/list");
    }


    //根据动态的话题获取动态
    public static String momentTopicList() {
        // The last builder follows the same rule as the rest. It joins a fixed /user/moments path
        // onto IM_SERVER_URL at call time, so it needs init to have run first.
        return IM_SERVER_URL.concat("/user/moments/listByTopic");
    }


}
