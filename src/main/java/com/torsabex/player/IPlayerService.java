package com.torsabex.player;

import com.renlabex.framework.service.IService;
import com.torsabex.player.bean.LocalMusicInfo;

import java.util.List;

/**
 * The room music player: plays the songs of the player list into the room's voice channel.
 */
public interface IPlayerService extends IService {

    int STATE_STOP = 0;
    int STATE_PLAY = 1;
    int STATE_PAUSE = 2;

    List<LocalMusicInfo> getPlayerListMusicInfos();

    /** The song playing or paused, or null. */
    LocalMusicInfo getCurrent();

    /** One of STATE_STOP, STATE_PLAY, STATE_PAUSE. */
    int getState();

    /** Plays info; null resumes the paused song. */
    int play(LocalMusicInfo info);

    void pause();

    /** Plays the next song (in order, or at random as the user chose): 0, or -3 with no songs, -1 on failure. */
    int playNext();

    /** Plays the previous song; answers as playNext. */
    int playForward();

    int getCurrentVolume();

    void seekVolume(int volume);

    int getCurrentRecordingVolume();

    void seekRecordingVolume(int volume);

    void addMusicToPlayerList(LocalMusicInfo info);

    void deleteMusicFromPlayerList(LocalMusicInfo info);

    void addOnlineMusicToPlayerList(List<LocalMusicInfo> infos);

    /** The online songs already stored. */
    List<LocalMusicInfo> requestOnlineMusics();
}
