/*
 * Wraps Glide loads into image views behind static entry points. Each one first checks that the
 * target view exists and that its Activity is not finishing or destroyed, then builds a request
 * with its own mix of crop, corner, placeholder, animation and disk-cache options. GIF loads that
 * fail to download or decode fall back through one shared Handler. The failing callback packs the
 * context, view and url into a LoadRequest and posts it with code 1001 or 1002, and the handler
 * reloads the same url as a still image. Only preloadImage runs without a view, under the
 * application context.
 */
package com.galderia.su.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.glide.GlideApp;
import com.renlabex.framework.util.config.BasicConfig;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AvatarLoader {
    /**
     * new Handler() binds to the Looper of the thread that first initializes this class, so
     * fallback reloads run on that thread. Posting a message, rather than loading inside the Glide
     * listener, defers the new load until the failing callback has returned.
     */
    private static Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 1001 is sent only by loadGifWithFallback; 1002 is sent by loadGifCached, loadGifFile
            // and loadGifWithProgress. Other codes are ignored.
            switch (message.what) {
                // GIF 加载失败后按普通图片重新加载
                case 1001:
                    LoadRequest defaultRequest = (LoadRequest) message.obj;
                    // Retries the url without asGif, so a payload that is not a GIF can still
                    // decode; if it does decode as a GIF, loadNoAnimation's dontAnimate keeps it
                    // on its first frame.
                    loadNoAnimation(defaultRequest.getContext(), defaultRequest.getUrl(), defaultRequest.getImageView());
                    break;
                // 加载失败后以默认背景为占位图重新加载
                case 1002:
                    LoadRequest failRequest = (LoadRequest) message.obj;
                    // The live-room background serves as both placeholder and error image, so a
                    // second failure leaves that background on screen rather than an empty view.
                    loadCenterCrop(failRequest.getContext(), failRequest.getUrl(), failRequest.getImageView(), R.mipmap.bg_live_room_new);
                    break;
            }

        }
    };
    /**
     * Package-private accessor that the anonymous listeners below use to post their fallback
     * messages.
     */
    static Handler getLoadHandler(){
        return loadHandler;
    }

    /**
     * 检查 Context 和 ImageView 是否有效，防止在 Activity 销毁后执行加载
     */
    private static boolean canLoadInto(Context context, ImageView imageView) {
        // 检查 Context
        if (context == null) {
            return false;
        }
        // 如果 Context 是 Activity 且已 finish/destroyed
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        // 检查 ImageView
        if (imageView == null) {
            return false;
        }
        // A non-Activity context, such as the application context, passes with no lifecycle check,
        // and a load made with it is not tied to any screen.
        return true;
    }

    /**
     * 检查 View 所在的 Activity 是否仍有效
     */
    private static boolean isViewAlive(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        // 检查 Context 是否有效
        Context context = imageView.getContext();
        // The view's own context is checked, so a wrapper context that is not itself an Activity
        // passes without any lifecycle check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }

        }
        return true;
    }

    /**
     * 以默认方式加载图片（方形占位图）
     *
     * @param context
     * @param url
     * @param view
     */
    public static void loadDefault(Context context, String url, ImageView view) {
        // Both checks run again inside loadImage.
        if (!canLoadInto(context, view)) return;
        loadImage(context, url, view, false);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param view
     * @param isRound
     */
    public static void loadImage(Context context, String url, ImageView view, boolean isRound) {
        if (!canLoadInto(context, view)) return;

        // Returns before any Glide call, so the view keeps whatever it showed before; a stale
        // image is not cleared.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        StringBuilder imgLoadBuilder = new StringBuilder(url);
        // Round loads go through loadCircle with the circular placeholder. Others go through
        // loadCenterCrop, where the square placeholder is also the error image.
        if (isRound) {
            loadCircle(context, imgLoadBuilder.toString(), view, R.drawable.ic_place_holder_circle);
        } else { // 使用正方形占位图
            loadCenterCrop(context, imgLoadBuilder.toString(), view, R.drawable.ic_place_holder_square);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param url
     * @param view
     */
    public static void loadRoundedCorners(Context context, String url, ImageView view, int radius) {
        if (!canLoadInto(context, view)) return;
        if (StringUtil.isEmpty(url)) {
            return;
        }
        StringBuffer urlBuffer = new StringBuffer(url);
        // Transformations run in the order given, so the corners are rounded on the output of CenterCrop.
        // radius is in pixels.
        GlideApp.with(context).load(urlBuffer.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(R.drawable.ic_place_holder_square)
                .into(view);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context context, String url, ImageView view, int placeHolderId) {
        // Unlike loadImage, there is no empty-url check here, so the url reaches Glide as given.
        // One drawable serves as both placeholder and error image.
        if (!canLoadInto(context, view)) return;
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()  // 禁用动画
                .centerCrop()
                .transform(new CircleCrop())  // 圆形裁剪
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .into(view);
    }

    /**
     * 加载GIF图片（支持失败回退）
     *
     * @param context
     * @param url
     * @param view
     */
    public static void loadGifWithFallback(Context context, String url, ImageView view) {
        if (!canLoadInto(context, view)) return;
        // asGif only accepts GIF data, so a non-GIF payload fails too and reaches onLoadFailed,
        // which triggers the 1001 fallback.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .centerCrop()
                .listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<com.bumptech.glide.load.resource.gif.GifDrawable> target,
                                                boolean isFirstResource) {
                        // The listener captures the outer parameters. The handler runs canLoadInto
                        // again before reloading, so an Activity destroyed in the meantime stops
                        // the retry.
                        LoadRequest request = new LoadRequest();
                        LoadRequest.setContext(request, context);
                        LoadRequest.setImageView(request, view);
                        LoadRequest.setUrl(request, url);
                        Message message = new Message();
                        message.obj = request;
                        message.what = 1001;
                        getLoadHandler().sendMessage(message);
                        // Returning false leaves Glide's normal failure handling on the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model,
                                                   Target<com.bumptech.glide.load.resource.gif.GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the GIF on the view as usual.
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * 加载资源图片
     *
     * @param context
     * @param id
     * @param view
     */
    public static void loadResource(Context context, int id, ImageView view) {
        if (!canLoadInto(context, view)) return;
        // No placeholder, transform or cache options are set, so Glide's defaults apply.
        GlideApp.with(context)
                .load(id)
                .into(view);
    }

    /**
     * 加载文件图片
     *
     * @param context
     * @param file
     * @param view
     */
    public static void loadFile(Context context, File file, ImageView view) {
        if (!canLoadInto(context, view)) return;
        // dontAnimate keeps an animated file, such as a GIF, from playing.
        GlideApp.with(context)
                .load(file)
                .dontAnimate()
                .into(view);
    }

    /**
     * 加载图片（不带动画）
     *
     * @param context Context
     * @param url     图片URL
     * @param view    目标ImageView
     */
    public static void loadNoAnimation(Context context, String url, ImageView view) {
        if (!canLoadInto(context, view)) return;
        // This is the target of the 1001 fallback. An empty url stops here, including a null one
        // that LoadRequest.getUrl turned into "".
        if (StringUtil.isEmpty(url)) return;
        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .into(view);
    }

    /**
     * 加载图片（centerCrop、不带动画、支持失败占位图）
     *
     * @param context      Context
     * @param url          图片URL
     * @param view         目标ImageView
     * @param placeHolderId 占位图资源ID
     */
    public static void loadCenterCrop(Context context, String url, ImageView view, int placeHolderId) {
        if (!canLoadInto(context, view)) return;
        // This is the target of the 1002 fallback and of loadImage's square case. The same
        // drawable is shown while loading and on failure.
        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .centerCrop()
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .into(view);
    }

    /**
     * 加载图片（带占位图和错误图）
     *
     * @param context      Context
     * @param url          图片URL
     * @param view         目标ImageView
     * @param placeHolderId 占位图资源ID
     * @param errorId      错误图资源ID
     */
    public static void loadWithPlaceholderAndError(Context context, String url, ImageView view, int placeHolderId, int errorId) {
        if (!canLoadInto(context, view)) return;
        // With no transform set, Glide picks an optional crop from the view's scaleType.
        GlideApp.with(context)
                .load(url)
                .placeholder(placeHolderId)
                .error(errorId)
                .into(view);
    }

    /**
     * 简化版图片加载（不带动画）
     *
     * @param url  图片URL
     * @param view 目标ImageView
     */
    public static void loadUrl(String url, ImageView view) {
        // There is no Context parameter, so liveness is read from the view's own context, and the
        // request is bound to that same context.
        if (!isViewAlive(view)) return;
        if (StringUtil.isEmpty(url)) return;
        GlideApp.with(view.getContext())
                .load(url)
                .dontAnimate()
                .into(view);
    }

    /**
     * 加载图片（带占位图）
     *
     * @param context      Context
     * @param url          图片URL
     * @param view         目标ImageView
     * @param placeHolderId 占位图资源ID
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView view, int placeHolderId) {
        if (!canLoadInto(context, view)) return;
        if (StringUtil.isEmpty(url)) return;
        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(placeHolderId)
                .into(view);
    }

    /**
     * 加载资源图片（指定磁盘缓存策略）
     *
     * @param context Context
     * @param resId   图片资源ID
     * @param view    目标ImageView
     */
    public static void loadResourceCached(Context context, int resId, ImageView view) {
        if (!canLoadInto(context, view)) return;
        // Disk caching is off, so the resource is decoded again from the app package unless
        // Glide's memory cache still holds it.
        GlideApp.with(context)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    /**
     * 加载图片资源（带占位图、centerCrop）
     *
     * @param context      Context
     * @param resId        图片资源ID
     * @param view         目标ImageView
     * @param placeHolderId 占位图资源ID
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, ImageView view, int placeHolderId) {
        if (!canLoadInto(context, view)) return;
        GlideApp.with(context)
                .load(resId)
                .placeholder(placeHolderId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    /**
     * 加载模糊Bitmap（带淡入动画）
     *
     * @param context 应用Context
     * @param bitmap  原始Bitmap
     * @param view    目标ImageView
     */
    public static void loadBlurredBitmap(Context context, Bitmap bitmap, final ImageView view) {
        if (!canLoadInto(context, view)) return;
        // The model is a Bitmap already in memory; override asks for a 75 by 75 pixel target size.
        GlideApp.with(context)
                .load(bitmap)
                .dontTransform()
                .dontAnimate()
                .override(75, 75)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // Returning false keeps Glide's normal failure handling on the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The listener sets the drawable itself and returns true, which stops
                        // Glide from also passing it to the view target. Only when isFirstResource
                        // is false does the view fade from alpha 0 to 1 over 500 ms; otherwise the
                        // image appears at once.
                        view.setImageDrawable(resource);
                        if (!isFirstResource) {
                            view.setAlpha(0f);
                            view.animate().alpha(1f).setDuration(500).start();
                        }
                        return true;
                    }
                })
                .transforms(new blur.BlurTransformation(context, 20, 5))
                .into(view);
    }

    /**
     * 加载图片（带占位图和错误图、centerCrop）
     *
     * @param context      Context
     * @param url          图片URL
     * @param view         目标ImageView
     * @param placeHolderId 占位图资源ID
     * @param errorId      错误图资源ID
     */
    public static void loadCenterCropWithPlaceholder(Context context, String url, ImageView view, int placeHolderId, int errorId) {
        if (!canLoadInto(context, view)) return;
        GlideApp.with(context)
                .load(url)
                .placeholder(placeHolderId)
                .error(errorId)
                .centerCrop()
                .into(view);
    }

    /**
     * 加载图片（不带动画、指定磁盘缓存策略、带占位图）
     *
     * @param context      Context
     * @param url          图片URL
     * @param view         目标ImageView
     * @param placeHolderId 占位图资源ID
     */
    public static void loadWithPlaceholderCached(Context context, String url, ImageView view, int placeHolderId) {
        if (!canLoadInto(context, view)) return;
        if (StringUtil.isEmpty(url)) return;
        // ALL keeps both the downloaded data and the decoded result on disk.
        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolderId)
                .into(view);
    }

    /**
     * 加载GIF图片（指定磁盘缓存策略，失败时显示默认背景）
     *
     * @param context Context
     * @param url     GIF URL
     * @param view    目标ImageView
     */
    public static void loadGifCached(Context context, String url, ImageView view) {
        if (!canLoadInto(context, view)) return;
        // DATA caches only the original downloaded bytes, so the 1002 reload of the same url can
        // read them from disk instead of the network.
        GlideApp.with(context)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .listener(new RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<com.bumptech.glide.load.resource.gif.GifDrawable> target,
                                                boolean isFirstResource) {
                        LoadRequest request = new LoadRequest();
                        LoadRequest.setContext(request, context);
                        LoadRequest.setImageView(request, view);
                        LoadRequest.setUrl(request, url);
                        Message message = new Message();
                        message.obj = request;
                        message.what = 1002;
                        getLoadHandler().sendMessage(message);
                        // The background is shown right away. The 1002 reload posted just above
                        // runs only when the handler processes the message, and it may then
                        // replace the background.
                        view.setImageResource(R.mipmap.bg_live_room_new);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model,
                                                   Target<com.bumptech.glide.load.resource.gif.GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(view);
    }

    /**
     * 加载GIF文件到GifImageView
     *
     * @param context   Context
     * @param url       GIF URL
     * @param gifImageView GifImageView
     */
    public static void loadGifFile(Context context, String url, final GifImageView gifImageView) {
        // Fetches the source as a file and decodes it with GifDrawable instead of Glide's GIF
        // decoder. Target.SIZE_ORIGINAL lets the load start without asking this target for a
        // size.
        if (!canLoadInto(context, gifImageView)) return;
        Glide.with(context)
                .asFile()
                .load(url)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(new Target<File>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onDestroy() {
                    }

                    @Override
                    public void setRequest(Request request) {
                        // Stores the request under Glide's tag id for custom view targets, which
                        // is the slot getRequest reads back.
                        gifImageView.setTag(com.bumptech.glide.R.id.glide_custom_view_target_tag, request);
                    }

                    @Override
                    public Request getRequest() {
                        // The request is kept on the view, so a later load into the same view
                        // clears this one before it starts.
                        Object tag = gifImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                        return tag instanceof Request ? (Request) tag : null;
                    }

                    @Override
                    public void getSize(SizeReadyCallback sizeReadyCallback) {
                    }

                    @Override
                    public void removeCallback(SizeReadyCallback cb) {
                    }

                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        GifDrawable gifDrawable;
                        try {
                            // Decodes the downloaded file with android-gif-drawable. An
                            // IOException leaves gifDrawable null and takes the fallback branch.
                            gifDrawable = new GifDrawable(resource);
                        } catch (IOException e) {
                            gifDrawable = null;
                            e.printStackTrace();
                        }
                        if (gifDrawable == null) {
                            // Same fallback as loadGifCached: the background is shown now, and a
                            // 1002 reload of the url as a still image follows later.
                            LoadRequest request = new LoadRequest();
                            LoadRequest.setContext(request, context);
                            LoadRequest.setImageView(request, gifImageView);
                            LoadRequest.setUrl(request, url);
                            Message message = new Message();
                            message.obj = request;
                            message.what = 1002;
                            getLoadHandler().sendMessage(message);
                            gifImageView.setImageResource(R.mipmap.bg_live_room_new);
                        } else {
                            // A loop count of 0 makes the GIF repeat without end.
                            gifDrawable.setLoopCount(0);
                            gifImageView.setImageDrawable(gifDrawable);
                        }
                    }

                    // Empty, so a failed download leaves the view unchanged; only a decode failure
                    // reaches the fallback.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * 加载GIF文件（带占位视图）
     *
     * @param context      Context
     * @param url          GIF URL
     * @param gifImageView GifImageView
     * @param placeHolderView 占位视图
     */
    public static void loadGifWithProgress(Context context, String url, final GifImageView gifImageView, final View placeHolderView) {
        if (!canLoadInto(context, gifImageView)) return;
        // Follows the same download-and-decode path as loadGifFile, and also swaps visibility
        // between the GIF view and placeHolderView.
        Glide.with(context)
                .asFile()
                .load(url)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(new Target<File>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onStop() {
                    }

                    @Override
                    public void onDestroy() {
                    }

                    @Override
                    public void setRequest(Request request) {
                        gifImageView.setTag(com.bumptech.glide.R.id.glide_custom_view_target_tag, request);
                    }

                    @Override
                    public Request getRequest() {
                        Object tag = gifImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                        return tag instanceof Request ? (Request) tag : null;
                    }

                    @Override
                    public void getSize(SizeReadyCallback sizeReadyCallback) {
                    }

                    @Override
                    public void removeCallback(SizeReadyCallback cb) {
                    }

                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        GifDrawable gifDrawable;
                        try {
                            gifDrawable = new GifDrawable(resource);
                        } catch (IOException e) {
                            gifDrawable = null;
                            e.printStackTrace();
                        }
                        if (gifDrawable == null) {
                            LoadRequest request = new LoadRequest();
                            LoadRequest.setContext(request, context);
                            LoadRequest.setImageView(request, gifImageView);
                            LoadRequest.setUrl(request, url);
                            Message message = new Message();
                            message.obj = request;
                            message.what = 1002;
                            getLoadHandler().sendMessage(message);
                            gifImageView.setImageResource(R.mipmap.bg_live_room_new);
                        } else {
                            gifDrawable.setLoopCount(0);
                            gifImageView.setImageDrawable(gifDrawable);
                            // Visibility changes only when placeHolderView is non-null. The
                            // decode-failure branch above leaves visibility unchanged.
                            if (placeHolderView != null) {
                                placeHolderView.setVisibility(View.GONE);
                                gifImageView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On a download failure the placeholder view is shown and the GIF view
                        // hidden; without a placeholder view nothing changes.
                        if (placeHolderView != null) {
                            placeHolderView.setVisibility(View.VISIBLE);
                            gifImageView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * 加载圆角封面图片（带默认占位图）
     *
     * @param context Context
     * @param url     封面URL
     * @param view    目标ImageView
     */
    public static void loadRoundedCover(Context context, String url, ImageView view) {
        if (!canLoadInto(context, view)) return;
        if (StringUtil.isEmpty(url)) return;
        StringBuilder imgLoadBuilder = new StringBuilder(url);
        // getDimensionPixelOffset turns the dimension resource into whole pixels for the radius,
        // which is applied after CenterCrop as in loadRoundedCorners.
        GlideApp.with(context)
                .load(imgLoadBuilder.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.ic_place_holder_square)
                .error(R.drawable.ic_place_holder_square)
                .into(view);
    }

    /**
     * 加载圆角图片（自定义圆角大小）
     *
     * @param context Context
     * @param url     图片URL
     * @param view    目标ImageView
     * @param radius  圆角大小（像素）
     */
    public static void loadRoundedWithSize(Context context, String url, ImageView view, int radius) {
        if (!canLoadInto(context, view)) return;
        if (StringUtil.isEmpty(url)) return;
        StringBuilder imgLoadBuilder = new StringBuilder(url);
        // Same as loadRoundedCover, but with the radius passed in pixels.
        GlideApp.with(context)
                .load(imgLoadBuilder.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new RoundedCorners(radius))
                .placeholder(R.drawable.ic_place_holder_square)
                .error(R.drawable.ic_place_holder_square)
                .into(view);
    }

    /**
     * 只预加载图片，不显示（用于后台预缓存）
     *
     * @param url 图片URL
     */
    public static void preloadImage(String url) {
        // Uses the application context, so no view or Activity check applies and the load is not
        // tied to any screen.
        Context context = BasicConfig.INSTANCE.getAppContext();
        // preload fetches and decodes with no target. With ALL, the downloaded data stays on disk,
        // so a later load of the same url can skip the network.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload();
    }

    /**
     * Carries one failed load from a Glide callback to the handler in Message.obj. It holds strong
     * references to the context and view until the message is handled. Its setters are static and
     * take the instance as their first argument.
     */
    private static class LoadRequest {
        private Context context;
        private ImageView imageView;
        private String url;

        public Context getContext() {
            return context;
        }

        static void setContext(LoadRequest loadRequest, Context context) {
            loadRequest.context = context;
        }

        public ImageView getImageView() {
            return imageView;
        }

        static void setImageView(LoadRequest loadRequest, ImageView imageView) {
            loadRequest.imageView = imageView;
        }

        public String getUrl() {
            // A null url becomes "". loadNoAnimation rejects that; loadCenterCrop passes it on to
            // Glide.
            return url == null ? "" : url;
        }

        static void setUrl(LoadRequest loadRequest, String url) {
            loadRequest.url = url;
        }
    }
}
