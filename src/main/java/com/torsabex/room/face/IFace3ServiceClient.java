/*
 * Client interface naming the receive and unzip-success callbacks for face service notifications.
 */
package com.torsabex.room.face;

import com.renlabex.framework.service.ServiceClient;

public interface IFace3ServiceClient extends ServiceClient {

    String METHOD_ON_RECEIVE_FACE = "onReceive3Face";
    String METHOD_ON_UNZIP_SUCCESS = "onUnzip3Success";

}
