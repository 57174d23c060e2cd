/*
 * Wraps the room endpoints of the backend and turns each answer into an IRoomServiceClient event.
 * Most calls are signed with the current uid and ticket from authParams, while requestRoomInfo and
 * getUserRoom send only the uid they are given. Collecting a room reuses the follow endpoints, and
 * a boolean first argument tells listeners whether the event answers a status query (false) or a
 * change (true). userRoomIn is the longest path: the backend entry comes first, then the shared
 * room state in AvRoomDataManager, then the voice channel and then the chat socket. ON_ENTER_ROOM
 * is sent only after the socket accepts the entry.
 */
package com.torsabex.room;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.im.avroom.IAVRoomService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.RoomInfo;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * Rooms on the backend: a room's information, the user's own room, collecting a room (following
 * its owner), editing it, and entering it. Results go to IRoomServiceClient.
 */
public class RoomServiceImpl extends BaseService implements IRoomService {

    /**
     * Read from the auth service at each call, never cached here.
     */
    private static long currentUid() {
        return ServiceManager.getService(IAuthService.class).getCurrentUid();
    }

    private static Map<String, String> authParams() {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(currentUid()));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        return params;
    }

    private static String errorOf(ServiceResult<?> response) {
        // Without a response there is no server message, so failure listeners get an empty string
        // rather than null.
        return response == null ? "" : response.getMessage();
    }

    @Override
    public void requestRoomInfo(long roomUid, int roomType) {
        // The room owner's uid is sent as uid with no ticket, so any room can be looked up.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(roomUid));
        params.put("type", String.valueOf(roomType));
        RxNetClient.getInstance().request(UriProvider.getRoomInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (response != null && response.isSuccess()) {
                    // A success passes the data as it is, null included, together with the
                    // response code.
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_ROOM_INFO, response.getData(), response.getCode());
                } else {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_ROOM_INFO_FAIL, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_ROOM_INFO_FAIL, e.getMessage());
            }
        });
    }

    /**
     * The via argument is sent as roomUid. Both callbacks are empty, so callers learn nothing of
     * the result.
     */
    @Override
    public void closeRoomInfo(String via) {
        Map<String, String> params = authParams();
        params.put("roomUid", via);
        RxNetClient.getInstance().request(UriProvider.closeRoom(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public boolean isRoomOwner() {
        // Answered from the in-memory room state of AvRoomDataManager, without a request.
        return AvRoomDataManager.get().isRoomOwner();
    }

    @Override
    public void queryRoomCollectStatus(long roomUid) {
        Map<String, String> params = authParams();
        // The room is asked about as a followed user, on the same isLike endpoint
        // PraiseServiceImpl uses, but signed with the current user.
        params.put("isLikeUid", String.valueOf(roomUid));
        RxNetClient.getInstance().request(UriProvider.isLike(), params, new RxNetClient.ResponseCallback<ServiceResult<Boolean>>() {
            @Override
            public void onResponse(ServiceResult<Boolean> response) {
                if (response != null && response.isSuccess()) {
                    // false marks a status query. The second value is the collected state, with
                    // null data counted as false.
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ROOM_COLLECT, false,
                            Boolean.TRUE.equals(response.getData()));
                } else {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ROOM_COLLECT_FAIL, false, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ROOM_COLLECT_FAIL, false, e.getMessage());
            }
        });
    }

    /**
     * type 1 collects the room, 0 drops it (follow / unfollow of its owner, types 1 and 2 on the
     * server); the answer tells the screens the new state.
     */
    @Override
    public void opRoomCollect(final int type, long roomUid) {
        Map<String, String> params = authParams();
        // type 1 sends "1" (follow). Any other value sends "2" (unfollow): 0 gives "2", and so
        // does 5.
        params.put("type", type == 1 ? "1" : "2");
        params.put("likedUid", String.valueOf(roomUid));
        RxNetClient.getInstance().request(UriProvider.praise(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    // true marks a change. The new state comes from the requested type, not from
                    // the server: 1 gives true and anything else gives false.
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ROOM_COLLECT, true, type == 1);
                } else {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ROOM_COLLECT_FAIL, true, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ROOM_COLLECT_FAIL, true, e.getMessage());
            }
        });
    }

    @Override
    public void updateRoomInfo(String title, String password, String roomDesc, String tag, int roomType) {
        Map<String, String> params = authParams();
        params.put("title", title);
        params.put("roomPwd", password);
        params.put("roomDesc", roomDesc);
        params.put("roomTag", tag);
        params.put("type", String.valueOf(roomType));
        RxNetClient.getInstance().request(UriProvider.updateRoomInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // The edited room becomes the current room before listeners hear of it. The
                    // update is reported with the same events as requestRoomInfo, so screens
                    // refresh from either path in the same way.
                    AvRoomDataManager.get().setmCurrentRoomInfo(response.getData());
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_ROOM_INFO, response.getData(), response.getCode());
                } else {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_ROOM_INFO_FAIL, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_ROOM_INFO_FAIL, e.getMessage());
            }
        });
    }

    /** The room the user is in now, if any. */
    @Override
    public void getUserRoom(long uid) {
        // Only the given uid is sent, with no ticket. A success may carry null data, which is
        // passed on as it is.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        RxNetClient.getInstance().request(UriProvider.getUserRoom(), params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (response != null && response.isSuccess()) {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_USER_ROOM, response.getData());
                } else {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_USER_ROOM_FAIL, errorOf(response));
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_GET_USER_ROOM_FAIL, e.getMessage());
            }
        });
    }

    @Override
    public List<ChatRoomMessage> getMessages() {
        // Returns the socket manager's message list itself, not a copy.
        return SocketNetEaseManager.get().messages;
    }

    /**
     * Enters the room of owner uid: the backend records the entry and hands out the room, which
     * becomes the current room; then the room's chat (socket) and its voice channel are joined.
     */
    @Override
    public void userRoomIn(final long uid) {
        Map<String, String> params = authParams();
        params.put("roomUid", String.valueOf(uid));
        RxNetClient.getInstance().request(UriProvider.userRoomIn(), params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                // A missing response, an unsuccessful one and one without a room all end in the
                // same failure event, before any room state is touched.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ENTER_ROOM_FAIL, errorOf(response));
                    return;
                }
                final RoomInfo roomInfo = response.getData();
                // release() is called before the new room is set, so the room just received is the
                // last value stored in AvRoomDataManager here.
                AvRoomDataManager.get().release();
                AvRoomDataManager.get().setmCurrentRoomInfo(roomInfo);
                IAVRoomService avRoomService = ServiceManager.getService(IAVRoomService.class);
                // The current voice channel is left before the new one, named by the room id, is
                // joined.
                avRoomService.leaveChannel();
                // The uid is narrowed to int for the voice engine, and a value above
                // Integer.MAX_VALUE keeps only its low 32 bits (4294967297 becomes 1). The voice
                // join does not wait for the socket, and a failed socket entry leaves the stored
                // room and the channel as set here.
                avRoomService.joinChannel(String.valueOf(roomInfo.getRoomId()), (int) currentUid());
                ReUsedSocketManager.get().enterRoom(roomInfo.getRoomId(), new IMProCallBack() {
                    @Override
                    public void onSuccessPro(IMReportBean reportBean) {
                        // errno 0 is the socket's success. Any other errno ends in
                        // ON_ENTER_ROOM_FAIL carrying errmsg.
                        if (reportBean.getReportData().errno == 0) {
                            // Sends the room stored in AvRoomDataManager now, not the captured
                            // roomInfo. The two differ only if the stored room was replaced while
                            // waiting.
                            notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ENTER_ROOM, AvRoomDataManager.get().mCurrentRoomInfo);
                        } else {
                            notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ENTER_ROOM_FAIL, reportBean.getReportData().errmsg);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ENTER_ROOM_FAIL, errorMsg);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // A network error on the backend request comes before any room, channel or socket
                // change.
                notifyClients(IRoomServiceClient.class, IRoomServiceClient.METHOD_ON_ENTER_ROOM_FAIL, e.getMessage());
            }
        });
    }
}
