/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A player view: it takes a video URL and plays, pauses, resumes and releases it. The stand-in
 * shows a dark placeholder and its own back, full-screen and title controls, and keeps the state.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected Context mContext;
    protected String mUrl;
    protected boolean mLooping;
    protected boolean mPlaying;
    protected boolean mPaused;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final TextView titleTextView;
    private VideoAllCallBack videoAllCallBack;
    private boolean needOrientationUtils = true;
    private boolean touchWiget = true;
    private boolean autoFullWithSize;
    private boolean releaseWhenLossAudio = true;
    private boolean ifCurrentIsFullscreen;
    private View thumbImageView;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(0xFF202020);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        titleTextView = new TextView(context);
        addView(backButton);
        addView(fullscreenButton);
        addView(titleTextView);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mPlaying = false;
        titleTextView.setText(title);
        return true;
    }

    /** Starts playing the URL that setUp gave; nothing happens without one. */
    public void startPlayLogic() {
        if (mUrl != null && !mUrl.isEmpty()) {
            mPlaying = true;
            mPaused = false;
        }
    }

    public void onVideoPause() {
        mPaused = mPlaying;
    }

    public void onVideoResume() {
        mPaused = false;
    }

    public void release() {
        mPlaying = false;
        mPaused = false;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        if (view != null) {
            addView(view, 0);
        }
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        touchWiget = isTouchWiget;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        this.ifCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    /** The placeholder has no picture to enlarge, so the player stays where it is. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }
}
