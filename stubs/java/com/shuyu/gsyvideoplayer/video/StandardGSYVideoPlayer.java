/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The player with its controls: the layout of getLayoutId() (none by default) is put into the view;
 * off Wi-Fi, a tap on start asks first through showWifiDialog().
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        setOnClickListener(v -> {
            if (!mPlaying) {
                clickStartIcon();
            }
        });
    }

    public int getLayoutId() {
        return 0;
    }

    /** Starts at once on Wi-Fi; otherwise asks first. */
    protected void clickStartIcon() {
        if (NetworkUtils.isWifiConnected(mContext)) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    /** Asks whether to play off Wi-Fi; this plain player just plays. */
    protected void showWifiDialog() {
        startPlayLogic();
    }
}
