/*
 * Callback names that FaceVipServiceImpl passes to notifyClients when faces arrive and after
 * extraction.
 */
package com.torsabex.room.face;

import com.renlabex.framework.service.ServiceClient;

public interface IFaceVipServiceClient extends ServiceClient {

    String METHOD_ON_RECEIVE_FACE = "onReceiveVipFace";
    String METHOD_ON_UNZIP_SUCCESS = "onUnzipVipSuccess";

}
