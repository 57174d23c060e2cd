/*
 * Splash screen that shows one cached splash entry before moving to MainActivity. onCreate binds
 * the views, asks VersionsService for config and prepares the shared SVGA parser. loadSplash then
 * picks an entry in round-robin order using the index stored under "startApp", skipping expired
 * entries. showSplashItem saves that index, starts a countdown that opens the main screen, and
 * draws the entry as a one-avatar SVGA (type 1), a two-avatar SVGA (type 2) or a static image
 * (type 3). Any missing data, file or cache entry falls back to goToMainAndFinish. Tapping the
 * image stops the countdown and runs the entry's skip action; when the activity resumes after
 * that, it moves on to the main screen.
 */
package com.galderia.su.ui.launch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.util.NumberUtils;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.SpUtils;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.torsabex.initial.IInitView;
import com.torsabex.initial.InitInfo;
import com.torsabex.initial.InitPresenter;
import com.torsabex.initial.SplashItemBean;
import com.torsabex.initial.SplashUserInfo;
import com.torsabex.user.VersionsService;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.moment.ServiceRegistrar;
import com.galderia.su.ui.web.WSWebViewActivity;

import app.presenter.CreatePresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

@CreatePresenter(InitPresenter.class)
public class SplashActivity extends BaseMvpActivity<IInitView, InitPresenter> implements IInitView {
    private ImageView splashImage;
    private SVGAImageView splashSvgaView;
    /**
     * Set by onSplashClick so that coming back to this screen after the skip target closes goes
     * straight to the main screen.
     */
    private boolean skipOnResume = false;

    /**
     * Disposed on a splash tap and in onDestroy, so no further ticks fire.
     */
    private Disposable countdownDisposable;
    private DrawableTextView timeText;

    private SVGAParser svgaParser;
    private InitInfo localInfo;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashImage = findViewById(R.id.iv_activity);
        splashSvgaView = findViewById(R.id.svga_activity);
        timeText = findViewById(R.id.dtv_time);

        // After recreation from saved state, getIntent() returns an empty intent rather than the
        // original launch intent.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        ServiceManager.getService(VersionsService.class).getConfig();


        // The shared parser is initialised with this context here, before showSplashItem calls
        // decodeFromURL on it.
        svgaParser = SVGAParser.Companion.shareParser();
        svgaParser.init(this);
        initSplash();

