/*
 * Contract for a face service: it supplies the face list, fetches the online JSON and picture zip,
 * looks faces up by id, handles room messages and sends a face.
 */
package com.torsabex.room.face;

import com.renlabex.framework.service.IService;
import com.torsabex.bean.ChatRoomMessage;

import java.util.List;

public interface IFace3Service extends IService {

    /**
     * 获取表情数据
     */
    List<FaceInfo> getFaceInfos();

    void getOnlineFaceJsonOrZip();

    void getOnlineFaceZipFile();

    void onReceiveOnlineFaceJson(String json);

    /**
     * 是否有表情在飞屏
     */
    boolean isShowingFace();

    /**
     * 根据表情id找出表情对象
     */
    FaceInfo findFaceInfoById(int faceId);

    /**
     * 处理im发送过来的自定义消息
     */
    void onReceiveChatRoomMessages(List<ChatRoomMessage> messages);

    void sendFace(FaceInfo type);

}
