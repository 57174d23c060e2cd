/*
 * Keeps the current face list, fetches its pictures, sends the user's faces to the room and passes
 * received faces on. onReceiveOnlineFaceJson parses a list, points every face at files/faces plus
 * the version and, when that folder is missing, downloads and unpacks the zip off the main thread.
 * Incoming face or all-mic dice attachments and the user's own sends both go through showFor,
 * which holds the shared isShowingFace flag for the face's play time, and clients hear of faces
 * through METHOD_ON_RECEIVE_FACE.
 */
package com.torsabex.room.face;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.DesCipher;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.im.custom.bean.DiceAllMicAttachment;
import com.torsabex.im.custom.bean.FaceAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The room's standard faces. The package's list comes from /client/init; its pictures come in a
 * zip that is fetched once per version and unpacked under files/faces/version. Faces sent in the
 * room (first 9, dice 109) reach IFaceServiceClient.
 */
public class FaceServiceImpl extends BaseService implements IFaceService {

    private static final String TAG = "FaceServiceImpl";

    /**
     * Main-thread handler that runs the isShowingFace timer and delivers the unzip-success notice,
     * so clients are called on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Null until the first valid list arrives; each later list replaces it whole.
     */
    private FaceListInfo faceListInfo;
    /** A face is playing in the room now; the other face services set it too. */
    public static boolean isShowingFace = false;

    public FaceServiceImpl() {
        SocketNetEaseManager.get().addOnImMsgListener(new SocketNetEaseManager.OnImMsgListener() {
            @Override
            public void onImMsg(int first, String json, IMCustomAttachment attach) {
                List<FaceReceiveInfo> infos = null;
                if (attach instanceof FaceAttachment) {
                    infos = ((FaceAttachment) attach).getFaceReceiveInfos();
                } else if (attach instanceof DiceAllMicAttachment) {
                    infos = ((DiceAllMicAttachment) attach).getFaceReceiveInfos();
                }
                // Only the first info's face sets the showing timer, while all infos go to the
                // clients; a face id the list doesn't know gives null, which showFor ignores.
                if (infos != null && !infos.isEmpty()) {
                    showFor(findFaceInfoById(infos.get(0).getFaceId()));
                    notifyClients(IFaceServiceClient.class, IFaceServiceClient.METHOD_ON_RECEIVE_FACE, infos);
                }
            }
        });
    }

    /**
     * The payload is tried as text for DesCipher to decrypt first, then as plain JSON; if both
     * fail, only the decrypt error is logged and the current list stays.
     */
    @Override
    public void onReceiveOnlineFaceJson(String json) {
        FaceListInfo list = null;
        try {
            list = new Gson().fromJson(DesCipher.decryptWithDefaultKey(json), FaceListInfo.class);
        } catch (Exception e) {
            try {
                list = new Gson().fromJson(json, FaceListInfo.class);
            } catch (Exception ignored) {
                LogUtil.warn(TAG, "face list: " + e.getMessage());
            }
        }
        if (list == null || list.getFaces() == null) {
            return;
        }
        final FaceListInfo received = list;
        // Each version gets its own folder, so version 3 unpacks to files/faces/3 and a new
        // version downloads again.
        final File dir = new File(getContext().getFilesDir(), "faces/" + received.getVersion());
        // Roots are set before the list is published, so getFacePath is ready for any face handed
        // out.
        for (FaceInfo faceInfo : received.getFaces()) {
            faceInfo.setPicturesRootDirectory(dir.getAbsolutePath());
        }
        faceListInfo = received;
        // An existing folder counts as fully unpacked, because unzip only creates it by renaming a
        // finished .part folder; no success notice is sent then.
        if (dir.exists()) {
            return;
        }
        // Download and unzip block, so they run on a named worker thread; the notice is posted
        // back to the main handler.
        new Thread(() -> {
            if (unzip(received.getZipUrl(), dir)) {
                handler.post(() -> notifyClients(IFaceServiceClient.class, IFaceServiceClient.METHOD_ON_UNZIP_SUCCESS));
            }
        }, TAG).start();
    }

