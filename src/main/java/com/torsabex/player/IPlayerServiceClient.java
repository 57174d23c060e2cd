/*
 * Declares the callback method names, as string constants, for a service client that is told about
 * current-track and playback state changes and about local music or player list refreshes.
 */
package com.torsabex.player;

import com.renlabex.framework.service.ServiceClient;

public interface IPlayerServiceClient extends ServiceClient {

    String METHOD_ON_CURRENT_MUSIC_UPDATE = "onCurrentMusicUpdate";
    String METHOD_ON_MUSIC_PLAYING = "onMusicPlaying";
    String METHOD_ON_MUSIC_PAUSE = "onMusicPause";
    String METHOD_ON_MUSIC_STOP = "onMusicStop";


    String METHOD_ON_REFRESH_LOCAL_MUSIC = "onRefreshLocalMusic";
    String METHOD_ON_REFRESH_PLAYER_LIST = "onRefreshPlayerList";
}
