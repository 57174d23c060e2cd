/*
 * Each init() call fetches the init data. The data's JSON is cached in shared preferences for the
 * next start, each face package goes to its face service, and the splash pictures are downloaded
 * into files/splash on a background thread. The singleton holds one OkHttpClient that every
 * download reuses. getCacheInitInfo() and picFile() read the results later, and both return null
 * until data has been stored or a picture saved.
 */
package com.torsabex.initial;

import android.content.Context;

import com.google.gson.Gson;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.UriProvider;
import com.torsabex.room.face.IFace3Service;
import com.torsabex.room.face.IFaceService;
import com.torsabex.room.face.IFaceVipService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import app.device.CommonParams;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What /client/init hands out at start: the splash pages (kept for the next start, their pictures
 * saved beside them) and the face packages, handed to the face services.
 */
public class InitModel {

    private static final String TAG = "InitModel";
    private static final String PREFS = "init_info";
    private static final String KEY_INFO = "info";
    /**
     * Eager singleton, created when the class loads.
     */
    private static final InitModel INSTANCE = new InitModel();

    /**
     * One client is shared by all downloads, so OkHttp can pool connections across them.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static InitModel get() {
        return INSTANCE;
    }

    private static Context context() {
        return BasicConfig.INSTANCE.getAppContext();
    }

    public void init() {
        RxNetClient.getInstance().request(UriProvider.getInit(), CommonParams.getDefaultParams(), new RxNetClient.ResponseCallback<ServiceResult<InitInfo>>() {
            @Override
            public void onResponse(ServiceResult<InitInfo> response) {
                // A null, failed or empty response returns early, leaving the earlier cache and
                // pictures in place.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    return;
                }
                InitInfo info = response.getData();
                // The whole InitInfo is stored as JSON under a single key. apply() writes in the
                // background, so the callback does not wait on disk.
                context().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_INFO, new Gson().toJson(info)).apply();
                // Faces are handed over first. savePictures returns at once because its downloads
                // run on their own thread.
                handFaces(info);
                savePictures(info);
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "init: " + e.getMessage());
            }
        });
    }

    /**
     * Each of the three face packages is optional; a missing one leaves its service untouched.
     */
    private static void handFaces(InitInfo info) {
        if (info.getFaceJson() != null) {
            ServiceManager.getService(IFaceService.class).onReceiveOnlineFaceJson(info.getFaceJson().getJson());
        }
        if (info.getVipFaceJson() != null) {
            ServiceManager.getService(IFaceVipService.class).onReceiveOnlineFaceJson(info.getVipFaceJson().getJson());
        }
        if (info.getFaceJson3() != null) {
            ServiceManager.getService(IFace3Service.class).onReceiveOnlineFaceJson(info.getFaceJson3().getJson());
        }
    }

    /** The splash data of the last start, or null. */
    public InitInfo getCacheInitInfo() {
        // Null when nothing has been cached yet. Otherwise Gson rebuilds the object from the last
        // stored JSON.
        String json = context().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_INFO, null);
        return json == null ? null : new Gson().fromJson(json, InitInfo.class);
    }

    /**
     * The saved picture of a splash page: its index ("0", "1" ...), "zx" for the user of an
     * animated page, "cp0" / "cp1" for the pair of a couple page. Null until it is saved.
     */
    public File picFile(String name) {
        // Returns the file only if it exists. Downloads are written to a .part file and renamed
        // afterwards, so a half-written picture never has this name.
        File file = new File(pictureDir(), name);
        return file.exists() ? file : null;
    }

    private static File pictureDir() {
        // mkdirs runs on every call so the folder exists before any download or lookup. Its result
        // is ignored, because it also returns false when the folder already exists.
        File dir = new File(context().getFilesDir(), "splash");
        dir.mkdirs();
        return dir;
    }

    private void savePictures(InitInfo info) {
        // LinkedHashMap keeps the download order: each page's picture, then its users' avatars. A
        // repeated key replaces the earlier value, so with two animated pages "zx" holds the later
        // page's avatar. For example, pages [type 1 with user A, type 2 with users B and C] give
        // 0, zx=A, 1, cp0=B, cp1=C.
        final Map<String, String> pictures = new LinkedHashMap<>();
        SplashItemBean[] items = info.getStartPicList();
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                SplashItemBean item = items[i];
                // The page picture is stored under its list index as a string; for example, the
                // third page is "2".
                pictures.put(String.valueOf(i), item.getPic());
                SplashUserInfo[] users = item.getUserList();
                // Saves only the first user of a view-type-1 page and the first two users of a
                // view-type-2 page. Other view types save just the page picture.
                if (users != null && users.length > 0 && users[0] != null) {
                    if (item.getViewType() == 1) {
                        pictures.put("zx", users[0].getAvatar());
                    } else if (item.getViewType() == 2) {
                        pictures.put("cp0", users[0].getAvatar());
                        if (users.length > 1 && users[1] != null) {
                            pictures.put("cp1", users[1].getAvatar());
                        }
                    }
                }
            }
        }
        // Downloads run one after another on a single new thread named TAG, so the blocking
        // network calls stay off the response callback.
        new Thread(() -> {
            for (Map.Entry<String, String> entry : pictures.entrySet()) {
                download(entry.getValue(), new File(pictureDir(), entry.getKey()));
            }
        }, TAG).start();
    }

    private void download(String url, File file) {
        // A null or empty URL is skipped, and any file saved earlier under that name stays in
        // place.
        if (url == null || url.isEmpty()) {
            return;
        }
        // execute() blocks until the response arrives. try-with-resources closes the response on
        // every path, including the early return.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            // The .part sibling gets the bytes first and takes the final name only after the copy
            // loop ends.
            File part = new File(file.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            part.renameTo(file);
        } catch (Exception e) {
            LogUtil.warn(TAG, "picture " + url + ": " + e.getMessage());
        }
    }
}
