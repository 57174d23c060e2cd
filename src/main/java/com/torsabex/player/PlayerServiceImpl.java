/*
 * Plays songs from the player list through the room voice engine's audio mixing. The current song,
 * a stop/play/pause state and two volumes are kept in memory. The list itself lives in
 * IPlayerDbService and is read again on each call, so next and previous follow the stored order as
 * it is now. play, pause and stop change the state and notify IPlayerServiceClient listeners, and
 * the engine's mixing-finished event calls playNext, so songs follow one another. Without an
 * engine, play returns -1 and volume changes are only remembered.
 */
package com.torsabex.player;

import android.text.TextUtils;

import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.PreferencesUtils;
import com.torsabex.im.avroom.AVRoomServiceImpl;
import com.torsabex.im.avroom.IAVRoomServiceClient;
import com.torsabex.player.bean.LocalMusicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.agora.rtc.RtcEngine;

/**
 * The room music player: mixes the songs of the player list (kept by IPlayerDbService) into the
 * room's voice channel and tells IPlayerServiceClient what plays.
 */
public class PlayerServiceImpl extends BaseService implements IPlayerService {

    /**
     * Starting value of both the mixing volume and the recording volume until a seek method
     * replaces them.
     */
    private static final int DEFAULT_VOLUME = 50;

    private final Random random = new Random();
    private LocalMusicInfo current;
    private int state = STATE_STOP;
    private int volume = DEFAULT_VOLUME;
    private int recordingVolume = DEFAULT_VOLUME;

    public PlayerServiceImpl() {
        // Registers with ServiceManager so that onAudioMixingFinished receives
        // IAVRoomServiceClient events.
        ServiceManager.addClient(this);
    }

    private static IPlayerDbService db() {
        return ServiceManager.getService(IPlayerDbService.class);
    }

    /** The room's voice engine: songs play only while the user is in a room's channel. */
    private static RtcEngine engine() {
        return AVRoomServiceImpl.getRtcEngine();
    }

    @CoreEvent(coreClientClass = IAVRoomServiceClient.class)
    public void onAudioMixingFinished() {
        // A finished song moves on by the same rule as the next button. An empty list returns -3
        // and nothing more is played.
        playNext();
    }

    @Override
    public List<LocalMusicInfo> getPlayerListMusicInfos() {
        // Copies the live RealmResults into a plain ArrayList, so the caller's list does not
        // change with later store changes.
        return new ArrayList<>(db().queryPlayerListLocalMusicInfos());
    }

