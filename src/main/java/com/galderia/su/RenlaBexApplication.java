/*
 * Application entry point that, in onCreate, starts the NIM SDK in every process and, only in the
 * main process, the storage, configuration, network, service and IM layers through
 * initCoreModules. sAppContext is assigned before anything else because the SDK options and the
 * FooTools key lookups read it. The NIM app key held in nimAppKey comes from FooTools; if that
 * throws, the key is re-read four seconds later from server config through initNimFromConfig. The
 * class is also its own activity lifecycle listener, keeping ActivityStackManager and the banner
 * popups in step with activities. It routes world-notice IM messages and recharge-king events to
 * their processors and banners.
 */
package com.galderia.su;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.target.ViewTarget;
import com.getkeepsafe.relinker.ReLinker;
import com.galbetro.aes.FooTools;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACache;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mmkv.MMKV;
import com.renlabex.client.libcommon.net.rxnet.HttpCacheConfig;
import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.BuildInfo;
import com.renlabex.framework.util.util.FollowMessageHelper;
import com.renlabex.framework.util.util.InstallChannel;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.framework.util.util.ThreadHelper;
import com.renlabex.live.LiveApplication;
import com.torsabex.Constants;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.DemoCache;
import com.torsabex.LoginSyncDataStatusObserver;
import com.torsabex.im.custom.bean.CustomAttachParser;
import com.torsabex.UriProvider;
import com.torsabex.activity.IActivityService;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.BeanNewUserRechargeKingAttachment;
import com.torsabex.gift.IGiftService;
import com.torsabex.im.custom.bean.CustomAttachment;
import com.torsabex.im.friend.IIMFriendService;
import com.torsabex.im.login.IIMLoginService;
import com.torsabex.im.message.IIMMessageService;
import com.torsabex.im.notification.INotificationService;
import com.torsabex.im.room.IIMRoomService;
import com.torsabex.im.sysmsg.ISysMsgService;
import com.alibaba.fastjson.JSON;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.manager.socketmsgprocessor.GeneralMsgProcessor;
import com.torsabex.manager.socketmsgprocessor.WorldBannerMsgProcessor;
import com.torsabex.pay.IPayService;
import com.torsabex.realm.IRealmService;
import com.torsabex.redpacket.IRedPacketService;
import com.torsabex.user.IUserService;
import com.torsabex.user.VersionsService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.ui.launch.activity.NimMiddleActivity;
import com.galderia.su.im.SessionHelper;
import com.galderia.su.utils.InvitePopupManager;
import com.galderia.su.utils.NotificationBannerManager;
import com.galderia.su.utils.ShareDataStore;
import com.wsph.takephoto.uitl.UserBehaviorLimitUtils;

import com.renlabex.live.ui.page.onechat.OneChatRepository;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.activity.ActivityStackManager;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import channelsdk.ChannelSdk;
import app.resourceids.AppConfig;
import converter.ResponseConverter;
import interceptor.RequestInterceptor;
import app.member.RoomRequests;
import com.renlabex.framework.util.util.DensityUtil;
import utils.CollectionUtils;

