/*
 * Builds the requests of a room game played for stakes. Each method starts from authParams, adds
 * its own fields and sends them, leaving parsing to the caller's callback typed by T. Reading
 * methods (probabilities, records) go through request; methods that open, stake, join or play a
 * round go through post. The rounds that are staked, joined and played are keyed by recordId.
 */
package com.torsabex.room.model;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import app.device.CommonParams;

/**
 * Requests of the room's rock-paper-scissors game (/play/mora).
 */
public class FingerGuessingGameModel {

    /**
     * Shared start of every request in this class: the default params plus the current uid and
     * ticket, read from the auth service at call time.
     */
    private static Map<String, String> authParams() {
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        return params;
    }

    /** The win probabilities offered in the room. */
    public <T> void getProbability(long roomId, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = authParams();
        params.put("roomId", String.valueOf(roomId));
        // Only roomId is added to the auth fields; the answer's shape is whatever T the caller
        // chooses.
        RxNetClient.getInstance().request(UriProvider.getProbability(), params, callback);
    }

    /** Opens a round at the probability: the gifts that can be staked and how many rounds are left. */
    public <T> void startFingerGuessingGame(long roomId, int probability, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = authParams();
        params.put("roomId", String.valueOf(roomId));
        params.put("probability", String.valueOf(probability));
        RxNetClient.getInstance().request(UriProvider.startFingerGuessingGame(), params, callback);
    }

    /** Stakes the gift on the choice and publishes the round. */
    public <T> void confirmFingerGuessingGame(long roomId, int probability, int choice, int giftId, int giftNum,
                                              RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = authParams();
        params.put("roomId", String.valueOf(roomId));
        params.put("probability", String.valueOf(probability));
        // The player's choice is sent under the key "choose", not "choice";
        // confrimPkFingerGuessingGame uses the same key.
        params.put("choose", String.valueOf(choice));
        params.put("giftId", String.valueOf(giftId));
        params.put("giftNum", String.valueOf(giftNum));
        // Posted, as it stakes a gift: giftId and giftNum go out as given, for example giftId 12
        // and giftNum 3 send "12" and "3".
        RxNetClient.getInstance().post(UriProvider.confirmFingerGuessingGame(), params, callback);
    }

    /** Joins the round recordId (type as the caller gives it). */
    public <T> void pkFingerGuessingGame(long recordId, int type, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = authParams();
        params.put("recordId", String.valueOf(recordId));
        params.put("type", String.valueOf(type));
        // recordId picks the round and type is passed through unchanged; this class gives type no
        // meaning of its own.
        RxNetClient.getInstance().post(UriProvider.pkFingerGuessingGame(), params, callback);
    }

    /** Plays the choice against the round recordId. */
    public <T> void confrimPkFingerGuessingGame(long recordId, int choice, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = authParams();
        params.put("recordId", String.valueOf(recordId));
        params.put("choose", String.valueOf(choice));
        RxNetClient.getInstance().post(UriProvider.confrimPkFingerGuessingGame(), params, callback);
    }

    /** One page of the user's rounds. */
    public <T> void getFingerGuessingGameRecord(long pageSize, int page, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = authParams();
        params.put("pageSize", String.valueOf(pageSize));
        // The page goes out under "pageNum"; for example pageSize 20 and page 2 send pageSize "20"
        // and pageNum "2".
        params.put("pageNum", String.valueOf(page));
        RxNetClient.getInstance().request(UriProvider.getFingerGuessingGameRecord(), params, callback);
    }
}