    /** Fetches the package's zip and unpacks it into dir (whole or not at all). */
    private static boolean unzip(String url, File dir) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        // Files go into a sibling .part folder first, for example faces/3.part, and only the final
        // rename makes faces/3 appear.
        File part = new File(dir.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            part.mkdirs();
            try (ZipInputStream zip = new ZipInputStream(response.body().byteStream())) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    // Only the last name part of each entry is kept, so a/b/x.png lands as x.png
                    // in the .part folder and same-named entries overwrite each other.
                    File out = new File(part, new File(entry.getName()).getName());
                    if (entry.isDirectory()) {
                        continue;
                    }
                    try (OutputStream os = new FileOutputStream(out)) {
                        int n;
                        while ((n = zip.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
            return part.renameTo(dir);
        } catch (Exception e) {
            LogUtil.warn(TAG, "face zip: " + e.getMessage());
            return false;
        }
    }

    @Override
    public List<FaceInfo> getFaceInfos() {
        if (faceListInfo == null) {
            return Collections.emptyList();
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        List<Integer> hidden = roomInfo == null ? null : roomInfo.getHideFace();
        List<FaceInfo> list = new ArrayList<>();
        for (FaceInfo faceInfo : faceListInfo.getFaces()) {
            // Noble faces are always left out, as are ids in hideFace; with no current room or a
            // null hideFace, only noble faces are removed.
            if (!faceInfo.isNobleFace() && (hidden == null || !hidden.contains(faceInfo.getId()))) {
                list.add(faceInfo);
            }
        }
        return list;
    }

    @Override
    public FaceInfo findFaceInfoById(int faceId) {
        // Searches every face, noble and hidden ones included, unlike getFaceInfos; null when no
        // list has arrived or the id is absent.
        if (faceListInfo != null) {
            for (FaceInfo faceInfo : faceListInfo.getFaces()) {
                if (faceInfo.getId() == faceId) {
                    return faceInfo;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isShowingFace() {
        return isShowingFace;
    }

    /** Marks a face as showing for as long as its animation and result run. */
    private void showFor(FaceInfo faceInfo) {
        if (faceInfo == null) {
            return;
        }
        isShowingFace = true;
        // Dropping pending callbacks restarts the timer, so a new face extends the flag instead of
        // an older timer clearing it early.
        handler.removeCallbacksAndMessages(null);
        // Example: animationDuration 1000, repeatCount 0 and resultDuration 500 hold the flag for
        // 1000 times 1 plus 500, that is 1500 ms; the long cast keeps the product from int
        // overflow.
        handler.postDelayed(() -> isShowingFace = false,
                (long) faceInfo.getAnimationDuration() * Math.max(1, faceInfo.getRepeatCount()) + faceInfo.getResultDuration());
    }

    @Override
    public void sendFace(FaceInfo faceInfo) {
        FaceAttachment attachment = new FaceAttachment(9, 91);
        send(attachment, faceInfo, attachment);
    }

    @Override
    public void sendMicDiceFace() {
        // Uses the first visible face that has results; if none has, nothing is sent.
        for (FaceInfo faceInfo : getFaceInfos()) {
            if (faceInfo.getResultCount() > 0) {
                DiceAllMicAttachment attachment = new DiceAllMicAttachment(109, 1091);
                send(attachment, faceInfo, null);
                return;
            }
        }
    }

    /** Fills the user's face (with its random results) into the attachment and sends it to the room. */
    private void send(IMCustomAttachment attachment, FaceInfo faceInfo, FaceAttachment faceAttachment) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        UserInfo user = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (roomInfo == null || faceInfo == null) {
            return;
        }
        FaceReceiveInfo receiveInfo = new FaceReceiveInfo();
        receiveInfo.setUid(ServiceManager.getService(IAuthService.class).getCurrentUid());
        receiveInfo.setFaceId(faceInfo.getId());
        if (user != null) {
            receiveInfo.setNick(user.getNick());
        }
        if (faceInfo.getResultCount() > 0) {
            List<Integer> results = new ArrayList<>();
            // Draws until resultCount values are held; with start 1 and end 6, nextInt(6) yields 0
            // to 5, so values run from 1 to 6.
            while (results.size() < faceInfo.getResultCount()) {
                int value = faceInfo.getResultIndexStart()
                        + random.nextInt(faceInfo.getResultIndexEnd() - faceInfo.getResultIndexStart() + 1);
                if (faceInfo.getRepeat() != 0 || !results.contains(value)) {
                    results.add(value);
                }
            }
            receiveInfo.setResultIndexes(results);
        }
        List<FaceReceiveInfo> infos = Collections.singletonList(receiveInfo);
        // When faceAttachment is null, attachment must be a DiceAllMicAttachment, or the cast
        // throws.
        if (faceAttachment != null) {
            faceAttachment.setUid(receiveInfo.getUid());
            faceAttachment.setNick(receiveInfo.getNick());
            if (user != null) {
                faceAttachment.setExperLevel(user.getExperLevel());
                faceAttachment.setCharmLevel(user.getCharmLevel());
            }
            faceAttachment.setFaceReceiveInfos(infos);
        } else {
            ((DiceAllMicAttachment) attachment).setFaceReceiveInfos(infos);
        }
        final ChatRoomMessage message = new ChatRoomMessage();
        message.setRoom_id(String.valueOf(roomInfo.getRoomId()));
        message.setAttachment(attachment);
        showFor(faceInfo);
        ReUsedSocketManager.get().sendCustomMessage(message.getRoom_id(), message, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
                // Local clients hear of the face only when the report's errno is 0; a failed send
                // is just logged, and the flag runs out on its timer.
                if (reportBean.getReportData().errno == 0) {
                    notifyClients(IFaceServiceClient.class, IFaceServiceClient.METHOD_ON_RECEIVE_FACE, infos);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.warn(TAG, "send face: " + errorMsg);
            }
        });
    }
}
