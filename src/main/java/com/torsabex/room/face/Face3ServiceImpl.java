/*
 * Manages a downloadable set of room emoji. A face list is restored at construction from an
 * encrypted cached JSON, and a second list arrives from the server through
 * onReceiveOnlineFaceJson. The server list supplies a zip URL and MD5; the zip is downloaded into
 * the app's private files folder, checked against that MD5, unpacked into a subfolder named after
 * the list version, and that folder is written into every FaceInfo. getFaceInfos prefers the
 * online list once its zip matches, otherwise starts a fetch and falls back to the offline list.
 * Sent and received face messages may raise the shared static isShowingFace flags, and
 * TimerHandler clears them 3 seconds later while posting the message to the public screen.
 */
package com.torsabex.room.face;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;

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
import com.torsabex.im.custom.bean.Face3Attachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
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

/**
 * Registers itself with ServiceManager in the constructor, so notifyClients and the service
 * lookups reach this instance; the list fields are per instance, but the showing flag is static
 * and shared.
 */
public class Face3ServiceImpl extends BaseService implements IFace3Service {
    private static final String TAG = "Face3ServiceImpl";

    private static final String PathEnd = "/PikaEmoji3";
    private static final String ZipEnd = "/pikaEmoji3.zip";
    /**
     * Each list version unpacks into a child folder named by its version number, next to the
     * downloaded zip.
     */
    private File facesRootDir;// 表情图片根目录
    /**
     * One zip location is reused for every version; getOnlineFaceZipFile deletes the old file
     * before each download.
     */
    private File facesZipPath;

    /**
     * Asset used as the JSON source when the server text is empty or fails to decrypt or parse.
     */
    private static final String FileName = "emoji3Pika37en.txt";

    /**
     * Used only when the online list is invalid or its zip is missing.
     */
    private FaceListInfo offlineFaceList;// 本地离线的表情列表
    /**
     * Stays null until onReceiveOnlineFaceJson runs; getOnlineFaceJsonOrZip treats null as the
     * signal to run InitModel instead of downloading.
     */
    private FaceListInfo onlineFacesList;// 服务器的表情列表
    /**
     * Blocks overlapping downloads; cleared in both the success and the error callback.
     */
    private boolean isRequestingZip = false;

    /**
     * Static, so every instance shares it; TimerHandler clears it together with FaceServiceImpl's
     * flag.
     */
    public static boolean isShowingFace = false;// 正在显示动效

