/*
 * Receives media player lifecycle events. onError carries two integer codes, onVideoSizeChanged a
 * width and height, and onBufferingUpdate a percent.
 */
package app.player;

public interface PlaybackListener {
    void onStart();

    void onPause();

    void onError(int code, int extra);

    void onVideoSizeChanged(int width, int height);

    void onSeekComplete();

    void onBufferingUpdate(int percent);

    void onStop();

    void onReset();

    void onRelease();

    void onCompletion();

    void onPrepared();
}
