/*
 * Room music-player panel that mirrors and drives a shared player service. On construction it
 * registers with ServiceManager for player events, inflates its layout, reads the current volume
 * and the loop/random setting, and paints the current track. Taps on play/pause, next and previous
 * go to IPlayerService. When the play list is null or empty, those taps open AddMusicListActivity
 * instead and pass imageBg. Every player event re-runs refreshPlayState, so the panel follows what
 * the service reports rather than keeping its own state. Registration happens in initView, so the
 * owner must call unregister when the view is finished.
 */
package com.galderia.su.room.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.LanguageUtils;
import com.torsabex.PreferencesUtils;
import com.torsabex.player.IPlayerService;
import com.torsabex.player.IPlayerServiceClient;
import com.torsabex.player.bean.LocalMusicInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.room.audio.activity.AddMusicListActivity;

import java.util.List;

public class MusicPlayerRoomView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private FrameLayout flagLayout;
    private RelativeLayout musicBoxLayout;
    private ImageView musicListMore;
    private ImageView musicPlayPause;
    private ImageView musicPlayNext;
    private ImageView musicPlayForward;
    private SeekBar voiceSeek;
    private TextView musicName;
    private ImageView cycleImage;
    /**
     * Passed to AddMusicListActivity.start on every path that opens it; it stays null until
     * setImageBg is called.
     */
    private String imageBg;
    private View flRoot;

    public MusicPlayerRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Registering first lets the @CoreEvent methods below receive player callbacks, which
        // continue until unregister is called.
        ServiceManager.register(this);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_music_player_view, this, true);
        flRoot = findViewById(R.id.fl_root);
        flRoot.setOnClickListener(this);
        flagLayout = (FrameLayout) findViewById(R.id.music_flag_layout);
        flagLayout.setOnClickListener(this);
        musicBoxLayout = (RelativeLayout) findViewById(R.id.music_box_layout);
        musicBoxLayout.setOnClickListener(this);
        musicListMore = (ImageView) findViewById(R.id.music_list_more);
        musicListMore.setOnClickListener(this);
        musicPlayPause = (ImageView) findViewById(R.id.music_play_pause);
        musicPlayPause.setOnClickListener(this);
        voiceSeek = (SeekBar) findViewById(R.id.voice_seek);
        // Volume runs from 0 to 100 and is seeded from the service before the change listener is
        // attached, so this first setProgress is not sent back through seekVolume.
        voiceSeek.setMax(100);
        voiceSeek.setProgress(ServiceManager.getService(IPlayerService.class).getCurrentVolume());

        voiceSeek.setOnSeekBarChangeListener(this);
        musicName = (TextView) findViewById(R.id.music_name);
        cycleImage = (ImageView) findViewById(R.id.tv_musci_cycle);
        // A stored value of -1 shows the circle icon and any other value shows the random icon;
        // the click handler toggles between 1 and -1 using the same mapping.
        int playType = PreferencesUtils.readMusciSetting();
        cycleImage.setImageResource(playType == -1 ? R.drawable.bg_music_circle_1 : R.drawable.ic_music_ramdon);
        cycleImage.setOnClickListener(this);
        musicPlayNext = (ImageView) findViewById(R.id.music_play_next);
        musicPlayNext.setOnClickListener(this);
        musicPlayForward = (ImageView) findViewById(R.id.music_play_forward);
        musicPlayForward.setOnClickListener(this);

        // In right-to-left languages the two drawables are swapped so each arrow points the way
        // the reading direction implies; the view ids, and the action tied to each, stay the same.
        if (LanguageUtils.isRtlLanguage()) {
            musicPlayNext.setImageResource(R.drawable.icon_music_pro);
            musicPlayForward.setImageResource(R.drawable.icon_music_next);
        } else {
            musicPlayNext.setImageResource(R.drawable.icon_music_next);
            musicPlayForward.setImageResource(R.drawable.icon_music_pro);
        }
        // Runs last, after every view it touches has been looked up.
        refreshPlayState();
    }

    private void startRotation() {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_quick_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
    }

    /**
     * Repaints the title and the play/pause icon from the service on every call; with no current
     * track it shows the no-play string and the pause icon whatever the player state.
     */
    private void refreshPlayState() {
        LocalMusicInfo mCurrentPlayLocalMusicInfo = ServiceManager.getService(IPlayerService.class).getCurrent();
        if (mCurrentPlayLocalMusicInfo != null) {
            musicName.setText(mCurrentPlayLocalMusicInfo.getSongName());

            // state 1: playing
            if (ServiceManager.getService(IPlayerService.class).getState() == 1) {
                musicPlayPause.setImageResource(R.drawable.icon_music_play_small);
            } else {
                musicPlayPause.setImageResource(R.drawable.icon_music_pause_small);
            }
            startRotation();
        } else {
            musicName.setText(R.string.room_music_no_play);
            musicPlayPause.setImageResource(R.drawable.icon_music_pause_small);
        }
    }

    /**
     * Undoes the registration made in initView; the owner calls this when the view is done.
     */
    public void unregister() {
        ServiceManager.unregister(this);
    }

    /**
     * setProgress fires onProgressChanged when the value differs, which passes the same volume
     * back to seekVolume.
     */
    public void refreshVolume() {
        voiceSeek.setProgress(ServiceManager.getService(IPlayerService.class).getCurrentVolume());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the backdrop hides both the box and the backdrop, and
            // setMusicBoxLayoutHidden(false) shows them again; music_flag_layout and
            // music_box_layout have listeners but no case here, so taps on them do nothing.
            case R.id.fl_root:
                musicBoxLayout.setVisibility(GONE);
                flRoot.setVisibility(GONE);
                break;
            case R.id.music_list_more:
                AddMusicListActivity.start(getContext(), imageBg);
                break;
            case R.id.music_play_pause:
                // With a null or empty play list the tap opens the add-music screen instead of
                // touching the player.
                List<LocalMusicInfo> mLocalMusicInfos_pause = ServiceManager.getService(IPlayerService.class).getPlayerListMusicInfos();
                if (mLocalMusicInfos_pause != null && mLocalMusicInfos_pause.size() > 0) {
                    int mCurrentState = ServiceManager.getService(IPlayerService.class).getState();
                    // 1: playing, 2: paused
                    if (mCurrentState == 1) {
                        ServiceManager.getService(IPlayerService.class).pause();
                    } else if (mCurrentState == 2) {
                        ServiceManager.getService(IPlayerService.class).play(null);
                    } else {
                        // In any other state, neither playing nor paused, playback starts through
                        // playNext. A result of -3 toasts the no-music message and any other
                        // negative result toasts the failure message. The cast assumes the view
                        // sits in a BaseMvpActivity.
                        int playState = ServiceManager.getService(IPlayerService.class).playNext();
                        if (playState < 0) {
                            if (playState == -3) {
                                ((BaseMvpActivity) getContext()).toast(RenlaBexApplication.getAppContext().getString(R.string.player_not_music));
                            } else {
                                ((BaseMvpActivity) getContext()).toast(RenlaBexApplication.getAppContext().getString(R.string.player_music_fail));
                            }
                        }
                    }
                } else {
                    AddMusicListActivity.start(getContext(), imageBg);
                }
                break;
            case R.id.tv_musci_cycle:
                // Example: if the stored value is 1, the circle icon is shown and -1 is saved; the
                // next tap reads -1, shows the random icon and saves 1.
                int settingType = PreferencesUtils.readMusciSetting();
                cycleImage.setImageResource(settingType == 1 ? R.drawable.bg_music_circle_1 : R.drawable.ic_music_ramdon);
                PreferencesUtils.setMusciSettin(settingType == 1 ? -1 : 1);
                break;
            case R.id.music_play_next:
                // Uses the same empty-list guard and result codes as play/pause, but always calls
                // playNext.
                List<LocalMusicInfo> mLocalMusicInfos = ServiceManager.getService(IPlayerService.class).getPlayerListMusicInfos();
                if (mLocalMusicInfos != null && mLocalMusicInfos.size() > 0) {
                    int playState = ServiceManager.getService(IPlayerService.class).playNext();
                    if (playState < 0) {
                        if (playState == -3) {
                            ((BaseMvpActivity) getContext()).toast(RenlaBexApplication.getAppContext().getString(R.string.player_not_music));
                        } else {
                            ((BaseMvpActivity) getContext()).toast(RenlaBexApplication.getAppContext().getString(R.string.player_music_fail));
                        }
                    }
                } else {
                    AddMusicListActivity.start(getContext(), imageBg);
                }
                break;
            case R.id.music_play_forward:
                List<LocalMusicInfo> mLocalMusicInfos_Forward = ServiceManager.getService(IPlayerService.class).getPlayerListMusicInfos();
                if (mLocalMusicInfos_Forward != null && mLocalMusicInfos_Forward.size() > 0) {
                    // The previous-track button calls playForward, and its result codes are
                    // handled as for next.
                    int playState = ServiceManager.getService(IPlayerService.class).playForward();
                    if (playState < 0) {
                        if (playState == -3) {
                            ((BaseMvpActivity) getContext()).toast(RenlaBexApplication.getAppContext().getString(R.string.player_not_music));
                        } else {
                            ((BaseMvpActivity) getContext()).toast(RenlaBexApplication.getAppContext().getString(R.string.player_music_fail));
                        }
                    }
                } else {
                    AddMusicListActivity.start(getContext(), imageBg);
                }
                break;
        }
    }

    /**
     * Track changes, pauses, playing and stop events all lead to refreshPlayState, so the panel
     * matches the service after each one.
     */
    @CoreEvent(coreClientClass = IPlayerServiceClient.class)
    public void onCurrentMusicUpdate(LocalMusicInfo mCurrentPlayLocalMusicInfo) {
        refreshPlayState();
    }

    @CoreEvent(coreClientClass = IPlayerServiceClient.class)
    public void onMusicPause(LocalMusicInfo mCurrentPlayLocalMusicInfo) {
        refreshPlayState();
    }

    @CoreEvent(coreClientClass = IPlayerServiceClient.class)
    public void onMusicPlaying(LocalMusicInfo mCurrentPlayLocalMusicInfo) {
        refreshPlayState();
        startRotation();
    }

    @CoreEvent(coreClientClass = IPlayerServiceClient.class)
    public void onMusicStop() {
        refreshPlayState();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so both user drags and programmatic setProgress calls send the
        // value straight to the service.
        ServiceManager.getService(IPlayerService.class).seekVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void setImageBg(String imageBg) {
        this.imageBg = imageBg;
    }

    /**
     * Shows or hides the box and its backdrop together; hidden=true matches what a backdrop tap
     * does.
     */
    public void setMusicBoxLayoutHidden(boolean hidden) {
        musicBoxLayout.setVisibility(hidden ? GONE : VISIBLE);
        flRoot.setVisibility(hidden?GONE:VISIBLE);
    }
}
