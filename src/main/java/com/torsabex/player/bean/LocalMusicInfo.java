/*
 * Realm model of one player song, keyed by localId. It holds the song's name, artists, duration, a
 * local URI and a remote URI, and a flag for player-list membership. PlayerServiceImpl plays
 * localUri when it is set and remoteUri otherwise, and it matches songs by localId. The artists
 * are stored as one JSON string, which getArtistNames parses on each call.
 */
package com.torsabex.player.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A song of the room music player, stored with Realm: a song on the device (localUri) or one of the
 * app's online songs (remoteUri).
 */
public class LocalMusicInfo extends RealmObject {

    /**
     * As the primary key, localId identifies the record in Realm, and every player-list add,
     * delete and current-song check goes through it.
     */
    @PrimaryKey
    private long localId;
    private String songId;
    private String songName;
    private String artistNamesJson;
    private long duration;
    private String localUri;
    private String remoteUri;
    private boolean isInPlayerList;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtistNamesJson() {
        return artistNamesJson;
    }

    public void setArtistNamesJson(String artistNamesJson) {
        this.artistNamesJson = artistNamesJson;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(String remoteUri) {
        this.remoteUri = remoteUri;
    }

    public boolean isInPlayerList() {
        return isInPlayerList;
    }

    public void setInPlayerList(boolean isInPlayerList) {
        this.isInPlayerList = isInPlayerList;
    }

    /** The artists, kept as a JSON list in artistNamesJson. */
    public List<String> getArtistNames() {
        // A null string gives null, not an empty list. "[\"A\",\"B\"]" gives ["A", "B"]. A new
        // Gson is built on each call, and malformed JSON makes Gson throw.
        if (artistNamesJson == null) {
            return null;
        }
        return new Gson().fromJson(artistNamesJson, new TypeToken<List<String>>() {
        }.getType());
    }
}