        ServiceRegistrar.registerDefaultService();
    }

    protected void initSplash() {
        // loadSplash reads only locally stored splash data, so it runs before, and separately
        // from, the presenter's init.
        loadSplash();
        getMvpPresenter().init();
    }

    private void startCountdown() {
        // Emits 0, 1, 2 ... at 0s, 3s and 6s, counting on an io thread and delivering on the main
        // thread because onCountdownTick updates a view.
        countdownDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick);
    }

    private void onCountdownTick(Long aLong) throws Exception {
        // Tick 0 shows "3 s", tick 1 shows "2 s" and tick 2 shows "1 s", then leaves at once. The
        // jump to the main screen therefore happens about 6 seconds after startCountdown.
        long time = 3 - aLong;
        timeText.setText(getString(R.string.splash_tips) + " " + time + " s");
        //倒计时结束，跳转主页
        if (aLong == 2) {
            goToMainAndFinish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent while this single activity is reused.
        setIntent(intent);
    }

    private void loadSplash() {
        InitInfo info = getMvpPresenter().getLocalSplashVo();
        localInfo = info;
        //有时候获取到的对象为空，或者列表里没有数据，就直接跳转首页
        if (info == null || info.getStartPicList() == null) {
            LogUtil.info("SplashActivity_1111", ":startMain ");
            goToMainAndFinish();
            return;
        }

        //取上一次存储的启动页index，第一次默认为-1
        int lastSplashIndex = SpUtils.getInt(this, "startApp");
        //当前有几个启动页就按照几次轮询展示
        int splashSize = info.getStartPicList().length;
        int curIndex = 0;
        // Wraps the rotation. With 3 entries, a stored -1 gives 0, 0 gives 1, 2 (the last) gives
        // 0, and 5 (the list has shrunk) gives 0.
        if (lastSplashIndex == -1 || lastSplashIndex == splashSize - 1 || lastSplashIndex >= splashSize) {
            curIndex = 0;
        } else {
            curIndex = lastSplashIndex + 1;
        }
        // After the wrap above, curIndex is only out of range when the list is empty. In that case
        // the stored index is reset to -1 so the next launch starts from the first entry.
        if (curIndex >= splashSize || splashSize == 0) {//没有可展示的启动页，就直接跳转主页
            SpUtils.putInt(this, "startApp", -1);
            goToMainAndFinish();
            return;
        }
        SplashItemBean currBean = info.getStartPicList()[curIndex];
        long currTime = System.currentTimeMillis();
        boolean isComplete = false;
        //如果当前的时间比讯息结束时间大，就寻找后面的未过期数据开始
        if (currTime >= currBean.getEndTime()) {
            for (int i = curIndex + 1; i < splashSize; i++) {
                currBean = info.getStartPicList()[i];
                if (currTime < currBean.getEndTime()) {
                    curIndex = i;
                    isComplete = true;
                    showSplashItem(lastSplashIndex, curIndex, currBean);
                    break;
                }
            }

            //如果后面没有找到未过期的数据，就从头再找一次，找到就开始展示启动页，找不到就跳转首页
            if (!isComplete && curIndex < splashSize) {
                for (int i = 0; i < curIndex; i++) {
                    currBean = info.getStartPicList()[i];
                    if (currTime < currBean.getEndTime()) {
                        isComplete = true;
                        showSplashItem(lastSplashIndex, i, currBean);
                        break;
                    }
                }
                if (!isComplete) {
                    goToMainAndFinish();
                }

            } else if (!isComplete) {
                goToMainAndFinish();
            }
        } else {
            showSplashItem(lastSplashIndex, curIndex, currBean);
        }

    }

    private void showSplashItem(int lastIndex, int curIndex, SplashItemBean item) {
        // The index is saved before any check below, so the next launch moves on to the following
        // entry even if this one falls back to the main screen.
        SpUtils.putInt(this, "startApp", curIndex);
        // 开始倒计时
        timeText.setVisibility(View.VISIBLE);
        timeText.setOnClickListener(v -> {
            goToMainAndFinish();
        });
        // The countdown starts before the SVGA decodes, so the main screen still opens on schedule
        // when decoding fails, since onError does nothing.
        startCountdown();

        if (item.getViewType() == 1) {
            //檢查是否已經緩存
            String sursvgAPath = "https://assets.example/a01f93a9c74c06e1abfd4a4fea457542";
            // The SVGA must already be in the cache, avatar file "zx" must exist and decode, and
            // the user list must have a non-null first entry. Otherwise the splash is skipped.
            if (!SvgaPlayerHelper.getInstance(getApplicationContext()).isCached(sursvgAPath)) {
                goToMainAndFinish();
                return;
            }
            File avatarFile = getMvpPresenter().getPicFile("zx");
            if (avatarFile == null || !avatarFile.exists() || item.getUserList() == null || item.getUserList()[0] == null) {
                goToMainAndFinish();
                return;
            }
            Bitmap avatar = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
            if (avatar == null || avatar.isRecycled()) {
                goToMainAndFinish();
                return;
            }
            URL url = null;
            try {
                url = new URL(sursvgAPath);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                    SplashUserInfo userInfo = item.getUserList()[0];
                    LogUtil.info("SplashActivity_1111", ":userInfo= " + userInfo.toString());
                    // "key_Avatar" and "text_box" must match the image and text keys inside the
                    // SVGA file, or the avatar and nickname are not drawn.
                    dynamicItem.setDynamicImage(avatar, "key_Avatar");// user avatar

                    // nickName style
                    TextPaint widthNamePaint = new TextPaint();
                    widthNamePaint.setColor(0xFF8B4419);
                    // TextPaint sizes are in raw pixels, so the nickname does not scale with
                    // screen density.
                    widthNamePaint.setTextSize(22);// nickName text size
                    Spannable widthNameString = new SpannableStringBuilder(userInfo.getNick());// nickName text
                    dynamicItem.setDynamicText(new StaticLayout(widthNameString, 0, widthNameString.length(), widthNamePaint, 0, Layout.Alignment.ALIGN_CENTER, 1, 0, false), "text_box");

                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                    getSplashSvgaView().setImageDrawable(drawable);
                    getSplashSvgaView().setVisibility(View.VISIBLE);
                    getSplashSvgaView().startAnimation();

                }

                @Override
                public void onError() {

                }
            }, null);
        } else if (item.getViewType() == 2) {
            String dmsvgaPatth = "https://assets.example/63b9d0d54e36326a73efee2c141dd2f9";
            // The couple variant needs both "cp0" and "cp1" avatar files and at least two users.
            // User 0 fills the male keys and user 1 fills the female keys.
            if (!SvgaPlayerHelper.getInstance(getApplicationContext()).isCached(dmsvgaPatth)) {
                goToMainAndFinish();
                return;
            }
            File avatarFile0 = getMvpPresenter().getPicFile("cp0");
            File avatarFile1 = getMvpPresenter().getPicFile("cp1");
            if (avatarFile0 == null || !avatarFile0.exists() || avatarFile1 == null || !avatarFile1.exists() || item.getUserList() == null || item.getUserList().length < 2 || item.getUserList()[0] == null) {
                goToMainAndFinish();
                return;
            }
            Bitmap avatar0 = BitmapFactory.decodeFile(avatarFile0.getAbsolutePath());
            Bitmap avatar1 = BitmapFactory.decodeFile(avatarFile1.getAbsolutePath());
            if (avatar0 == null || avatar0.isRecycled() || avatar1 == null || avatar1.isRecycled()) {
                goToMainAndFinish();
                return;
            }
            URL url = null;
            try {
                url = new URL(dmsvgaPatth);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                    SplashUserInfo userInfo0 = item.getUserList()[0];//男
                    SplashUserInfo userInfo1 = item.getUserList()[1];//女
                    LogUtil.info("SplashActivity_1111", ":userInfo= " + userInfo0.toString());
                    dynamicItem.setDynamicImage(avatar0, "key_Avatar_Male");// user avatar
                    dynamicItem.setDynamicImage(avatar1, "key_Avatar_Female");// user avatar


                    // nickName style
                    TextPaint widthNamePaint0 = new TextPaint();
                    widthNamePaint0.setColor(0xFF5B4988);
                    widthNamePaint0.setTextSize(22);// nickName text size
                    Spannable widthNameString0 = new SpannableStringBuilder(userInfo0.getNick());// nickName text
                    dynamicItem.setDynamicText(new StaticLayout(widthNameString0, 0, widthNameString0.length(), widthNamePaint0, 0, Layout.Alignment.ALIGN_CENTER, 1, 0, false), "text_box_Male");


                    // nickName style
                    TextPaint widthNamePaint1 = new TextPaint();
                    widthNamePaint1.setColor(0xFF5B4988);
                    widthNamePaint1.setTextSize(22);// nickName text size
                    Spannable widthNameString1 = new SpannableStringBuilder(userInfo1.getNick());// nickName text
                    dynamicItem.setDynamicText(new StaticLayout(widthNameString1, 0, widthNameString1.length(), widthNamePaint1, 0, Layout.Alignment.ALIGN_CENTER, 1, 0, false), "text_box_Female");


                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                    getSplashSvgaView().setImageDrawable(drawable);
                    getSplashSvgaView().setVisibility(View.VISIBLE);
                    getSplashSvgaView().startAnimation();

                }

                @Override
                public void onError() {

                }
            }, null);

        } else if (item.getViewType() == 3) {
            // Static images are stored under their index as the file name, so entry 2 reads the
            // file "2".
            File file = getMvpPresenter().getPicFile("" + curIndex);
            LogUtil.info("SplashActivity_1111", ": pic==" + item.getPic() + ",picFile=" + file + ",index=" + lastIndex);
            splashImage.setVisibility(View.VISIBLE);
            splashSvgaView.setVisibility(View.GONE);
            if (file == null) {
                goToMainAndFinish();
                return;
            } else {
                GlideApp.with(this).load(file).into(splashImage);
            }
        }
        // This listener is attached for every view type, using the item that was chosen above.
        splashImage.setOnClickListener(v -> onSplashClick(item, v));
    }

    /**
     * 跳转主页
     */
    private void goToMainAndFinish() {
        MainActivity.start(this);
        finish();
    }

    /**
     * 广告点击
     *
     * @param v view
     */
    private void onSplashClick(SplashItemBean item, View v) {

        // The countdown is stopped so it cannot jump to the main screen while the skip target
        // opens. skipOnResume then ensures that returning here lands on the main screen.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        skipOnResume = true;
        // skipUri is passed both as the uri and as the class path, and no extras are given.
        handleSkip(item.getSkipType(), item.getSkipUri(), item.getSkipUri(), null);
    }


    @Override
    protected void onDestroy() {
        if (splashImage != null) {
            splashImage.clearAnimation();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (skipOnResume) {
            goToMainAndFinish();
        }
    }


    private SVGAImageView getSplashSvgaView() {
        return splashSvgaView;
    }

    /**
     * 处理交互跳转
     */
    protected void handleSkip(int skipType, String skipUri, String target, SafeJson extras) {
        LogUtil.info("SplashActivity_1111", ": skipType=" + skipType + ",skipUri=" + skipUri);
        // Type 2 opens a meeting room using skipUri parsed as a long, type 3 opens skipUri in the
        // web view, and type 1 starts an activity by class path. Any other type does nothing.
        switch (skipType) {
            case 2:
                if (StringUtils2.isNotEmpty(skipUri)) {
                    MeetRoomActivity.start(SplashActivity.this, NumberUtils.parseLong(skipUri));
                }
                break;
            case 3:
                if (StringUtils2.isNotEmpty(skipUri)) {
                    WSWebViewActivity.start(this, skipUri);
                }
                break;
            case 1:
                startTargetActivity(target, extras);
                break;
            default:
        }
    }

    private void startTargetActivity(String path, SafeJson extras) {
        if (StringUtils2.isNotEmpty(path)) {
            try {
                String packageName = this.getPackageName();
                // A path such as "moment.SomeActivity" resolves to
                // "<packageName>.ui.moment.SomeActivity". If the class does not exist, the
                // ClassNotFoundException is printed and nothing starts.
                String intentStr = packageName + ".ui." + path;

                Class<?> name = Class.forName(intentStr);
                Intent intent = new Intent(this, name);
                if (extras != null && extras.getKeyNames().length > 0) {
                    // Every extra is copied as a String, with a missing value becoming an empty
                    // string.
                    for (String key : extras.getKeyNames()) {
                        String value = extras.getStringOrEmpty(key);
                        intent.putExtra(key, value);
                    }
                }
                startActivity(intent);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
