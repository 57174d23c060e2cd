/*
 * Declares the Realm-backed store of player songs. It queries all local songs, the online songs
 * and the player list, and returns live RealmResults. It adds and removes player-list entries by
 * localId, adds online songs, and replaces the whole set of local songs.
 */
package com.torsabex.player;

import com.renlabex.framework.service.IService;
import com.torsabex.player.bean.LocalMusicInfo;

import java.util.List;

import io.realm.RealmResults;

/**
 * The songs of the room music player, stored with Realm.
 */
public interface IPlayerDbService extends IService {

    RealmResults<LocalMusicInfo> queryAllLocalMusicInfos();

    RealmResults<LocalMusicInfo> queryAllOnlineMusics();

    void addOnlineMusicToPlayerList(List<LocalMusicInfo> infos);

    /**
     * localId is the primary key of LocalMusicInfo; adding and deleting work on that key alone.
     */
    void addToPlayerList(long localId);

    void deleteFromPlayerList(long localId);

    RealmResults<LocalMusicInfo> queryPlayerListLocalMusicInfos();

    LocalMusicInfo requestLocalMusicInfoByLocalId(long localId);

    void replaceAllLocalMusics(List<LocalMusicInfo> localMusicInfos);
}
