/*
 * Serializable photo entry pairing an id with a URL, whose equality and hash depend only on the
 * URL.
 */
package com.torsabex.user.bean;

import java.io.Serializable;
import java.util.Objects;

public class UserPhoto implements Serializable {

    private long pid;
    private String photoUrl;

    public UserPhoto() {
    }

    public UserPhoto(long pid, String photoUrl) {
        this.pid = pid;
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getPid() {
        return pid;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    @Override
    public int hashCode() {
        // Hashes only the URL so that it stays consistent with equals; Objects.hash also accepts a
        // null URL.
        return Objects.hash(getPhotoUrl());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserPhoto))
            return false;
        else {
            UserPhoto userPhoto = (UserPhoto) obj;
            // pid is ignored, so photos sharing a URL collapse in sets; this photo's URL must be
            // non-null.
            return (this.getPhotoUrl().equals(userPhoto.getPhotoUrl()));
        }
    }
}
