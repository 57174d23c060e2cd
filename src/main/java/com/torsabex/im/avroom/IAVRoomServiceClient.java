package com.torsabex.im.avroom;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of the room's voice channel and of room actions other screens ask for by name
 * (ServiceManager.callService).
 */
public interface IAVRoomServiceClient extends ServiceClient {

    String METHOD_ON_JOIN_CHANNEL = "onJoinChannel";
    String METHOD_ON_LEAVE_CHANNEL = "onLeaveChannel";
    String METHOD_ON_ROOM_OWNER_INFO = "onRoomOwnerInfo";
    String METHOD_ON_AUDIO_MIXING_FINISHED = "onAudioMixingFinished";
}
