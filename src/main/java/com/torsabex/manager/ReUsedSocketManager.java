/*
 * Keeps one WebSocket to the room server and pairs each request with its answer by an increasing
 * integer id. send opens the socket through initIM when there is none, stores the callback in
 * pending under the id and writes the frame. dispatch runs on the main thread: it removes and
 * calls the callback for an answered id, or routes a push to SocketNetEaseManager. A close or
 * failure clears the socket and fails the waiting callbacks with -1. enterRoom fills
 * AvRoomDataManager from the answer, and the seat requests turn the report into IMSendCallBack
 * success or error by errno.
 */
package com.torsabex.manager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomMicInfo;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.room.bean.RoomInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The room socket (ROOM_IM_URL). Each request goes out as {"id", "route", "req_data"} and its
 * answer comes back with the same id as {"id", "res_data": {"errno", "errmsg", "data"}}; a frame
 * without an id is a push: {"route", "req_data"}. Pushes go on to SocketNetEaseManager.
 */
public class ReUsedSocketManager {

    private static final String TAG = "ReUsedSocketManager";
    private static final ReUsedSocketManager INSTANCE = new ReUsedSocketManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * getAndIncrement hands each request its own id, even when requests are sent from several
     * threads.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    /**
     * Only requests with a callback get an entry. The entry leaves when its answer arrives, when
     * the write fails or when the socket closes.
     */
    private final Map<Integer, IMProCallBack> pending = new ConcurrentHashMap<>();
    private WebSocket webSocket;
    /**
     * Set on the first open and never reset. Any later open therefore counts as a reconnect.
     */
    private boolean connected;

    public static ReUsedSocketManager get() {
        return INSTANCE;
    }

