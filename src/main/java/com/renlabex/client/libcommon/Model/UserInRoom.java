/*
 * Holds a room number, title, avatar and uid in public fields; toString quotes title and avatar,
 * so a null shows as 'null'.
 */
package com.renlabex.client.libcommon.Model;

import java.io.Serializable;

public class UserInRoom implements Serializable {

    public long roomNo;
    public String title;
    public String avatar;
    public long uid;

    @Override
    public String toString() {
        return "UserInRoom{" +
                "roomNo=" + roomNo +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid=" + uid +
                '}';
    }
}
