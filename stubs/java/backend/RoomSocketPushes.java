package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

/**
 * Part of the backend stand-in (see BackendStandIn): what the room socket's server tells the
 * room after a request it has granted. A user who logs in on a socket is that socket's user; a
 * seat taken (updateQueue) or left (pollQueue) is pushed as "QueueMicUpdateNotice", a text
 * (sendText) as "sendTextReport" and a custom message (sendMessage) as "sendMessageReport", each
 * with the sender as "member" and to every socket with a user, so the sender sees it as the others do.
 */
final class RoomSocketPushes {

    private static final Map<WebSocket, JsonObject> USERS = new ConcurrentHashMap<>();

    private RoomSocketPushes() {
    }

    static void after(WebSocket socket, String route, JsonObject req) {
        switch (route) {
            case "login":
                USERS.put(socket, member(req.has("uid") ? req.get("uid").getAsString() : ""));
                break;
            case "updateQueue":
            case "pollQueue": {
                JsonObject notice = new JsonObject();
                notice.add("position", req.get("key"));
                JsonObject micInfo = new JsonObject();
                micInfo.add("position", req.get("key"));
                notice.add("mic_info", micInfo);
                if ("updateQueue".equals(route) && req.has("uid")) {
                    notice.add("member", member(req.get("uid").getAsString()));
                }
                push(socket, "QueueMicUpdateNotice", notice);
                break;
            }
            case "sendText":
            case "sendMessage": {
                JsonObject report = req.deepCopy();
                JsonObject user = USERS.get(socket);
                if (user != null) {
                    report.add("member", user);
                }
                for (WebSocket member : USERS.keySet()) {
                    push(member, "sendText".equals(route) ? "sendTextReport" : "sendMessageReport", report);
                }
                break;
            }
            default:
                break;
        }
    }

    /** The room member of uid: the user of the data file's "/user/v3/get" when it is that user. */
    private static JsonObject member(String uid) {
        JsonObject member = new JsonObject();
        member.addProperty("account", uid);
        member.addProperty("uid", uid);
        JsonElement user = BackendStandIn.dataOf("/user/v3/get");
        if (user != null && user.isJsonObject() && user.getAsJsonObject().has("uid")
                && uid.equals(user.getAsJsonObject().get("uid").getAsString())) {
            JsonObject known = user.getAsJsonObject();
            if (known.has("nick")) {
                member.add("nick", known.get("nick"));
            }
            if (known.has("avatar")) {
                member.add("avatar", known.get("avatar"));
            }
        }
        return member;
    }

    private static void push(WebSocket socket, String route, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("route", route);
        frame.add("req_data", data);
        socket.send(frame.toString());
    }
}
