package com.torsabex.room.face;

import com.renlabex.framework.service.IService;

import java.util.List;

/**
 * The room's standard faces: the package the server lists, sending a face (or the dice) to the
 * room, and the faces others send, handed to IFaceServiceClient.
 */
public interface IFaceService extends IService {

    List<FaceInfo> getFaceInfos();

    FaceInfo findFaceInfoById(int faceId);

    boolean isShowingFace();

    void sendFace(FaceInfo faceInfo);

    /** Throws the dice face on the user's seat. */
    void sendMicDiceFace();

    /** The face package's list as /client/init hands it out. */
    void onReceiveOnlineFaceJson(String json);
}