    @Override
    public LocalMusicInfo getCurrent() {
        return current;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int play(LocalMusicInfo info) {
        RtcEngine engine = engine();
        if (engine == null) {
            return -1;
        }
        // A null info resumes a paused song without restarting it. If the song is stopped or
        // already playing, current is started again through the normal path below. With no current
        // song, play returns -1.
        if (info == null) {
            if (current == null) {
                return -1;
            }
            if (state == STATE_PAUSE) {
                engine.resumeAudioMixing();
                state = STATE_PLAY;
                notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_MUSIC_PLAYING, current);
                return 0;
            }
            info = current;
        }
        // A local file wins over the remote URL, so an online song plays from remoteUri only while
        // it has no localUri.
        String path = TextUtils.isEmpty(info.getLocalUri()) ? info.getRemoteUri() : info.getLocalUri();
        // In Agora's startAudioMixing(path, loopback, replace, cycle), loopback false sends the
        // music to the channel, replace false keeps the microphone mixed in, and cycle 1 plays the
        // file once. A negative result is a refusal, and current and state stay as they were.
        if (TextUtils.isEmpty(path) || engine.startAudioMixing(path, false, false, 1) < 0) {
            return -1;
        }
        // The remembered mixing volume is applied to each newly started song.
        engine.adjustAudioMixingVolume(volume);
        current = info;
        state = STATE_PLAY;
        // A fresh start sends two events, a song change and playing. A resume sends only the
        // playing event.
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_CURRENT_MUSIC_UPDATE, current);
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_MUSIC_PLAYING, current);
        return 0;
    }

    @Override
    public void pause() {
        RtcEngine engine = engine();
        // Only a playing song can pause. Pausing while paused, stopped or without an engine does
        // nothing and notifies no one.
        if (state != STATE_PLAY || engine == null) {
            return;
        }
        engine.pauseAudioMixing();
        state = STATE_PAUSE;
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_MUSIC_PAUSE, current);
    }

    private void stop() {
        RtcEngine engine = engine();
        if (engine != null) {
            engine.stopAudioMixing();
        }
        // current and state are cleared even without an engine, so listeners always hear of the
        // stop.
        current = null;
        state = STATE_STOP;
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_MUSIC_STOP);
    }

    @Override
    public int playNext() {
        return playRelative(1);
    }

    @Override
    public int playForward() {
        return playRelative(-1);
    }

    /** Plays the song step places from the current one, or a random one in random mode. */
    private int playRelative(int step) {
        List<LocalMusicInfo> list = getPlayerListMusicInfos();
        if (list.isEmpty()) {
            return -3;
        }
        int index;
        // A setting of 1 walks the list in order. Any other value picks a random index, which may
        // be the current song again.
        if (PreferencesUtils.readMusciSetting() != 1) {
            index = random.nextInt(list.size());
        } else {
            int currentIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                // Songs are matched by localId, the primary key, not by object identity.
                if (current != null && list.get(i).getLocalId() == current.getLocalId()) {
                    currentIndex = i;
                }
            }
            // Adding list.size() keeps the sum non-negative for step -1. For example, with 4
            // songs, next from index 3 gives (3+1+4)%4 = 0, and previous from index 0 gives
            // (0-1+4)%4 = 3. If the current song is absent or not in the list, play starts at
            // index 0.
            index = currentIndex < 0 ? 0 : (currentIndex + step + list.size()) % list.size();
        }
        return play(list.get(index));
    }

    @Override
    public int getCurrentVolume() {
        return volume;
    }

    @Override
    public void seekVolume(int volume) {
        // The value is stored even with no engine and is applied at the next play. No range check
        // is made here.
        this.volume = volume;
        RtcEngine engine = engine();
        if (engine != null) {
            engine.adjustAudioMixingVolume(volume);
        }
    }

    @Override
    public int getCurrentRecordingVolume() {
        return recordingVolume;
    }

    @Override
    public void seekRecordingVolume(int volume) {
        // Without an engine the recording volume is only remembered. Unlike the mixing volume,
        // play does not apply it again later.
        recordingVolume = volume;
        RtcEngine engine = engine();
        if (engine != null) {
            engine.adjustRecordingSignalVolume(volume);
        }
    }

    @Override
    public void addMusicToPlayerList(LocalMusicInfo info) {
        // List membership changes in the store by localId. Listeners then receive the whole list,
        // read again from the store.
        db().addToPlayerList(info.getLocalId());
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_REFRESH_PLAYER_LIST, getPlayerListMusicInfos());
    }

    @Override
    public void deleteMusicFromPlayerList(LocalMusicInfo info) {
        db().deleteFromPlayerList(info.getLocalId());
        // Removing the song now playing or paused stops it and clears current. Removing any other
        // song leaves playback alone.
        if (current != null && current.getLocalId() == info.getLocalId()) {
            stop();
        }
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_REFRESH_PLAYER_LIST, getPlayerListMusicInfos());
    }

    @Override
    public void addOnlineMusicToPlayerList(List<LocalMusicInfo> infos) {
        db().addOnlineMusicToPlayerList(infos);
        notifyClients(IPlayerServiceClient.class, IPlayerServiceClient.METHOD_ON_REFRESH_PLAYER_LIST, getPlayerListMusicInfos());
    }

    @Override
    public List<LocalMusicInfo> requestOnlineMusics() {
        // Copied out of the RealmResults like the player list.
        return new ArrayList<>(db().queryAllOnlineMusics());
    }
}
