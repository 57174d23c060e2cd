/*
 * Success and failure callbacks for marking an account as a room manager.
 */
package com.torsabex.room.view;

public interface IRoomMemberView {
    void markManagerListSuccess(String account);
    void markManagerListFail(String error);

}
