package com.torsabex.room.bean;

import java.io.Serializable;

/**
 * A member of the room's online list, as one page of it is handed out.
 */
public class OnlineChatMember implements Serializable {
}
