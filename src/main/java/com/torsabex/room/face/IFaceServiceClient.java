package com.torsabex.room.face;

import com.renlabex.framework.service.ServiceClient;

/**
 * 图片表情类
 */
public interface IFaceServiceClient extends ServiceClient {

    /**
     * 接收普通飞屏表情
     */
    String METHOD_ON_RECEIVE_FACE = "onReceiveFace";
    /**
     * 接收骰子猜子
     */
    String METHOD_ON_RECEIVE_DICE_MIC = "onReceiveDiceMic";
    /**
     * 配对成功
     */
    String METHOD_ON_RECEIVE_MATCH_FACE = "onReceiveMatchFace";

    /**
     * 表情解压成功
     */
    String METHOD_ON_UNZIP_SUCCESS = "onUnzipSuccess";
}
