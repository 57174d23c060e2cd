/*
 * Manages a chat room's VIP emoji faces. It keeps one face list decoded from the local cache and
 * one from an online payload. It downloads a picture zip, extracts it into a folder per version,
 * and points each listed FaceInfo at its picture folder. Sending a face builds a VipFaceAttachment
 * and sends it over the room socket. The sender's confirmed message and matching incoming room
 * messages both go through parseAttachment, which notifies IFaceVipServiceClient listeners, and
 * then a TimerHandler, which after three seconds posts result faces to the public screen. The
 * static isShowingFace flag, mirrored in FaceServiceImpl, is raised by parseAttachment and lowered
 * by that handler.
 */
package com.torsabex.room.face;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.client.libcommon.net.rxnet.PresenterBinding;
import com.renlabex.framework.http_image.http.RequestError;
import com.renlabex.framework.http_image.http.TypeReferenceCallback;
import com.renlabex.framework.http_image.http.RequestQueue;
import com.renlabex.framework.http_image.http.NetworkRequest;
import com.renlabex.framework.http_image.http.CacheEntry;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DesCipher;
import com.renlabex.framework.util.util.NetworkUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.DemoCache;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.VipFaceAttachment;
import com.torsabex.initial.InitModel;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import app.device.CommonParams;
import app.crypto.HashUtils;
import utils.CollectionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FaceVipServiceImpl extends BaseService implements IFaceVipService {

    private static final String TAG = "FaceVipServiceImpl";
    /**
     * Face list restored from DemoCache when the service is built; it stays null if decryption or
     * parsing fails, and serves as the fallback when the online list is missing or has no faces.
     */
    private FaceListInfo offlineFaceList;
    /**
     * Face list from the latest onReceiveOnlineFaceJson call; findFaceInfoById and getFaceInfos
     * prefer it, and its version, zip URL and md5 drive download and extraction.
     */
    private FaceListInfo onlineFacesList;

    private static final String PathEnd = "/PikaEmoji";
    private static final String ZipEnd = "/pikaEmoji.zip";
    private static final String FileName = "emojiPika37en.txt";
    /**
     * App files directory plus PathEnd; each list version is extracted into a subfolder named
     * after its version number, e.g. .../PikaEmoji/4.
     */
    private File facesRootDir;
    /**
     * Download target for the picture zip; hasFacesZipPacket hashes this same file.
     */
    private File facesZipPath;
    /**
     * Set while a zip download is in flight so that repeated getOnlineFaceZipFile calls return at
     * once; the response and error callbacks both clear it.
     */
    private boolean isRequestingZip;

    /**
     * Static and shared: set when the current user's own face with results is parsed, and cleared
     * when its TimerHandler message fires.
     */
    public static boolean isShowingFace = false;

    public FaceVipServiceImpl() {
        ServiceManager.register(this);
        String source = DemoCache.readVipFaceList();
        // Any decryption or parse failure only leaves offlineFaceList null; the directories below
        // are still prepared.
        try {
            String JsonStr = DesCipher.decryptWithDefaultKey(source);
            JsonStr = DesCipher.decryptWithDefaultKey(JsonStr);
            Gson gson = new Gson();
            offlineFaceList = gson.fromJson(JsonStr, FaceListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        facesRootDir = new File(getContext().getApplicationContext().getFilesDir() + PathEnd);
        facesZipPath = new File(facesRootDir.getAbsolutePath() + ZipEnd);

        // The root must exist before downloads and extraction write into it.
        if (!facesRootDir.exists()) {
            facesRootDir.mkdirs();
        }

        // Only has an effect if a folder for the cached version was extracted on an earlier run.
        setPicRootDirectoryIntoFaceInfo(offlineFaceList);
    }

    @Override
    public void sendFace(FaceInfo type) {

        // Without network, outside a room, or with a null face, the call returns without sending
        // anything.
        if (!usable())
            return;

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null)
            return;

        if (type == null)
            return;

        UserInfo user = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();

        List<FaceReceiveInfo> faceReceiveInfos = new ArrayList<>();
        FaceReceiveInfo faceReceiveInfo = new FaceReceiveInfo();
        faceReceiveInfo.setNick(user.getNick());
        faceReceiveInfo.setFaceId(type.getId());
        faceReceiveInfo.setUid(user.getUid());

        // The sender draws the result indexes and ships them in the message, so every receiver
        // shows the same outcome.
        if (type.getResultCount() > 0) {
            List<Integer> results = generateRandomNumber(type.getResultCount(), type);
            faceReceiveInfo.setResultIndexes(results);
        }

        // The list holds exactly this one entry; the receive paths read only element 0 when
        // scheduling.
        faceReceiveInfos.add(faceReceiveInfo);

        // The first value, 159, is the type that parseAttachment and both receive paths test
        // through getFirst().
        VipFaceAttachment sendAttachment = new VipFaceAttachment(159, 160);
        sendAttachment.setUid(user.getUid());
        sendAttachment.setCharmLevel(user.getCharmLevel());
        sendAttachment.setExperLevel(user.getExperLevel());
        sendAttachment.setFaceReceiveInfos(faceReceiveInfos);

        final ChatRoomMessage message = new ChatRoomMessage();
        message.setRoom_id(roomInfo.getRoomId() + "");
        message.setAttachment(sendAttachment);

        ReUsedSocketManager.get().sendCustomMessage(
                roomInfo.getRoomId() + "", message, new IMProCallBack() {
                    @Override
                    public void onSuccessPro(IMReportBean reportBean) {
                        // Only a report with errno 0 counts as sent; the sender then handles its
                        // own message like a received one.
                        if (reportBean.getReportData().errno == 0) {
                            onSendRoomMessageSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // A failure is only shown as a toast; no state changes.
                        ToastUtil.show(error);
                    }
                });


    }

    @Override
    public void onReceiveOnlineFaceJson(String source) {
        // This local shadows the field until it is published below; afterwards both refer to the
        // same object.
        FaceListInfo onlineFacesList = null;
        // With an empty payload, the bundled asset text is used instead.
        if (StringUtil.isEmpty(source)) {
            source = loadAssetsText(FileName);
        }

        if (!facesRootDir.exists()) {
            facesRootDir.mkdirs();
        }

        try {
            String JsonStr = DesCipher.decryptWithDefaultKey(source);
            Gson gson = new Gson();
            onlineFacesList = gson.fromJson(JsonStr, FaceListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If decoding the given text failed, the bundled asset is tried as a second source; source
        // is reassigned, so the asset text is what gets cached.
        if (onlineFacesList == null) {
            try {
                source = loadAssetsText(FileName);
                String JsonStr = DesCipher.decryptWithDefaultKey(source);

                Gson gson = new Gson();
                onlineFacesList = gson.fromJson(JsonStr, FaceListInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        this.onlineFacesList = onlineFacesList;

        // The undecrypted text is stored, and the constructor reads it back on the next start.
        DemoCache.saveVipFaceList(source);

        // Evaluates as (offline list present and older) or (zip on disk does not match the online
        // md5). Example: offline version 3 and online version 4 trigger a download, while equal
        // versions with a matching zip skip it. A null offline list leaves only the md5 test.
        if (offlineFaceList != null && offlineFaceList.getVersion() < this.onlineFacesList.getVersion() || !hasFacesZipPacket(this.onlineFacesList.getZipMd5())) {
            getOnlineFaceZipFile();
        } else {
            // The zip is current: reuse the extracted version folder if it has content, otherwise
            // extract the zip into it.
            File dirs = new File(facesRootDir.getAbsolutePath() + "/" + this.onlineFacesList.getVersion());
            if (dirs.exists() && dirs.list().length > 0) {
                setPicRootDirectoryIntoFaceInfo(onlineFacesList);
            } else {
                unzipFaceZipFile(onlineFacesList);
            }
        }

    }

    @Override
    public void onReceiveChatRoomMessages(List<ChatRoomMessage> messages) {
        if (messages != null && messages.size() > 0) {
            for (ChatRoomMessage message : messages) {
                // Only socket reports with this route are handled; other messages are ignored.
                if ("sendMessageReport".equalsIgnoreCase(message.getRoute())) {
                    IMCustomAttachment attachment = message.getAttachment();
                    // parseAttachment runs before the type check and itself ignores attachments
                    // whose type is not 159.
                    parseAttachment(attachment);
                    if (attachment.getFirst() == 159) {
                        List<FaceReceiveInfo> faceReceiveInfos = ((VipFaceAttachment) attachment).getFaceReceiveInfos();

                        if (CollectionUtils.isEmpty(faceReceiveInfos)) {
                            continue;
                        }

                        // Only the first entry decides the delayed action, matching the single
                        // entry that sendFace adds.
                        FaceReceiveInfo faceReceiveInfo = faceReceiveInfos.get(0);
                        FaceInfo faceInfo = findFaceInfoById(faceReceiveInfo.getFaceId());
                        if (faceInfo != null) {
                            // A new handler is made per message on the calling thread's Looper; it
                            // holds the service only weakly.
                            TimerHandler timerHandler = new TimerHandler(this);
                            Message msg = Message.obtain();
                            // SHOW_PUBLIC_SCREEN is used only for faces carrying result indexes;
                            // SHOW_NONE messages are delivered but do nothing in handleMessage.
                            if (faceReceiveInfo.getResultIndexes() != null && faceReceiveInfo.getResultIndexes().size() > 0) {
                                msg.what = TimerHandler.SHOW_PUBLIC_SCREEN;
                            } else {
                                msg.what = TimerHandler.SHOW_NONE;
                            }
                            msg.obj = message;
                            // After 3000 ms the handler clears both showing flags and adds the
                            // message to the screen.
                            timerHandler.sendMessageDelayed(msg, 3000);
                        }
                    }
                }
            }
        }
    }

    @Override
    public FaceInfo findFaceInfoById(int id) {
        // Prefers the online list when it has at least one face, otherwise the offline list.
        // Returns the first face with a matching id, or null if there is no match or both lists
        // are empty.
        FaceListInfo faceListInfo = null;
        if (checkFaceListInfoValid(onlineFacesList)) {
            faceListInfo = onlineFacesList;
        } else if (checkFaceListInfoValid(offlineFaceList)) {
            faceListInfo = offlineFaceList;
        }

        if (faceListInfo == null)
            return null;

        FaceInfo result = null;
        List<FaceInfo> faceInfos = faceListInfo.getFaces();
        int len = faceInfos.size();
        for (int i = 0; i < len; i++) {
            if (faceInfos.get(i).getId() == id) {
                result = faceInfos.get(i);
                break;
            }
        }

        return result;
    }

    @Override
    public List<FaceInfo> getFaceInfos() {
        // The online list counts as usable only when it has faces and the zip on disk matches its
        // md5.
        if (checkFaceCanUseOrNot(onlineFacesList)) {
            // Makes sure the pictures are on disk before returning: reuse the extracted folder or
            // extract now.
            File dirs = new File(facesRootDir.getAbsolutePath() + "/" + onlineFacesList.getVersion());
            if (dirs.exists() && dirs.list().length > 0) {
                setPicRootDirectoryIntoFaceInfo(onlineFacesList);
            } else {
                unzipFaceZipFile(onlineFacesList);
            }
            // Hidden and noble faces are dropped from a new list; the stored list is not changed.
            return filterNobleFaces(onlineFacesList.getFaces());
        } else {
            // Starts a fetch first, then falls back to the offline list under the same md5 rule;
            // returns null when neither list qualifies.
            getOnlineFaceJsonOrZip();
            if (checkFaceCanUseOrNot(offlineFaceList)) {
                return filterNobleFaces(offlineFaceList.getFaces());
            }
        }

        return null;
    }

    @Override
    public void getOnlineFaceJsonOrZip() {
        // With no online list yet, initialisation is run again through InitModel; with a list, the
        // zip is fetched only when the file on disk does not match its md5.
        if (onlineFacesList == null)
            InitModel.get().init();
        else if (!hasFacesZipPacket(onlineFacesList.getZipMd5()))
            getOnlineFaceZipFile();
    }

    @Override
    public void getOnlineFaceZipFile() {
        if (isRequestingZip)
            return;

        isRequestingZip = true;

        TypeReferenceCallback<String> responseCallback = new TypeReferenceCallback<String>() {
            @Override
            public void onResponse(String file) {
                // unzipFaceZipFile checks the md5 again before extracting, so a download that does
                // not match is not unpacked.
                unzipFaceZipFile(onlineFacesList);
                isRequestingZip = false;
            }

        };

        NetworkRequest progressListener = new NetworkRequest() {
            @Override
            public void onProgress(RequestQueue queue) {

            }
        };
        CacheEntry errorListener = new CacheEntry() {
            @Override
            public void onErrorResponse(RequestError error) {
                // Clearing the flag lets a later call retry the download.
                isRequestingZip = false;
            }
        };

        // An old zip is deleted before downloading again; otherwise the parent folder is created
        // if it is missing.
        if (facesZipPath.exists()) {
            facesZipPath.delete();
        } else if (!facesZipPath.getParentFile().exists()) {
            facesZipPath.getParentFile().mkdirs();
        }

        // Reads the URL from onlineFacesList, which must already be set when this is called.
        String url = onlineFacesList.getZipUrl();
        PresenterBinding.getInstance().download(url, CommonParams.getDefaultParams(), facesZipPath.getAbsolutePath(), responseCallback, errorListener, progressListener, false);
    }

    @Override
    public boolean isShowingFace() {
        return isShowingFace;
    }

    /**
     * Mirrors the receive path for the sender's own message: it parses the message, then schedules
     * the three-second handler from the first receive entry.
     */
    private void onSendRoomMessageSuccess(ChatRoomMessage model) {

        if ("sendMessageReport".equalsIgnoreCase(model.getRoute())) {
            IMCustomAttachment attachment = model.getAttachment();
            parseAttachment(attachment);
            if (attachment.getFirst() == 159) {
                List<FaceReceiveInfo> faceReceiveInfos = ((VipFaceAttachment) attachment).getFaceReceiveInfos();
                FaceReceiveInfo faceReceiveInfo = faceReceiveInfos.get(0);
                FaceInfo faceInfo = findFaceInfoById(faceReceiveInfo.getFaceId());
                if (faceInfo != null) {
                    //3秒延时后处理
                    TimerHandler timerHandler = new TimerHandler(this);
                    Message msg = Message.obtain();
                    if (faceReceiveInfo.getResultIndexes() != null && faceReceiveInfo.getResultIndexes().size() > 0) {
                        msg.what = TimerHandler.SHOW_PUBLIC_SCREEN;
                    } else {
                        msg.what = TimerHandler.SHOW_NONE;
                    }
                    msg.obj = model;
                    timerHandler.sendMessageDelayed(msg, 3000);
                }
            }
        }
    }

    /**
     * 处理聊天室自定义消息
     */
    private void parseAttachment(IMCustomAttachment model) {
        // Notifies VIP face clients with the whole receive list, then marks a face as showing only
        // when the current user sent it and it carries result indexes; faces that findFaceInfoById
        // does not know are skipped.
        if (model.getFirst() == 159) {
            List<FaceReceiveInfo> faceReceiveInfos = ((VipFaceAttachment) model).getFaceReceiveInfos();
            if (faceReceiveInfos != null && faceReceiveInfos.size() > 0) {
                notifyClients(IFaceVipServiceClient.class, IFaceVipServiceClient.METHOD_ON_RECEIVE_FACE, faceReceiveInfos);

                for (int i = 0; i < faceReceiveInfos.size(); i++) {
                    FaceReceiveInfo faceReceiveInfo = faceReceiveInfos.get(i);
                    FaceInfo faceInfo = findFaceInfoById(faceReceiveInfo.getFaceId());
                    if (faceInfo != null) {
                        if (ServiceManager.getService(IAuthService.class).getCurrentUid() == faceReceiveInfo.getUid()) {
                            if (faceReceiveInfo.getResultIndexes() != null && faceReceiveInfo.getResultIndexes().size() > 0) {
                                isShowingFace = true;
                                // Also set on FaceServiceImpl; TimerHandler clears both flags.
                                FaceServiceImpl.isShowingFace = true;
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean usable() {
        return NetworkUtil.isNetworkAvailable(getContext());
    }

    private void unzipFaceZipFile(FaceListInfo faceInfo) {
        try {
            // Extraction goes ahead only when the zip exists, the list is non-null, and the list's
            // md5 matches the file's hash, ignoring case.
            if (!facesZipPath.exists() || faceInfo == null || !faceInfo.getZipMd5().equalsIgnoreCase(HashUtils.getFileMd5(facesZipPath)))
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = System.currentTimeMillis();

        try {
            FileInputStream fis = new FileInputStream(facesZipPath);
            ZipInputStream zis = new ZipInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(zis);

            // The target folder is facesRootDir/<version>, e.g. .../PikaEmoji/4 for version 4.
            String unzipToDirAbPath = facesRootDir.getAbsolutePath() + "/" + faceInfo.getVersion();

            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                boolean isCorrectFile = true;

                // Directory entries are not created here, since file entries create their own
                // parents; a plain file sitting at that name is replaced by a folder.
                if (entry.isDirectory()) {
                    File dir = new File(unzipToDirAbPath, entry.getName());
                    String path = dir.getCanonicalPath();

                    try {
                        // Any entry that resolves outside the target folder ends the whole
                        // extraction, without setting roots or notifying clients.
                        ensureZipPathSafety(dir, unzipToDirAbPath);
                    } catch (Exception e) {
                        e.printStackTrace();

                        return;
                    }

                    if (path.startsWith(unzipToDirAbPath)) {
                        if (dir.exists() && dir.isFile())
                        {
                            if (dir.delete())
                                dir.mkdirs();
                        }
                    }

                    continue;
                }


                File outFile = new File(unzipToDirAbPath, entry.getName());
                try {
                    ensureZipPathSafety(outFile, unzipToDirAbPath);
                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }


                // Missing files get their parent folders created. An existing non-empty file is
                // kept and its entry skipped, so extracting over an earlier run only fills gaps.
                if (!outFile.exists()) {
                    new File(outFile.getParent()).mkdirs();
                } else {
                    if (outFile.exists() && outFile.isFile() && outFile.length() > 0)
                        isCorrectFile = false;
                }

                if (isCorrectFile) {
                    FileOutputStream fos = new FileOutputStream(outFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    int c;
                    // Copies byte by byte until the zip stream returns -1 at the end of the
                    // current entry.
                    while ((c = bis.read()) != -1) {
                        bos.write(c);
                    }

                    bos.close();
                    fos.close();
                }
            }
            bis.close();
            zis.close();
        } catch (Exception e) {

        }

        // Reached after the loop completes or after an exception inside it, which is ignored; the
        // picture root is then set and clients are told extraction succeeded.
        long endTime = System.currentTimeMillis();
        setPicRootDirectoryIntoFaceInfo(faceInfo);
        notifyClients(IFaceVipServiceClient.class, IFaceVipServiceClient.METHOD_ON_UNZIP_SUCCESS);
    }

    /**
     * Returns null if the asset cannot be opened or read.
     */
    private String loadAssetsText(String fileName) {
        AssetManager am = getContext().getAssets();

        String text = null;
        try {
            InputStream is = am.open(fileName);
            text = loadTextFile(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * Reads in 4096-byte chunks until read returns 0 or -1, then decodes all the bytes as UTF-8.
     */
    private String loadTextFile(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (true) {
            int nread = is.read(buf);
            if (nread <= 0)
                break;
            baos.write(buf, 0, nread);
        }

        return new String(baos.toByteArray(), "UTF8");
    }

    /**
     * 保存根路径到FaceInfo里面
     */
    private void setPicRootDirectoryIntoFaceInfo(FaceListInfo faceListInfo) {
        if (faceListInfo != null && facesRootDir != null) {
            // Does nothing until the version folder exists.
            File faceVersionDir = new File(facesRootDir.getAbsolutePath() + "/" + faceListInfo.getVersion());
            if (!faceVersionDir.exists()) {
                return;
            }

            String picturesRootDirPath = null;
            // Picks the picture folder from the extracted layout. A single non-empty child folder
            // is used directly; two or more children mean the pictures sit in the version folder
            // itself; anything else falls back to version/face. Example: version 4 holding only a
            // non-empty face folder gives .../4/face.
            File[] menus = faceVersionDir.listFiles();
            if (menus.length == 1 && menus[0].list().length > 0) {
                picturesRootDirPath = menus[0].getAbsolutePath();
            } else if (menus.length > 1) {
                picturesRootDirPath = faceVersionDir.getAbsolutePath();
            }

            if (picturesRootDirPath == null)
                picturesRootDirPath = facesRootDir.getAbsolutePath() + "/" + faceListInfo.getVersion() + "/face";

            // Every face in the list gets the same root.
            int faceInfoLen = faceListInfo.getFaces().size();
            for (int i = 0; i < faceInfoLen; i++) {
                faceListInfo.getFaces().get(i).setPicturesRootDirectory(picturesRootDirPath);
            }
        }
    }

    /**
     * True only when facesRootDir/pikaEmoji.zip, the same file as facesZipPath, hashes to zipMd5
     * ignoring case; any exception, such as a null zipMd5, yields false.
     */
    private boolean hasFacesZipPacket(String zipMd5) {
        boolean match = false;
        File dir = new File(facesRootDir.getAbsolutePath() + "/" + "pikaEmoji.zip");
        try {
            long st = System.currentTimeMillis();
            match = zipMd5.equalsIgnoreCase(HashUtils.getFileMd5(dir));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return match;
    }

    private boolean checkFaceListInfoValid(FaceListInfo faceListInfo) {
        return faceListInfo != null && faceListInfo.getFaces() != null && faceListInfo.getFaces().size() > 0;
    }

    /**
     * Usable means at least one face plus a zip on disk matching the list's md5; the hash is not
     * computed when the list is invalid.
     */
    private boolean checkFaceCanUseOrNot(FaceListInfo faceListInfo) {
        boolean faceInfoCheckResult = checkFaceListInfoValid(faceListInfo);
        boolean zipCheckResult = faceInfoCheckResult && hasFacesZipPacket(faceListInfo.getZipMd5());
        return faceInfoCheckResult && zipCheckResult;
    }

    /**
     * Handler for the delayed actions; a pending message does not keep the service alive, and if
     * the service has been collected the message is dropped.
     */
    private static class TimerHandler extends Handler {

        static final int SHOW_NONE = 0;
        static final int SHOW_PUBLIC_SCREEN = 1;

        private WeakReference<FaceVipServiceImpl> core;

        TimerHandler(FaceVipServiceImpl vipService) {
            core = new WeakReference<>(vipService);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FaceVipServiceImpl viewModel = core.get();
            if (viewModel == null) {
                return;
            }

            // Ends the showing state in both services and pushes the report into the room's
            // message list right away.
            if (msg.what == SHOW_PUBLIC_SCREEN) {
                isShowingFace = false;
                FaceServiceImpl.isShowingFace = false;
                ChatRoomMessage message = (ChatRoomMessage) msg.obj;
                SocketNetEaseManager.get().addMessagesImmediately(message);
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before checking
     * that the output stays under destDirectory; otherwise it throws.
     */
    private void ensureZipPathSafety(final File outputFile, final String destDirectory) throws Exception {
        String destDirCanonicalPath = (new File(destDirectory)).getCanonicalPath();
        String outputFilePath = outputFile.getCanonicalPath();
        if (!outputFilePath.startsWith(destDirCanonicalPath)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", destDirCanonicalPath));
        }
    }

    /**
     * Returns a new list without noble faces and without ids in the current room's hide list; with
     * no room, only noble faces are removed.
     */
    private List<FaceInfo> filterNobleFaces(List<FaceInfo> faceList) {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        List<Integer> hideFaceIds = null;
        if (mCurrentRoomInfo != null) {
            hideFaceIds = mCurrentRoomInfo.getHideFace();
        }

        List<FaceInfo> result = new ArrayList<>(faceList.size());
        for (FaceInfo info : faceList) {
            if ((!CollectionUtils.isEmpty(hideFaceIds) && hideFaceIds.contains(info.getId())) || info.isNobleFace()) {
                continue;
            }
            result.add(info);
        }

        return result;
    }

    /**
     * Draws count values uniformly from start to end inclusive. With repeat 0 the values are
     * distinct, which needs count ≤ end − start + 1 or the loop never finishes; otherwise
     * duplicates are allowed. Example: start 1, end 6, count 2 and repeat 0 could give [4, 2].
     */
    private List<Integer> generateRandomNumber(int count, FaceInfo faceInfo) {
        int start = faceInfo.getResultIndexStart();
        int end = faceInfo.getResultIndexEnd();

        List<Integer> numbers = new ArrayList<>();
        Random random = new Random();

        while (numbers.size() < count) {
            // nextInt(end - start + 1) yields 0 to end - start, and adding start shifts that to
            // start..end, e.g. 0..5 becomes 1..6.
            int number = random.nextInt(end - start + 1) + start;
            if (faceInfo.getRepeat() == 0) {
                if (!numbers.contains(number)) {
                    numbers.add(number);
                }
            } else {
                numbers.add(number);
            }
        }

        return numbers;
    }

}
