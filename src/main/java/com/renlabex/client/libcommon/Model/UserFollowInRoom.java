/*
 * Holds a status integer and a UserInRoom reference in public fields, and prints both for logging.
 */
package com.renlabex.client.libcommon.Model;

import java.io.Serializable;

public class UserFollowInRoom implements Serializable {
    public int status;
    public UserInRoom userInRoom;

    @Override
    public String toString() {
        return "UserFollowInRoom{" +
                "status=" + status +
                ", userInRoom=" + userInRoom +
                '}';
    }
}