    public Face3ServiceImpl() {
        ServiceManager.register(this);
        // 读取缓存的表情json
        String faceJson = DemoCache.read3FaceList();
        try {
            // The cached text goes through decryptWithDefaultKey twice before parsing; any failure
            // is printed and leaves offlineFaceList null.
            faceJson = DesCipher.decryptWithDefaultKey(faceJson);
            faceJson = DesCipher.decryptWithDefaultKey(faceJson);
            offlineFaceList = new com.google.gson.Gson().fromJson(faceJson, FaceListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

		// setPicRootDirectoryIntoFaceInfo at the end of the constructor needs facesRootDir, so
		// these assignments must stay before that call.
		facesRootDir = new File(getContext().getApplicationContext().getFilesDir() + PathEnd);
		facesZipPath = new File(facesRootDir.getAbsolutePath() + ZipEnd);

        if (!facesRootDir.exists()) {
            facesRootDir.mkdirs();
        }

        // 装入跟路径
        setPicRootDirectoryIntoFaceInfo(offlineFaceList);
    }

    /**
     * 判断表情可不可用
     */
    private boolean checkFaceCanUseOrNot(FaceListInfo faceListInfo) {
        // The && short-circuit means the zip is only hashed when the list has faces, which also
        // keeps getZipMd5 from being called on a null list.
        boolean faceJsonReady = checkFaceListInfoValid(faceListInfo);
        boolean faceZipReady = faceJsonReady && hasFacesZipPacket(faceListInfo.getZipMd5());
        return faceJsonReady && faceZipReady;
    }

    /**
     * 校验faceList可不可用
     */
    private boolean checkFaceListInfoValid(FaceListInfo faceListInfo) {
        // A null list, a null face list or an empty one all count as unusable.
        if (faceListInfo == null || faceListInfo.getFaces() == null || faceListInfo.getFaces().size() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * 防止 Zip Path Traversal 漏洞
     *
     * @param entryPath entry file
     * @param targetDir 解压目标目录
     */
    private void ensureZipPathSafety(File entryPath, String targetDir) throws Exception {
        // Both sides are canonicalized, so ".." segments and links are resolved before the prefix
        // test; an entry named "../x.png" under the version folder resolves outside it and throws.
        File f = new File(targetDir);
        String canonicalPath = f.getCanonicalPath();

        String rectFileCanonicalPath = entryPath.getCanonicalPath();
        if (!rectFileCanonicalPath.startsWith(canonicalPath)) {
            throw new Exception(String.format("Found Zip Path Traversal Vulnerability with %s", canonicalPath));
        }
    }

    /**
     * 贵族表情隐藏处理
     */
    private List<FaceInfo> filterNobleFaces(List<FaceInfo> faceInfos) {
        // Without a current room there is no hide list, and only the noble filter applies.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        List<Integer> hideInfos = null;
        if (roomInfo != null) {
            hideInfos = roomInfo.getHideFace();
        }
        List<FaceInfo> showList = new ArrayList<>(faceInfos.size());
        for (FaceInfo faceInfo : faceInfos) {
            // A face is dropped when the room's hide list contains its id or when it is flagged
            // noble; survivors keep their order.
            if (!CollectionUtils.isEmpty(hideInfos) && hideInfos.contains(faceInfo.getId())) {
                continue;
            }
            if (faceInfo.isNobleFace())
                continue;
            showList.add(faceInfo);
        }
        return showList;
    }

    /**
     * 随机数
     */
    private List<Integer> generateRandomNumber(int count, FaceInfo faceInfo) {
        // Draws count values in the inclusive range from start to end. With start 1 and end 6,
        // nextInt(6) gives 0 to 5, and adding 1 gives 1 to 6. When repeat is 0, duplicates are
        // rejected, so the caller must keep count no larger than end - start + 1 or no new value
        // can be added.
        int min = faceInfo.getResultIndexStart();
        int max = faceInfo.getResultIndexEnd();
        List<Integer> results = new ArrayList<>();
        Random random = new Random();
        while (results.size() < count) {
            // Generates random number between min and max (inclusive)
            int randomNumber = random.nextInt(max - min + 1) + min;
            if (faceInfo.getRepeat() != 0) {
                results.add(randomNumber);
            } else {
                // Only add the number if it's not already in the results list
                if (!results.contains(randomNumber)) {
                    results.add(randomNumber);
                }
            }
        }
        return results;
    }

    /**
     * 有没有表情压缩包
     */
    private boolean hasFacesZipPacket(String zipMd5) {
        // Always hashes the single shared zip path. A missing file, a hashing error or a null
        // zipMd5 all end in the catch and return false.
        File file = new File(facesRootDir.getAbsolutePath() + ZipEnd);
        boolean exist = false;
        try {
            long start = System.currentTimeMillis();
            String md5 = HashUtils.getFileMd5(file);

            // Case-insensitive, so upper- and lower-case hex digests match.
            exist = zipMd5.equalsIgnoreCase(md5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * Returns null when the asset cannot be opened; callers pass the result into a decrypt that
     * sits inside their own try.
     */
    private String loadAssetsText(String fileName) {
        String jsonString = null;
        AssetManager assetManager = getContext().getAssets();
        try {
            jsonString = loadTextFile(assetManager.open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Load the contents of an {@link java.io.InputStream} into a {@link java.lang.String}.
     * @return The stream contents
     * @throws IOException
     */
    private String loadTextFile(InputStream inputStream) throws IOException {
        // Copies the stream in 4096-byte chunks until read reports no more data, then decodes the
        // bytes as UTF-8; the stream is left open.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, n);
        }
        return new String(outputStream.toByteArray(), "UTF8");
    }

    /**
     * Runs only after the server acknowledges a sent face with errno 0, and follows the same steps
     * onReceiveChatRoomMessages applies to each incoming message.
     */
    private void onSendRoomMessageSuccess(ChatRoomMessage chatRoomMessage) {
        if ("sendMessageReport".equalsIgnoreCase(chatRoomMessage.getRoute())) {
            IMCustomAttachment customAttachment = chatRoomMessage.getAttachment();
            parseAttachment(customAttachment);
            // 161 is the first value sendFace passes to Face3Attachment, so only face messages
            // built there reach the cast below.
            if (customAttachment.getFirst() == 161) {
                List<FaceReceiveInfo> receiveInfoList = ((Face3Attachment) customAttachment).getFaceReceiveInfos();
                FaceReceiveInfo face = receiveInfoList.get(0);
                FaceInfo info = findFaceInfoById(face.getFaceId());
                if (info != null) {
                    // 延时3秒后处理
                    Handler mHandler = new TimerHandler(this);
                    final Message message = Message.obtain();
                    // Only a face with result indexes gets SHOW_PUBLIC_SCREEN. SHOW_NONE does
                    // nothing in handleMessage, so this path never posts a face without results.
                    message.what = face.getResultIndexes() != null && face.getResultIndexes().size() > 0 ?
                            TimerHandler.SHOW_PUBLIC_SCREEN : TimerHandler.SHOW_NONE;
                    message.obj = chatRoomMessage;
                    // The no-argument Handler binds to the current thread's Looper. The 3000 ms
                    // delay postpones clearing the flags and posting the message.
                    mHandler.sendMessageDelayed(message, 3000);
                }
            }
        }
    }

    /**
     * 解析广播
     */
    private void parseAttachment(IMCustomAttachment customAttachment) {
        // Clients get the whole receive list first; the flags are raised afterwards.
        if (customAttachment.getFirst() == 161) {
            List<FaceReceiveInfo> faceReceiveInfos = ((Face3Attachment) customAttachment).getFaceReceiveInfos();
            // 通知更新
            if (null != faceReceiveInfos && faceReceiveInfos.size() > 0) {
                notifyClients(IFace3ServiceClient.class, "onReceive3Face", faceReceiveInfos);
                for (int i = 0; i < faceReceiveInfos.size(); i++) {
                    // Flags are raised only for an entry whose face id is known, whose uid equals
                    // the logged-in user and which carries result indexes; setting
                    // FaceServiceImpl's flag as well blocks ordinary faces.
                    if (findFaceInfoById(faceReceiveInfos.get(i).getFaceId()) != null &&
                            ServiceManager.getService(IAuthService.class).getCurrentUid() == faceReceiveInfos.get(i).getUid() &&
                            null != faceReceiveInfos.get(i).getResultIndexes() &&
                            faceReceiveInfos.get(i).getResultIndexes().size() > 0) {
                        // 标记正在显示动效，屏蔽普通表情
                        isShowingFace = true;
                        FaceServiceImpl.isShowingFace = true;
                    }
                }
            }
        }
    }

    /**
     * A static class holding a WeakReference, so pending delayed messages do not keep the service
     * reachable; if it has been collected, the message is dropped.
     */
    private static class TimerHandler extends Handler {
        private WeakReference<Face3ServiceImpl> core;
        static final int SHOW_PUBLIC_SCREEN = 1;
        static final int SHOW_NONE = 0;

        TimerHandler(Face3ServiceImpl faceService) {
            core = new WeakReference<>(faceService);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            Face3ServiceImpl faceService = core.get();
            if (faceService == null) {
                return;
            }

            // Both flags are cleared only on this branch, and the stored message is then added to
            // the room's message list.
            if (msg.what == SHOW_PUBLIC_SCREEN) {
                isShowingFace = false;
                FaceServiceImpl.isShowingFace = false;
                ChatRoomMessage chatRoomMessage = (ChatRoomMessage) msg.obj;
                SocketNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
            }
        }
    }

    @Override
    public FaceInfo findFaceInfoById(int faceId) {
        // Prefers the online list when it has faces, otherwise the offline one; unlike
        // getFaceInfos it does not require the zip. Returns the first face with a matching id, or
        // null.
        FaceListInfo listInfo = null;
        if (checkFaceListInfoValid(onlineFacesList))
            listInfo = onlineFacesList;
        else if (checkFaceListInfoValid(offlineFaceList))
            listInfo = offlineFaceList;
        if (listInfo == null)
            return null;

        List<FaceInfo> faces = listInfo.getFaces();
        int faceSize = faces.size();
        FaceInfo faceInfo = null;
        for (int i = 0; i < faceSize; i++) {
            if (faces.get(i).getId() == faceId) {
                faceInfo = faces.get(i);
                break;
            }
        }
        return faceInfo;
    }

    private boolean usable() {
        return NetworkUtil.isNetworkAvailable(getContext());
    }

    @Override
    public List<FaceInfo> getFaceInfos() {
        // 能用的取出来
        if (checkFaceCanUseOrNot(onlineFacesList)) {
            // 判断当前版本有没有解过压，有则装入路径，没有则解压zip包
			File fileDirectoryPath = new File(facesRootDir.getAbsolutePath() + "/" + onlineFacesList.getVersion());
			if (fileDirectoryPath.exists() && fileDirectoryPath.list().length > 0) {
				setPicRootDirectoryIntoFaceInfo(onlineFacesList);
			} else {
				unzipFaceZipFile(onlineFacesList);
			}
            return filterNobleFaces(onlineFacesList.getFaces());
        } else {
            // Starts a fetch and then falls through, so the caller can still get the offline list
            // in the meantime.
            getOnlineFaceJsonOrZip();
        }

        if (checkFaceCanUseOrNot(offlineFaceList)) {
            return filterNobleFaces(offlineFaceList.getFaces());
        }
        // Null when neither list has both faces and a matching zip; callers must handle it.
        return null;
    }

    /**
     * 尝试获取网络表情，不管是更新json包还是下载zip包
     */
    @Override
    public void getOnlineFaceJsonOrZip() {
        // 拉取最新的表情列表包
        if (onlineFacesList == null) {
            // With no online list there is no zip URL or MD5 yet, so InitModel's init is run
            // instead of a download.
            InitModel.get().init();
        } else if (!hasFacesZipPacket(onlineFacesList.getZipMd5())) {
            // The list is known but the zip is missing or its MD5 differs.
            getOnlineFaceZipFile();
        }
    }

    @Override
    public void getOnlineFaceZipFile() {
        if (isRequestingZip) {
            return;
        }

        // Reset only after unzipping inside onResponse, so calls made during extraction are still
        // rejected.
        isRequestingZip = true;
        // 下载zip包
        TypeReferenceCallback callBack = new TypeReferenceCallback<String>() {
            @Override
            public void onResponse(String response) {
                unzipFaceZipFile(onlineFacesList);
                isRequestingZip = false;
            }
        };
        NetworkRequest requestQueue = new NetworkRequest() {
            @Override
            public void onProgress(RequestQueue requestQueue) {

            }
        };
        CacheEntry errorListener = new CacheEntry() {
            @Override
            public void onErrorResponse(RequestError ex) {
                isRequestingZip = false;
            }
        };

        // An old zip is removed so the download writes a fresh file; otherwise the parent folder
        // is created if missing.
        if (facesZipPath.exists()) {
            facesZipPath.delete();
        } else if (!facesZipPath.getParentFile().exists()) {
            facesZipPath.getParentFile().mkdirs();
        }

        // Reads the URL from onlineFacesList, so that list must already be set.
        final String url = onlineFacesList.getZipUrl();
        PresenterBinding.getInstance().download(url, CommonParams.getDefaultParams(),
                facesZipPath.getAbsolutePath(), callBack, errorListener, requestQueue, false);
    }

    @Override
    public boolean isShowingFace() {
        return isShowingFace;
    }

    @Override
    public void onReceiveChatRoomMessages(List<ChatRoomMessage> messages) {
        // A null or empty batch is ignored.
        if (messages == null || messages.size() <= 0)
            return;

        for (ChatRoomMessage chatRoomMessage : messages) {
            if ("sendMessageReport".equalsIgnoreCase(chatRoomMessage.getRoute())) {
                IMCustomAttachment customAttachment = chatRoomMessage.getAttachment();
                parseAttachment(customAttachment);
                if (customAttachment.getFirst() == 161) {
                    List<FaceReceiveInfo> receiveInfoList = ((Face3Attachment) customAttachment).getFaceReceiveInfos();
                    // Messages without receive infos are skipped; only the first entry decides
                    // whether a delayed message is queued.
                    if (CollectionUtils.isEmpty(receiveInfoList)) continue;
                    FaceReceiveInfo face = receiveInfoList.get(0);
                    FaceInfo info = findFaceInfoById(face.getFaceId());
                    if (info != null) {
                        // 延时3秒后处理
                        Handler mHandler = new TimerHandler(this);
                        final Message message = Message.obtain();
                        // Same choice as in onSendRoomMessageSuccess: SHOW_PUBLIC_SCREEN only when
                        // result indexes are present.
                        message.what = face.getResultIndexes() != null && face.getResultIndexes().size() > 0 ?
                                TimerHandler.SHOW_PUBLIC_SCREEN : TimerHandler.SHOW_NONE;
                        message.obj = chatRoomMessage;
                        mHandler.sendMessageDelayed(message, 3000);
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveOnlineFaceJson(String receiveJson) {
        String jsonString = receiveJson;
        // Empty server text is replaced by the asset text before decrypting.
        if (StringUtil.isEmpty(jsonString)) {
            jsonString = loadAssetsText(FileName);
        }
        if (!facesRootDir.exists()) {
            facesRootDir.mkdirs();
        }

        FaceListInfo faceListInfo = null;
        try {
            // Decrypted once here, then parsed with Gson; on failure the asset text is decrypted
            // and parsed as a second attempt.
            String decryptedJson = DesCipher.decryptWithDefaultKey(jsonString);
            faceListInfo = new com.google.gson.Gson().fromJson(decryptedJson, FaceListInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == faceListInfo) {
            try {
                jsonString = loadAssetsText(FileName);
                String decryptedJson = DesCipher.decryptWithDefaultKey(jsonString);
                faceListInfo = new com.google.gson.Gson().fromJson(decryptedJson, FaceListInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onlineFacesList = faceListInfo;
        // Saves the still-encrypted text that was used last, which is the asset text when the
        // fallback ran.
        DemoCache.save3FaceList(jsonString);
        // 本地的表情json版本是否落后服务器
        boolean localPacketObsolete = offlineFaceList != null && offlineFaceList.getVersion() < onlineFacesList.getVersion();
        if (localPacketObsolete || !hasFacesZipPacket(onlineFacesList.getZipMd5())) {
            // 需要更新zip包。里面同时检查过期也是没有的情况
            getOnlineFaceZipFile();
        } else {
            // 判断当前版本有没有解过压，有则装入路径，没有则解压zip包
			File fileDirectoryPath = new File(facesRootDir.getAbsolutePath() + "/" + onlineFacesList.getVersion());
			// Reuses a non-empty folder for this version, or unpacks the zip already on disk.
			if (fileDirectoryPath.exists() && fileDirectoryPath.list().length > 0) {
				setPicRootDirectoryIntoFaceInfo(onlineFacesList);
			} else {
				unzipFaceZipFile(onlineFacesList);
			}
        }
    }

    @Override
    public void sendFace(FaceInfo info) {
        // Silently does nothing without a network, without a current room or with a null face.
        if (!usable())
            return;

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        if (info == null) {
            return;
        }


        UserInfo currentUser = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        List<FaceReceiveInfo> receiveInfos = new ArrayList<>();
        FaceReceiveInfo receiveInfo = new FaceReceiveInfo();
        receiveInfo.setNick(currentUser.getNick());
        receiveInfo.setFaceId(info.getId());
        receiveInfo.setUid(currentUser.getUid());
        // Result indexes are drawn here by the sender and carried in the message; the receive
        // paths only read them.
        if (info.getResultCount() > 0) {
            receiveInfo.setResultIndexes(generateRandomNumber(info.getResultCount(), info));
        }
        receiveInfos.add(receiveInfo);
        // The receive paths match on the first value, 161.
        Face3Attachment face3Attachment = new Face3Attachment(161, 162);
        face3Attachment.setUid(currentUser.getUid());
        face3Attachment.setCharmLevel(currentUser.getCharmLevel());
        face3Attachment.setExperLevel(currentUser.getExperLevel());
        face3Attachment.setFaceReceiveInfos(receiveInfos);

        final ChatRoomMessage message = new ChatRoomMessage();
        // The room id is turned into a string by concatenating it with an empty string.
        message.setRoom_id(roomInfo.getRoomId() + "");
        message.setAttachment(face3Attachment);

        ReUsedSocketManager.get().sendCustomMessage(
                roomInfo.getRoomId() + "",
                message,
                new IMProCallBack() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onSuccessPro(IMReportBean roomInfoReportBean) {
                        // Only errno 0 triggers the local delayed handling; onError shows the
                        // server's message as a toast.
                        if (roomInfoReportBean.getReportData().errno == 0) {
                            onSendRoomMessageSuccess(message);
                        }
                    }
                });
    }

    private void unzipFaceZipFile(FaceListInfo faceListInfo) {
        try {
            // Stops when the zip is missing, when there is no list or when the file's MD5 differs
            // from the list's.
            if (!facesZipPath.exists() || faceListInfo == null || !faceListInfo.getZipMd5().equalsIgnoreCase(HashUtils.getFileMd5(facesZipPath))) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();

        try {
            ZipInputStream inZip = new ZipInputStream(new FileInputStream(facesZipPath));
            BufferedInputStream bufferedStream = new BufferedInputStream(inZip);
            ZipEntry zipEntry = null;
            // Every entry is resolved against the version folder, for example the root path
            // followed by "/5".
            String version = facesRootDir.getAbsolutePath() + "/" + faceListInfo.getVersion();
            while (null != (zipEntry = inZip.getNextEntry())) {
                if (zipEntry.isDirectory()) {// 目录
                    File newFile = new File(version, zipEntry.getName());
                    String canonicalPath = newFile.getCanonicalPath();
                    try {
                        // Any entry that resolves outside the version folder ends the whole
                        // extraction, which skips path setup and notification.
                        ensureZipPathSafety(newFile, version);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // 有同名文件删文件建目录
                    if (canonicalPath.startsWith(version) && newFile.exists() && newFile.isFile() && newFile.delete()) {
                        newFile.mkdirs();
                    }
                    continue;
                }
                // 如果指定文件的目录不存在,则创建之.
                File picFile = new File(version, zipEntry.getName());
                try {
                    ensureZipPathSafety(picFile, version);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                boolean createOK = true;
                // A missing file gets its parent folders created. An existing non-empty file is
                // left alone, so a second run over a partly unpacked folder writes only missing or
                // empty files.
                if (!picFile.exists()) {
                    File dir = new File(picFile.getParent());
                    dir.mkdirs();
                } else if (picFile.exists() && picFile.isFile() && picFile.length() > 0) {
                    createOK = false;
                }

                if (createOK) {
                    FileOutputStream outputStream = new FileOutputStream(picFile);
                    BufferedOutputStream outBuffer = new BufferedOutputStream(outputStream);

                    int b;
                    // Copies the current entry byte by byte until the end of that entry.
                    while ((b = bufferedStream.read()) != -1) {
                        outBuffer.write(b);
                    }
                    outBuffer.close();
                    outputStream.close();
                }
            }
            bufferedStream.close();
            inZip.close();

        } catch (Exception e) {
        }
        long end = System.currentTimeMillis();
        // Reached after the loop ends or after any exception in the block above, so face paths are
        // set and clients notified in both cases.
        setPicRootDirectoryIntoFaceInfo(faceListInfo);

        notifyClients(IFace3ServiceClient.class, "onUnzip3Success");
    }

    /**
     * 将表情文件夹的父目录装入json
     */
    private void setPicRootDirectoryIntoFaceInfo(FaceListInfo faceListInfo) {
        if (faceListInfo != null && facesRootDir != null) {
			File picDirectory = null;
			// Looks for the unpacked folder of this list's version; if it does not exist, the face
			// paths stay as they are.
			String fileDirectoryPath = facesRootDir.getAbsolutePath() + "/" + faceListInfo.getVersion();
			File fileDirectory = new File(fileDirectoryPath);
			if (!fileDirectory.exists()) {
				// 解压失败啊!
				return;
			}

			File[] files = fileDirectory.listFiles();
            // One non-empty child means the zip wraps everything in a single top folder, which
            // becomes the picture folder. More than one child means the version folder itself
            // holds the pictures. Any other case falls back to a "face" subfolder.
            if (files.length == 1 && files[0].list().length > 0) {
                // 一个目录下面只有一个目录
                picDirectory = files[0];
            } else if (files.length > 1) {
                // 一个目录下面有一个以上目录
                picDirectory = fileDirectory;
            }

            if (picDirectory == null) {
                picDirectory = new File(facesRootDir.getAbsolutePath() + "/" + faceListInfo.getVersion() + "/" + "face");
            }

            // The same folder path is written into every face in the list.
            for (int index = 0; index < faceListInfo.getFaces().size(); index++) {
                faceListInfo.getFaces().get(index).setPicturesRootDirectory(picDirectory.getAbsolutePath());
            }
        }
    }
}
