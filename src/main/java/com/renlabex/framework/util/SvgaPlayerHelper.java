/*
 * Plays SVGA animations in SVGAImageView widgets and warms the SVGA cache ahead of time. Each play
 * method first stops whatever the view is showing, then decodes an animation from assets or a URL.
 * It wraps the decoded entity in an SVGADrawable, adding an SVGADynamicEntity when named image or
 * text slots are to be replaced, and then sets loops, starts playback and installs an
 * SVGACallback. The methods that fill dynamic slots decode inside an RxJava Observable that
 * subscribes on the io scheduler and observes on the Android main thread, so the view is only
 * updated on the main thread. The helper is a lazily built singleton with no per-instance state;
 * preloadSvga and isCached meet only through SVGACache keys built from the same url.
 */
package com.renlabex.framework.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.opensource.svgaplayer.SVGACache;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renlabex.framework.util.util.StringUtils2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * <p> SvgaPlayer 使用类
 */
public class SvgaPlayerHelper {
    /**
     * Set once by getInstance under the class lock and returned unchanged by every later call.
     */
    private static SvgaPlayerHelper instance;

    /**
     * Private, so the only way to get a helper is getInstance; the context is not kept, as the
     * class has no instance fields.
     */
    private SvgaPlayerHelper(Context context) {}

    // No callback is ever registered, so this always yields null.
    static Callback getCallback(SvgaPlayerHelper helper) {
        return null;
    }