    /** Opens the socket and signs the user in on it. */
    public synchronized void initIM() {
        // Returning early while a socket exists lets send call initIM before every request. closed
        // clears the field, so the next send opens a fresh socket.
        if (webSocket != null) {
            return;
        }
        Request request = new Request.Builder().url(UriProvider.ROOM_IM_URL).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // On the first open connected is still false, so only the sign-in goes out. A
                // later open, after a close and a reopen by send, also makes SocketNetEaseManager
                // publish RECONNECT.
                final boolean reconnect = connected;
                connected = true;
                IAuthService authService = ServiceManager.getService(IAuthService.class);
                JSONObject data = new JSONObject();
                data.put("uid", authService.getCurrentUid());
                data.put("ticket", authService.getTicket());
                // Sent with no callback, so dispatch finds no pending entry for the login answer
                // and drops it.
                send("login", data, null);
                if (reconnect) {
                    mainHandler.post(() -> SocketNetEaseManager.get().onReconnected());
                }
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                // Frames arrive on OkHttp's thread and are handed to the main thread. Answer
                // callbacks and SocketNetEaseManager therefore run there.
                mainHandler.post(() -> dispatch(text));
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                closed(socket, String.valueOf(t));
            }
        });
    }

    private synchronized void closed(WebSocket socket, String reason) {
        LogUtil.warn(TAG, "closed: " + reason);
        // The field is cleared only if it still holds this socket. A late close of an older socket
        // then leaves a newer one in place.
        if (webSocket == socket) {
            webSocket = null;
        }
        for (Map.Entry<Integer, IMProCallBack> entry : pending.entrySet()) {
            // remove returns null when dispatch has already taken the entry, so that callback is
            // skipped here.
            final IMProCallBack callBack = pending.remove(entry.getKey());
            if (callBack != null) {
                mainHandler.post(() -> callBack.onError(-1, reason));
            }
        }
    }

    private void send(String route, JSONObject data, IMProCallBack callBack) {
        initIM();
        int id = nextId.getAndIncrement();
        JSONObject frame = new JSONObject();
        frame.put("id", id);
        frame.put("route", route);
        frame.put("req_data", data);
        // The callback is stored before the write so that even a fast answer finds it.
        if (callBack != null) {
            pending.put(id, callBack);
        }
        WebSocket socket = webSocket;
        // If there is no socket, or OkHttp refuses the frame (a closing socket or a full queue),
        // the entry is dropped. A caller with a callback then gets onError(-1, "socket not
        // connected") on the main thread.
        if (socket == null || !socket.send(frame.toJSONString())) {
            pending.remove(id);
            if (callBack != null) {
                mainHandler.post(() -> callBack.onError(-1, "socket not connected"));
            }
        }
    }

    private void dispatch(String text) {
        JSONObject frame = JSON.parseObject(text);
        Integer id = frame.getInteger("id");
        String route = frame.getString("route");
        // A frame with an id is an answer. An answer nobody waits for, such as the login answer,
        // is dropped here.
        if (id != null) {
            IMProCallBack callBack = pending.remove(id);
            if (callBack != null) {
                JSONObject res = frame.getJSONObject("res_data");
                IMReportBean.ReportData reportData = new IMReportBean.ReportData();
                // Without res_data the callback still gets onSuccessPro, with ReportData as
                // constructed.
                if (res != null) {
                    reportData.errno = res.getIntValue("errno");
                    reportData.errmsg = res.getString("errmsg");
                    reportData.data = res.getJSONObject("data");
                }
                // Server errors also arrive through onSuccessPro, with a non-zero errno. Every
                // caller has to check errno.
                callBack.onSuccessPro(new IMReportBean(route, reportData));
            }
            return;
        }
        // A push that lacks a route or req_data is ignored.
        JSONObject data = frame.getJSONObject("req_data");
        if (route == null || data == null) {
            return;
        }
        switch (route) {
            case "QueueMicUpdateNotice":
                SocketNetEaseManager.get().onQueueChanged(data);
                break;
            case "roomInfoUpdate":
                SocketNetEaseManager.get().onRoomInfoChanged(data);
                break;
            case "kickoff":
                SocketNetEaseManager.get().onKickedOut(data.getString("account"));
                break;
            default:
                // Any route not listed above is treated as a chat-room message.
                SocketNetEaseManager.get().onRoomMessage(route, data);
                break;
        }
    }

    /**
     * Enters the room's chat. The answer's data holds the room ("room_info"), its managers
     * ("manager_list") and its seats ("queue_list": [{"mic_info", "member"}]), which fill
     * AvRoomDataManager before the callback runs.
     */
    public void enterRoom(long roomId, final IMProCallBack callBack) {
        JSONObject data = new JSONObject();
        data.put("room_id", roomId);
        send("enterChatRoom", data, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
                JSONObject result = reportBean.getReportData().data;
                // The room data is filled only when errno is 0 and data is present. The caller's
                // callback runs in either case.
                if (reportBean.getReportData().errno == 0 && result != null) {
                    fillRoom(result);
                }
                callBack.onSuccessPro(reportBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Both lists are cleared before they are refilled, so entering a room again replaces the
     * earlier room's managers and seats. For example, a queue_list of [{"mic_info": {position 0},
     * "member": null}] leaves seat 0 mapped to a RoomQueueInfo with a null member, which means the
     * seat is empty.
     */
    private static void fillRoom(JSONObject result) {
        AvRoomDataManager manager = AvRoomDataManager.get();
        JSONObject roomInfo = result.getJSONObject("room_info");
        if (roomInfo != null) {
            manager.setmCurrentRoomInfo(roomInfo.toJavaObject(RoomInfo.class));
        }
        JSONArray managers = result.getJSONArray("manager_list");
        // The list is cleared even when manager_list is absent, which leaves the room with no
        // managers.
        manager.mRoomManagerList.clear();
        if (managers != null) {
            manager.mRoomManagerList.addAll(managers.toJavaList(IMChatRoomMember.class));
        }
        JSONArray queue = result.getJSONArray("queue_list");
        manager.mMicQueueMemberMap.clear();
        if (queue != null) {
            for (int i = 0; i < queue.size(); i++) {
                JSONObject seat = queue.getJSONObject(i);
                RoomMicInfo micInfo = seat.getObject("mic_info", RoomMicInfo.class);
                JSONObject member = seat.getJSONObject("member");
                manager.mMicQueueMemberMap.put(micInfo.getPosition(), new RoomQueueInfo(micInfo,
                        member == null ? null : member.toJavaObject(IMChatRoomMember.class)));
            }
        }
    }

    public void exitRoom(long roomId, IMProCallBack callBack) {
        JSONObject data = new JSONObject();
        data.put("room_id", roomId);
        // The room's messages are cleared before the exit request goes out, whatever its answer
        // turns out to be.
        SocketNetEaseManager.get().clear();
        send("exitChatRoom", data, callBack);
    }

    /** Sends a custom message (its attachment) to the room's chat. */
    public void sendCustomMessage(String roomId, ChatRoomMessage message, IMProCallBack callBack) {
        JSONObject data = new JSONObject();
        data.put("room_id", roomId);
        data.put("custom", message.getAttachment().toJson(true));
        send("sendMessage", data, callBack);
    }

    /** Sends a text message to the room's chat; the room reports it back as "sendTextReport". */
    public void sendText(String roomId, String content, IMSendCallBack callBack) {
        JSONObject data = new JSONObject();
        data.put("room_id", roomId);
        data.put("content", content);
        send("sendText", data, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
                IMReportBean.ReportData reportData = reportBean.getReportData();
                if (reportData.errno == 0) {
                    // On success the callback gets the answer's data as JSON text, or "" when the
                    // answer has no data.
                    callBack.onSuccess(reportData.data == null ? "" : reportData.data.toJSONString());
                } else {
                    callBack.onError(reportData.errno, reportData.errmsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }
        });
    }

    /** Puts the user on the seat at micPosition. */
    public void updateQueue(String roomId, int micPosition, long uid, IMSendCallBack callBack) {
        queueRequest("updateQueue", roomId, micPosition, uid, callBack);
    }

    /** Takes the user off the seat at micPosition. */
    public void pollQueue(String roomId, int micPosition, long uid, IMSendCallBack callBack) {
        queueRequest("pollQueue", roomId, micPosition, uid, callBack);
    }

    private void queueRequest(String route, String roomId, int micPosition, long uid, final IMSendCallBack callBack) {
        JSONObject data = new JSONObject();
        data.put("room_id", roomId);
        // The seat's position goes out under "key".
        data.put("key", micPosition);
        data.put("uid", uid);
        send(route, data, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
                // A null callback is allowed, as kickMicro passes. The request is still sent and
                // its answer is ignored.
                if (callBack == null) {
                    return;
                }
                IMReportBean.ReportData reportData = reportBean.getReportData();
                if (reportData.errno == 0) {
                    callBack.onSuccess(reportData.data == null ? "" : reportData.data.toJSONString());
                } else {
                    callBack.onError(reportData.errno, reportData.errmsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorCode, errorMsg);
                }
            }
        });
    }
}
