/*
 * Stand-in for the YYEVA MP4 animation player (not served; it decodes with GL and MediaCodec): the
 * classes and members that the app calls, written from those calls. Nothing is decoded or drawn:
 * the view is a plain placeholder that reports its playing to the listener.
 */
package com.yy.yyeva.inter;

import com.yy.yyeva.EvaAnimConfig;

public interface IEvaAnimListener {
    /** Whether to play once the animation's layout is known. */
    default boolean onVideoConfigReady(EvaAnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRestart();

    void onVideoRender(int frameIndex, EvaAnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