    /**
     * Static, so it works without the singleton; a null view is ignored. clear() is applied to the
     * SVGA view, and clearAnimation() then also cancels any ordinary View animation set on it.
     */
    public static void stopSvga(SVGAImageView view) {
        if (view == null) {
            return;
        }
        view.clear();
        view.clearAnimation();
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * saw null from each building a helper. The context must be non-null on the first call because
     * getApplicationContext is called on it; on later calls it is not read.
     */
    public static SvgaPlayerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SvgaPlayerHelper.class) {
                if (instance == null) {
                    instance = new SvgaPlayerHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * <p>Play SVGA from URL with callback.</p>
     */
    public void playFromUrl(Context context, SVGAImageView imageView, String url, int count) {
        // A null view returns before anything is parsed or changed.
        if (imageView == null) {
            return;
        }

        // stopAnimation(true) halts the current playback and clears its frame before the new
        // animation starts loading, so the old one is not left on screen during the download.
        imageView.stopAnimation(true);
        imageView.setClearsAfterStop(true);
        imageView.setLoops(count);

        // Registered before decoding so it is already in place when onComplete starts playback.
        // With count 0 or less, onFinished stops and then restarts the animation, so playback
        // begins again each time it ends; with count 3 it simply stops after finishing.
        SVGACallback callback = new SVGACallback() {
            @Override
            public void onFinished() {
                imageView.stopAnimation();
                if (count <= 0) {
                    imageView.startAnimation();
                }
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }
        };

        imageView.setCallback(callback);

        // decodeFromURL reports back through ParseCompletion: onComplete installs the drawable and
        // starts it, and onError does nothing, which leaves the view stopped and cleared.
        SVGAParser parser = new SVGAParser(context);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }
            });
        } catch (MalformedURLException e) {
            // A malformed url prints the trace and nothing plays, but by this point the view has
            // already been stopped and given the new loops and callback.
            e.printStackTrace();
        }
    }

    // --- 预加载支持 ---

    public boolean isCached(String url) {
        // When StringUtils2.isEmpty reports the url empty, this answers false without consulting
        // the cache.
        if (StringUtils2.isEmpty(url)) return false;
        // The key is built from the url in the same way preloadSvga builds it before deciding
        // whether to decode.
        return SVGACache.INSTANCE.isCached(SVGACache.INSTANCE.buildCacheKey(url));
    }

    // --- 简化便捷接口（业务层可直接调用，无需 context） ---

    public void playSvga(SVGAImageView svgaImage, String url, int loopCount) {
        // The parser takes the application from Utils.getApp(), so callers need no Context; it is
        // created even when the empty check below returns.
        SVGAParser parser = new SVGAParser(Utils.getApp());
        // An empty url returns before the view is touched; past this point svgaImage must be
        // non-null, as it is dereferenced with no check.
        if (TextUtils.isEmpty(url)) return;

        svgaImage.stopAnimation(true);
        // The string is handed to decodeFromAssets, so it is resolved as an asset name, not
        // fetched over the network.
        parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                // On a decode failure only a log line is written; the view stays stopped and keeps
                // whatever visibility it had.
                MyBaseUtils.INSTANCE.logBase("svga onError");
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImage.setImageDrawable(drawable);
                // Loops and visibility are applied before startAnimation so the first run already
                // uses them.
                svgaImage.setLoops(loopCount);
                svgaImage.setVisibility(View.VISIBLE);
                svgaImage.startAnimation();
                svgaImage.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onFinished() {
                        svgaImage.stopAnimation();
                        // Hiding the view after the last loop is specific to this method; the
                        // other play methods leave it visible when playback ends.
                        svgaImage.setVisibility(View.GONE);
                        getCallback(SvgaPlayerHelper.this);
                    }

                    @Override
                    public void onRepeat() {
                        getCallback(SvgaPlayerHelper.this);
                    }

                    @Override
                    public void onPause() {
                    }
                });
            }
        }, null);
    }

    /**
     * textUrl, drawUrl and details become images for the keys "touxiang", "touxiang1" and "liwu",
     * and presentIp is drawn as text on "wenzi". The count string picks a fixed fallback image for
     * "liwu" when details is empty.
     */
    public void playWithGifts(SVGAImageView giftView, String svgaPath, int loopCount,
            String textUrl, String drawUrl, String details, String presentIp, int dp, String count) {
        SVGAParser parser = new SVGAParser(Utils.getApp());
        if (TextUtils.isEmpty(svgaPath)) return;

        giftView.stopAnimation(true);
        // Wraps the callback-style decode in an Observable. subscribeOn(io) makes decodeFromAssets
        // get called from an io thread, and observeOn(mainThread) delivers onNext on the main
        // thread, where the view may be changed.
        Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        // A failed decode completes without emitting, so onNext never runs and the
                        // view stays stopped.
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity entity) {
                        // Each successful decode emits exactly one entity and then completes.
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SVGAVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SVGAVideoEntity svgaVideoEntity) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        try {
                            // Each slot is filled only when its source string is non-empty, so a
                            // slot with no value keeps the image stored in the animation.
                            if (!TextUtils.isEmpty(textUrl)) {
                                dynamicEntity.setDynamicImage(textUrl, "touxiang");
                            }
                            if (!TextUtils.isEmpty(drawUrl)) {
                                dynamicEntity.setDynamicImage(drawUrl, "touxiang1");
                            }
                            // Priority for "liwu": a non-empty details wins. Otherwise count "big"
                            // picks the first fixed URL and "small" the second, and any other
                            // count, null included, leaves the slot unset. For example, details ""
                            // with count "small" gives the second URL.
                            if (!TextUtils.isEmpty(details)) {
                                dynamicEntity.setDynamicImage(details, "liwu");
                            } else if ("big".equals(count)) {
                                dynamicEntity.setDynamicImage("https://cdn.example/ic_lucky_goldtree.png", "liwu");
                            } else if ("small".equals(count)) {
                                dynamicEntity.setDynamicImage("https://cdn.example/ic_lucky_balloon.png", "liwu");
                            }
                            if (!TextUtils.isEmpty(presentIp)) {
                                TextPaint textPaint = new TextPaint();
                                textPaint.setColor(0xffeee864);
                                // setTextSize takes pixels, so dp is used as a pixel size with no
                                // density scaling; the paint colour is a fully opaque ARGB value.
                                textPaint.setTextSize(dp);
                                dynamicEntity.setDynamicText(presentIp, textPaint, "wenzi");
                            }
                        } catch (Exception exception) {
                            // Any exception while filling slots is printed and playback still goes
                            // ahead, keeping whichever slots were set before the failure.
                            exception.printStackTrace();
                        }

                        // The drawable combines the decoded entity with the replacements, so they
                        // show from the first frame.
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        giftView.setImageDrawable(drawable);
                        giftView.setVisibility(View.VISIBLE);
                        // Loops are set after the drawable is installed and before startAnimation,
                        // so the count applies to this run.
                        giftView.setLoops(loopCount);
                        giftView.startAnimation();

                        giftView.setCallback(new SVGACallback() {
                            @Override
                            public void onStep(int frame, double percentage) {
                            }

                            @Override
                            public void onFinished() {
                                giftView.stopAnimation();
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onRepeat() {
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onPause() {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * paths is read as key/value pairs: even indexes are slot keys and the following odd indexes
     * are image URLs for them.
     */
    public void playWithPairs(SVGAImageView giftView, String svgaPath, int loopCount, Object... paths) {
        SVGAParser parser = new SVGAParser(Utils.getApp());
        if (TextUtils.isEmpty(svgaPath)) return;

        giftView.stopAnimation(true);
        Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SVGAVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SVGAVideoEntity svgaVideoEntity) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        try {
                            // Steps two at a time, so ("a", u1, "b", u2) sets slot "a" to u1 and
                            // slot "b" to u2. An odd count makes paths[i + 1] go past the end, and
                            // a non-String element fails the cast; either exception lands in the
                            // catch below, keeping the pairs already set. Empty varargs set
                            // nothing.
                            for (int i = 0; i < paths.length; i += 2) {
                                dynamicEntity.setDynamicImage((String) paths[i + 1], (String) paths[i]);
                            }
                        } catch (Exception exception) {
                            // A failed pair stops the loop, but playback continues with the pairs
                            // set before it.
                            exception.printStackTrace();
                        }

                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        giftView.setImageDrawable(drawable);
                        giftView.setVisibility(View.VISIBLE);
                        giftView.setLoops(loopCount);
                        giftView.startAnimation();

                        giftView.setCallback(new SVGACallback() {
                            @Override
                            public void onStep(int frame, double percentage) {
                            }

                            @Override
                            public void onFinished() {
                                giftView.stopAnimation();
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onRepeat() {
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onPause() {
                            }
                        });
                        // Registers "1" as a click-area key on the same dynamic entity the running
                        // drawable holds, after playback has already started.
                        dynamicEntity.setClickArea("1");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * leftTopUrl, rightTopUrl and guUrl fill "key_left", "key_right" and "key_gift", and
     * contentText is drawn in white on "key_banner" at pixel size dp.
     */
    public void playWithBanner(SVGAImageView giftView, String svgaPath, int loopCount,
            String leftTopUrl, String rightTopUrl, String guUrl, String contentText, int dp, String count) {
        SVGAParser parser = new SVGAParser(Utils.getApp());
        if (TextUtils.isEmpty(svgaPath)) return;

        giftView.stopAnimation(true);
        Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                parser.decodeFromAssets(svgaPath, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SVGAVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SVGAVideoEntity svgaVideoEntity) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        try {
                            if (!TextUtils.isEmpty(leftTopUrl)) {
                                dynamicEntity.setDynamicImage(leftTopUrl, "key_left");
                            }
                            // "key_right" follows the same order as "liwu" in playWithGifts: a
                            // non-empty rightTopUrl wins, then count "big" or "small" chooses a
                            // fixed image, and any other count leaves the slot unset.
                            if (!TextUtils.isEmpty(rightTopUrl)) {
                                dynamicEntity.setDynamicImage(rightTopUrl, "key_right");
                            } else if ("big".equals(count)) {
                                dynamicEntity.setDynamicImage("https://cdn.example/ic_lucky_goldtree.png", "key_right");
                            } else if ("small".equals(count)) {
                                dynamicEntity.setDynamicImage("https://cdn.example/ic_lucky_balloon.png", "key_right");
                            }
                            if (!TextUtils.isEmpty(guUrl)) {
                                dynamicEntity.setDynamicImage(guUrl, "key_gift");
                            }
                            if (!TextUtils.isEmpty(contentText)) {
                                TextPaint textPaint = new TextPaint();
                                textPaint.setColor(Color.WHITE);
                                textPaint.setTextSize(dp);
                                dynamicEntity.setDynamicText(contentText, textPaint, "key_banner");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        giftView.setImageDrawable(drawable);
                        giftView.setVisibility(View.VISIBLE);
                        giftView.setLoops(loopCount);
                        giftView.startAnimation();

                        giftView.setCallback(new SVGACallback() {
                            @Override
                            public void onStep(int frame, double percentage) {
                            }

                            @Override
                            public void onFinished() {
                                giftView.stopAnimation();
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onRepeat() {
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onPause() {
                            }
                        });
                        // Four layer keys are registered as click areas in one call, after
                        // playback and the callback are already in place; despite its name the
                        // list holds strings.
                        List<String> integerList = new ArrayList<>();
                        integerList.add("img_1569");
                        integerList.add("img_1659");
                        integerList.add("img_16");
                        integerList.add("img_2238");
                        dynamicEntity.setClickArea(integerList);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same pairing as playWithPairs, but the animation is fetched from urlPath instead of read
     * from assets.
     */
    public void playWithPairsFromUrl(SVGAImageView giftView, String urlPath, int loopCount, Object... paths) {
        SVGAParser parser = new SVGAParser(Utils.getApp());
        if (TextUtils.isEmpty(urlPath)) return;

        giftView.stopAnimation(true);
        Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
            @Override
            public void subscribe(ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                // Building the URL inside subscribe means a MalformedURLException is thrown from
                // subscribe, which RxJava turns into onError on the observer, where nothing
                // happens; the view stays stopped and nothing plays.
                parser.decodeFromURL(new URL(urlPath), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity entity) {
                        emitter.onNext(entity);
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SVGAVideoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SVGAVideoEntity svgaVideoEntity) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        try {
                            for (int i = 0; i < paths.length; i += 2) {
                                dynamicEntity.setDynamicImage((String) paths[i + 1], (String) paths[i]);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        giftView.setImageDrawable(drawable);
                        giftView.setVisibility(View.VISIBLE);
                        giftView.setLoops(loopCount);
                        giftView.startAnimation();

                        giftView.setCallback(new SVGACallback() {
                            @Override
                            public void onStep(int frame, double percentage) {
                            }

                            @Override
                            public void onFinished() {
                                giftView.stopAnimation();
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onRepeat() {
                                getCallback(SvgaPlayerHelper.this);
                            }

                            @Override
                            public void onPause() {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike the Rx-based methods, this calls decodeFromURL directly and sets no dynamic slots.
     */
    public void playUrlWithCallback(SVGAImageView giftView, String urlPath, int loopCount) {
        SVGAParser parser = new SVGAParser(Utils.getApp());
        if (TextUtils.isEmpty(urlPath)) return;

        giftView.stopAnimation(true);
        URL url = null;
        try {
            // On a malformed urlPath the stack trace is printed and the method returns without
            // parsing.
            url = new URL(urlPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }

        // The trailing null gives decodeFromURL no value for its third parameter. Only onComplete
        // changes the view, setting the drawable, loops and visibility before starting playback.
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                giftView.setImageDrawable(drawable);
                giftView.setLoops(loopCount);
                giftView.setVisibility(View.VISIBLE);
                giftView.startAnimation();
                giftView.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onFinished() {
                        giftView.stopAnimation();
                        getCallback(SvgaPlayerHelper.this);
                    }

                    @Override
                    public void onRepeat() {
                        getCallback(SvgaPlayerHelper.this);
                    }

                    @Override
                    public void onPause() {
                    }
                });
            }
        }, null);
    }

    // --- 常用预加载 ---

    public void preloadDefaults() {
        // Requests two fixed files, and the loop below adds five numbered ones: i runs 1 to 5,
        // giving demo_vip1.svga through demo_vip5.svga.
        preloadSvga("https://cdn.example/63b9d0d54e36326a73efee2c141dd2f9");
        preloadSvga("https://cdn.example/a01f93a9c74c06e1abfd4a4fea457542");
        for (int i = 1; i < 6; i++) {
            preloadSvga("https://cdn.example/demo_vip" + i + ".svga");
        }
    }

    public void preloadRoomAssets() {
        preloadSvga("https://cdn.example/demo_room_liver.svga");
        preloadSvga("https://cdn.example/demo_gift_machine.svga");
        preloadSvga("https://cdn.example/demo_gold_machine.svga");
        preloadSvga("https://cdn.example/ws_redpack_coin.svga");
        // i runs 1 to 5, so five URLs from ws_energy_box_cd1.svga to ws_energy_box_cd5.svga are
        // requested after the four fixed ones.
        for (int i = 1; i < 6; i++) {
            preloadSvga("https://cdn.example/ws_energy_box_cd" + i + ".svga");
        }
    }

    public void preloadSvga(String svgaUrl) {
        // Decodes only when no entry exists under this url's key, so repeated preload calls for a
        // cached url skip the network fetch.
        if (!SVGACache.INSTANCE.isCached(SVGACache.INSTANCE.buildCacheKey(svgaUrl))) {
            SVGAParser parser = new SVGAParser(Utils.getApp());
            try {
                // Both completions are empty: the decoded entity is dropped, so the call matters
                // only for what SVGAParser keeps under this key for later lookups.
                parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                    }
                });
            } catch (MalformedURLException e) {
                // A malformed url prints its trace and nothing is preloaded for it; other preload
                // calls are unaffected.
                e.printStackTrace();
            }
        }
    }

    /**
     * Declares no methods; it is only the return type of getCallback.
     */
    public interface Callback {
    }
}