public class RenlaBexApplication extends LiveApplication implements Application.ActivityLifecycleCallbacks {
    static {

        // Registered in a static initializer, so every SmartRefreshLayout in the app gets these
        // header and footer defaults before any application code runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                MaterialHeader header = new MaterialHeader(context);
                // The Material spinner is shown alone, without the wave drawn behind it.
                header.setShowBezierWave(false);

                return header;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The footer uses the classic style with its drawable size set to 20.0.
                return new ClassicsFooter(context).setDrawableSize(20.0f);//指定为经典Footer，
            }
        });
    }

    /**
     * 在后台检查当前用户等级是否达到发言限制等级
     */
    private void scheduleLevelCheck() {
        // hasSendPermission reads the cached login user, so it runs off the main thread through
        // ThreadHelper.
        ThreadHelper.runOnBackground(() -> hasSendPermission());
    }

    private void initCaches() {
        // SVGA animations are cached as files, and HttpResponseCache is installed in an svga
        // subfolder of the app cache directory.
        SVGACache.INSTANCE.onCreate(getApplicationContext(), SVGACache.Type.FILE);
        try {
            File cacheDir = new File(getApplicationContext().getCacheDir(), "svga");
            // mkdir creates only the last folder, which is enough because the app cache directory
            // already exists.
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }
            // The limit is 1024 * 1024 * 512 = 536,870,912 bytes (512 MiB). An IOException during
            // install only prints the trace, and HTTP responses are then not cached.
            HttpResponseCache.install(cacheDir, 1024 * 1024 * 512);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned at the start of onCreate; both getters return null if they are called before that.
     */
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    /** The same application context, under the name several screens call. */
    public static Context getContext() {
        return sAppContext;
    }

    /**
     * Finds this process's name by matching its pid in the running-process list. It returns null
     * when the list is empty; otherwise it re-reads the list every 100 ms until its own pid
     * appears.
     */
    private String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (CollectionUtils.isEmpty(infos)) {
            return null;
        }
        String processName = null;
        while (true) {
            // The break leaves only the for loop; the check below then returns the name that was
            // found.
            for (ActivityManager.RunningAppProcessInfo process : infos) {
                if (process.pid == android.os.Process.myPid()) {
                    processName = process.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // An interrupt is only printed, and the loop goes on to the next retry.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            infos = am.getRunningAppProcesses();
            if (CollectionUtils.isEmpty(infos)) {
                return null;
            }
        }
    }

    /**
     * Returns true only when the process name equals the package name, the default name of the
     * main process. A null name gives false because equals is called on the package name.
     */
    private boolean isMainProcess(Context context) {
        String packName = context.getPackageName();
        String processName = getProcessName(context);
        return packName.equals(processName);
    }

    private void initChannelSdk() {
        String channelFlavor = BuildInfo.getChannelFlavor();
        // ChannelSdk starts only for the primary channel flavor together with the secondary or
        // tertiary suffix. For example, the primary flavor with any other suffix, or any
        // non-primary flavor, skips it.
        if (StringUtils2.isNotEmpty(channelFlavor) && channelFlavor.equals(BuildInfo.FLAVOR_PRIMARY)) {
            String suffixFlavor = BuildInfo.getFlavorSuffix();
            if ((BuildInfo.FLAVOR_SECONDARY.equals(suffixFlavor)) || (BuildInfo.FLAVOR_TERTIARY.equals(suffixFlavor))){
                ChannelSdk.init(this);
            }
        }
    }

    /**
     * Stays empty until initNimSdk or initNimFromConfig stores a key; NIMClient and NimUIKit are
     * initialized only while it is non-empty.
     */
    private String nimAppKey = "";
    /**
     * The Application is created on the main thread, so this handler posts the NIM retry and the
     * data preload there.
     */
    Handler handler = new Handler();

    private void subscribeRechargeKingNotification() {
        // observeForever has no lifecycle owner, so the subscription lasts for the life of the
        // process; each event object is passed to showNewUserRechargeKing.
        LiveEventBus.get()
                .with("NEW_USER_CHARGE_KING_ACTIVITY_NOTIFICATION")
                .observeForever(o -> RenlaBexApplication.showNewUserRechargeKing(o));
    }

    private void initRxNet(Context context, String webUrl) {
        Log.e("WSAPPlication", "RxNet.init");
        // Builds the shared Retrofit client for webUrl, which adds RequestInterceptor to each
        // request and decodes responses with ResponseConverter. The debug flag is read from
        // BasicConfig, so BasicConfig must be set up first.
        RetrofitFactory.with(context)
                .debug(BasicConfig.INSTANCE.isDebuggable())
                .baseUrl(webUrl)
                .addInterceptor(new RequestInterceptor())
                .buildClient()
                .setConverter(new ResponseConverter())
                .create();
    }

    /**
     * Warms data used later: the gift list, the wallet of the current uid, coin info, the default
     * SVGA animations and the country flag map.
     */
    private void preloadRequiredData() {
        ServiceManager.getService(IGiftService.class).requestGiftInfos();
        ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
        ServiceManager.getService(IPayService.class).loadDianDianCoinInfos();

        SvgaPlayerHelper.getInstance(getApplicationContext()).preloadDefaults();
        CountryFlagManager.getInstance().loadCountryMap(getApplicationContext());

    }

    /**
     * The fallback posted four seconds after FooTools fails to give a key.
     */
    private void retryNimInit() {
        initNimFromConfig();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the saved language so that resources resolve in that
        // locale. MultiDex is installed on the unwrapped base.
        super.attachBaseContext(LanguageUtils.wrapContext(base));
        MultiDex.install(base);
    }

    /**
     * The IM socket starts here only for a logged-in user with follow messages enabled. The data
     * preload is always posted on handler, 10 * 1000 = 10,000 ms later.
     */
    public void initIMAndDelayedTasks() {
        if (ServiceManager.getService(IAuthService.class).isLogin() &&
                FollowMessageHelper.isEnabled(getApplicationContext())) {
            Log.e("ReUsedSocketManager", "init");
            ReUsedSocketManager.get().initIM();
        }
        handler.postDelayed(() -> {
            preloadRequiredData();
        }, 10 * 1000);
    }

    /**
     * Runs main-process setup in an order that matters: MMKV first, then BasicConfig and its
     * paths, then UriProvider before the network clients that read its URL, then
     * CoreRegisterCenter before any service lookup, and last the IM observers and delayed tasks. A
     * mode of 1 makes the app debuggable, and the mode is also passed to UriProvider.
     */
    public void initCoreModules(int mode) {
        // 先初始化mmkv
        try {
            // MMKV's native library is loaded through ReLinker. If initialization throws, the
            // library is loaded directly by name and MMKV is initialized with the plain overload.
            MMKV.initialize(getApplicationContext(), new MMKV.LibLoader() {
                @Override
                public void loadLibrary(String libName) {
                    ReLinker.loadLibrary(RenlaBexApplication.this.getApplicationContext(), libName);
                }
            });
        } catch (Exception e) {
            ReLinker.loadLibrary(this.getApplicationContext(), "mmkv");
            MMKV.initialize(this.getApplicationContext());
        }

        //初始化调试开关
        BasicConfig.INSTANCE.setAppContext(getApplicationContext());
        BasicConfig.INSTANCE.setDebuggable(mode == 1 ? true : false, mode);
        BasicConfig.INSTANCE.setChannel(InstallChannel.getChannel(this));

        //初始化路径
        BasicConfig.INSTANCE.setRootDir("com.linkedaudio.channel");
        BasicConfig.INSTANCE.setLogDir(Constants.LOG_DIR);
        BasicConfig.INSTANCE.setConfigDir(Constants.CONFIG_DIR);
        BasicConfig.INSTANCE.setVoiceDir(Constants.VOICE_DIR);
        BasicConfig.INSTANCE.setCacheDir(Constants.CACHE_DIR);
        // A modeType of 0 means not yet chosen: a low-end device gets 1 (fluent mode) and any
        // other device gets 2. The choice is stored so later launches reuse it; for example, a
        // first launch on a low-end device stores 1 and calls setFluentMode(true).
        int modeType = ShareDataStore.getShareStore().decodeInt("modeType", 0);
        if(modeType == 0){
            if(BasicConfig.INSTANCE.isLowDevice()){
                modeType = 1;
            }else{
                modeType = 2;
            }
            ShareDataStore.getShareStore().encode("modeType",modeType);
        }
        BasicConfig.INSTANCE.setFluentMode(modeType == 1 ? true: false);
        // Reads sAppContext, so onCreate must assign it before this line runs. The second argument
        // is 1 in debuggable builds and 0 otherwise.
        AppConfig.instance.setDecryptKey(FooTools.getDk(sAppContext, BasicConfig.INSTANCE.isDebuggable()?1:0));
        RxNetClient.getInstance().init(this, BasicConfig.INSTANCE.isDebuggable());
        // UriProvider is initialized with mode before JAVA_WEB_URL is read, so this call must stay
        // ahead of initRxNet and setBaseUrl.
        UriProvider.init(mode);
        initRxNet(BasicConfig.INSTANCE.getAppContext(), UriProvider.JAVA_WEB_URL);
        AppConfig.setBaseUrl(UriProvider.JAVA_WEB_URL);
        HttpCacheConfig.getInstance().init(getApplicationContext(), Constants.HTTP_CACHE_DIR);
        // NimUIKit starts here only when initNimSdk already found a key; otherwise
        // initNimFromConfig starts it later.
        if (StringUtils2.isNotEmpty(nimAppKey)) {
            NimUIKit.init(this);
        }
        initRxErrorHandler();
        initCaches();
        initChannelSdk();

        ServiceManager.setLogDir(BasicConfig.INSTANCE.getLogDir().getAbsolutePath());

        // Must run before the getService lookups below, each of which fetches one service once
        // without using the result.
        CoreRegisterCenter.registerCore();

        ServiceManager.getService(IRealmService.class);
        ServiceManager.getService(IUserService.class);
        ServiceManager.getService(IRedPacketService.class);
        ServiceManager.getService(IActivityService.class);
        ServiceManager.getService(IIMFriendService.class);
        ServiceManager.getService(IIMMessageService.class);
        ServiceManager.getService(IIMRoomService.class);

        // Custom IM attachments are read back into the app's attachment classes by its parser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each custom message of a P2P session is shown by the holder registered for it.
        SessionHelper.init();
        // Turns on the login sync, system message, auth and custom notification observers, passing
        // true to each.
        LoginSyncDataStatusObserver.getInstance().registerLoginSyncDataStatus(true);
        ServiceManager.getService(ISysMsgService.class).registSystemMessageObserver(true);
        ServiceManager.getService(IIMLoginService.class).registAuthServiceObserver(true);
        ServiceManager.getService(INotificationService.class).observeCustomNotification(true);
        // World notices (custom messages with first 131 and 133) go to their processors.
        SocketNetEaseManager.get().addOnImMsgListener((first, json, attach) -> {
            // Only first values 131 and 133 are handled: each parses json again to read its second
            // value, then hands both to a new GeneralMsgProcessor or WorldBannerMsgProcessor. Any
            // other first value is ignored.
            if (first == 131) {
                new GeneralMsgProcessor().process(json, JSON.parseObject(json).getIntValue("second"));
            } else if (first == 133) {
                new WorldBannerMsgProcessor().process(json, JSON.parseObject(json).getIntValue("second"));
            }
        });

        // 注册 EventBus
        NotificationBannerManager.getInstance().registerEventBus();
        InvitePopupManager.getInstance().registerEventBus();

        /** 延时做数据及逻辑处理 */
        initIMAndDelayedTasks();
        // Runs right after initIMAndDelayedTasks, which only posts the preload, so loadCountryMap
        // in that preload comes ten seconds after this.
        CountryFlagManager.getInstance().loadConfig();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Creating any activity in the app sends a room heartbeat.
        RoomRequests.INSTANCE.sendHeartbeat();
    }





    @Override
    public void onActivityPaused(Activity activity) {
        // App 进入后台时清理所有横幅弹窗
        NotificationBannerManager.getInstance().dismissAllPopups();
        // Pausing any activity dismisses all notification banners and releases invite popups, so
        // popups are cleared whenever an activity leaves the front.
        InvitePopupManager.getInstance().release();
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 记录前台 Activity，用于弹窗挂载
        ActivityStackManager.INSTANCE.pushActivity(activity);
    }

    /**
     * Paired with onActivityStarted; removing the activity on stop drops its reference once it is
     * hidden.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // 清理 Activity 引用
        ActivityStackManager.INSTANCE.removeActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.warn("RenlaBexApplication", "MultiLanguageUtils--: onConfigurationChanged");
    }

    /**
     * Order matters here: sAppContext is set first because initNimSdk, buildSdkOptions and
     * FooTools read it. NIM starts in every process, while the core modules run only in the main
     * process.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
        AppConfig.instance.init(this);

        initNimSdk();
        // 防止主进程多次执行初始化代码
        if (isMainProcess(this)) {
            Log.e("WSAPPlication",  "IS  inMainProcess");
            // Glide stores its view tag under this resource id, which leaves the view's default
            // tag free for the app.
            ViewTarget.setTagId(R.id.tag_glide);
            // Passes 2, which gives the non-debuggable setup because initCoreModules treats only 1
            // as debuggable.
            initCoreModules(2);
            scheduleLevelCheck();
        }
        registerActivityLifecycleCallbacks(this);
        LanguageUtils.applyLocale(sAppContext);

        OneChatRepository.init(this);

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                new StringBuilder().append("当前activity: ").append(activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        // 充值活动通知
        subscribeRechargeKingNotification();

    }

    /**
     * Reads the NIM key from FooTools. When that throws and no key is set, initNimFromConfig is
     * posted on handler after 4 * 1000 = 4,000 ms. NIMClient.init runs only with a non-empty key;
     * for example, an exception leaves the key empty, so only the retry can start NIM.
     */
    public void initNimSdk() {
        try {
            FooTools.init(this);
            nimAppKey = FooTools.getNimk(sAppContext,0);
        } catch (Exception e) {
            if(StringUtils2.isEmpty(nimAppKey)){
                handler.postDelayed(() -> retryNimInit(), 4 *1000);
            }
        }
        if (StringUtils2.isNotEmpty(nimAppKey)) {
            NIMClient.init(this, null, buildSdkOptions(nimAppKey));
        }
    }

    /**
     * Builds the options for NIMClient.init from appKey, with fixed server endpoints, status-bar
     * notification settings, a storage root and thumbnail settings.
     */
    private SDKOptions buildSdkOptions(String appKey) {
        SDKOptions options = new SDKOptions();
        options.disableAwake = true;
        // 开启会话消息已读回执功能
        options.sessionReadAck = true;
        //开启异步初始化 sdk
        options.asyncInitSDK = true;


        // The server endpoints are set explicitly in options.serverConfig, with nosSupportHttps
        // turned on.
        ServerAddresses serverAddresses = new ServerAddresses();
        serverAddresses.defaultLink = "link-sg.netease.im:7000";
        serverAddresses.lbs = "https://lbs.netease.im/lbs/conf.jsp";
        serverAddresses.nosUploadLbs = "http://wannos.127.net/lbs";
        serverAddresses.nosUploadDefaultLink = "https://nosup-hz1.127.net";
        serverAddresses.nosDownloadUrlFormat = "{bucket}-nosdn.netease.im/{object}";
        serverAddresses.nosUpload = "nosup-hz1.127.net";
        serverAddresses.nosSupportHttps = true;
        options.serverConfig = serverAddresses;

        // 配置消息提醒
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = NimMiddleActivity.class; // 点击通知时跳转到的界面
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;
        options.messageNotifierCustomization = notifierCustomization;
        options.appKey = appKey;

        String sdkPath = null;
        try {
            // From API 30 the app-specific external Documents directory is used, falling back to
            // the first external cache directory; older versions use the external storage root.
            // The package name and nim are appended in both cases.
            if (android.os.Build.VERSION.SDK_INT > 29) {
                File file = sAppContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                sdkPath = (file != null) ? file.getPath() : sAppContext.getExternalCacheDirs()[0].getPath();
            } else {
                sdkPath = Environment.getExternalStorageDirectory().getPath();
            }
            sdkPath = sdkPath + "/" + getPackageName() + "/nim";

        } catch (RuntimeException e) {
            e.printStackTrace();
            // A RuntimeException, such as an empty cache-directory array, leaves the path null, so
            // no storage root is set.
            sdkPath = null;
        }

        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = DensityUtil.getScreenSize(this, true)[0] / 2;

        // The same notification config object is kept in DemoCache for later reads.
        DemoCache.setNotificationConfig(config);

        return options;
    }

    /**
     * Provides notification text for NIM: a custom message whose attachment has first 6 shows the
     * sender's nickname, and any other message returns null.
     */
    private MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
                if (customAttachment != null && customAttachment.getFirst() == 6) {
                    return message.getFromNick();
                }
            }
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            // The ticker text is the same as the notification content.
            return makeNotifyContent(nick, message);
        }

        @Override
        public String makeCategory(IMMessage message) {
            return null;
        }

        @Override
        public String makeRevokeMsgTip(String nick, IMMessage message) {
            return null;
        }
    };


    /**
     * Without a global handler, RxJava passes errors it cannot deliver to the thread's
     * uncaught-exception handler; here they are only printed and logged.
     */
    private void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> logSubscribeError(throwable));
    }

    private static void logSubscribeError(Throwable error) throws Exception{
        error.printStackTrace();
        Log.e("RenlaBexApplication","the subscribe() method default error handler" ,error);
    }



    /**
     * 从配置中拉取到secret加以刷新
     */
    public void initNimFromConfig() {
        // Reads nimKey from server config. A null config keeps the current key, and a missing
        // field gives an empty string, which keeps NIM off. Unlike initNimSdk, this also starts
        // NimUIKit.
        SafeJson configData = ServiceManager.getService(VersionsService.class).getConfigData();
        if (configData != null) {
            nimAppKey = configData.getStringOrEmpty("nimKey");
        }
        if (StringUtils2.isNotEmpty(nimAppKey)) {
			NIMClient.init(this, null, buildSdkOptions(nimAppKey));
			NimUIKit.init(this);
        }
    }

    /**
     * The event object must be a BeanNewUserRechargeKingAttachment; the banner is attached to the
     * current top activity.
     */
    private static void showNewUserRechargeKing(Object object) {
        BeanNewUserRechargeKingAttachment attachment = (BeanNewUserRechargeKingAttachment) object;
        NotificationBannerManager.getInstance().showBanner(ActivityUtils.getTopActivity(), attachment);
    }

    private static boolean hasSendPermission() {
        UserInfo currentInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        // True only for a cached login user whose experience level meets the send limit. For
        // example, level 5 with a limit of 5 passes and level 4 fails; no cached user gives false.
        return currentInfo != null && currentInfo.getExperLevel() >= UserBehaviorLimitUtils.getLimitSendLevel();
    }

}
