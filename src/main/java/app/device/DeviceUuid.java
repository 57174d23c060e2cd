/*
 * Produces a device identifier string that stays the same across calls. getDeviceId caches it in a
 * static field and first looks for it in a text file under the external cache directory. When that
 * file is missing or empty, it writes the value from getOrCreateUuid and reads it back.
 * getOrCreateUuid keeps the id in SharedPreferences, deriving it from ANDROID_ID, then from the
 * telephony device id, then from a random UUID. fileKey names the file and is set in resolveUuid
 * before any file access.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.StringUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.UUID;


public class DeviceUuid {
    /**
     * Set by resolveUuid to the package name plus "-UUID"; a package "a.b" gives the file name
     * "a.b-UUID.txt".
     */
    protected static String fileKey = "";
    private static String TAG = "DeviceUuidFactory";

    public static String getOrCreateUuid(Context mContext) {
        UUID uuid = null;
        // Holding the class lock means concurrent first calls read, compute and store one value in
        // prefs.
        synchronized (DeviceUuid.class) {
            final SharedPreferences prefs =mContext.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
            final String id = prefs.getString("device_id", null);

            if (id != null) {
                // Use the ids previously computed and stored in the prefs file
                uuid = UUID.fromString(id);

            } else {

                // Use the Android ID unless it's broken, in which case fallback on deviceId,
                // unless it's not available, then fallback on a random number which we store
                // to a prefs file
                try {
                    final String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // nameUUIDFromBytes makes a name-based UUID, so the same input always yields
                    // the same id. A null androidId makes getBytes throw, and the catch below
                    // leaves uuid null.
                    if (!"9774d56d682e549c".equals(androidId)) {
                        uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                    } else {
                        // getDeviceId can throw SecurityException without the phone permission;
                        // the catch then leaves uuid null and nothing is stored.
                        final String deviceId = ((TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                        uuid = deviceId!=null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                    }
                } catch (Exception e) {

                }

                // Write the value out to the prefs file
                if (uuid != null) {
                    // Stored only when a value was made, so a failed attempt is retried on the
                    // next call. commit writes synchronously before returning.
                    prefs.edit().putString("device_id", uuid.toString()).commit();
                }
            }

        }
        // An empty string tells callers that no id could be made.
        if(uuid==null){
            return "";
        }
        return uuid.toString();
    }
    /**
     * Holds one value for the whole process once resolved.
     */
    private static String cachedUuid;

    /**
     * A null result is not cached, so resolution is retried on the next call. An empty string is
     * cached but not returned; getOrCreateUuid supplies the id instead.
     */
    public static String getDeviceId(Context context) {
        if (cachedUuid == null) {
            cachedUuid = resolveUuid(context);
        }
        if (cachedUuid == null || cachedUuid.isEmpty()) {
            return getOrCreateUuid(context);
        }
        return cachedUuid;
    }

    private static String resolveUuid(Context context) {
        // Must be set before readUuidFile and writeUuidFile, which both build the file name from
        // it.
        fileKey = context.getPackageName() + "-" + "UUID";
        try {
            String uuid = readUuidFile(context);
            // The file holds the id that getOrCreateUuid keeps in prefs. It is written
            // once when missing or empty, then read back.
            if (uuid == null || uuid.isEmpty()) {
                // When external storage is unmounted, both reads return null. The null result goes
                // back to getDeviceId, which falls back to prefs.
                writeUuidFile(context);
                uuid = readUuidFile(context);
            }
            return uuid;
        } catch (IOException e) {
            LogUtil.debug(TAG, "getUUID exception msg:" + e.getMessage());
            return getOrCreateUuid(context);
        }
    }

    private static String readUuidFile(Context context) throws IOException {
        // Returns null for unmounted storage, but "" for a missing directory or file. resolveUuid
        // treats both as empty.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        String path = "";
        try {
            // getExternalCacheDir can return null; the resulting exception is swallowed and path
            // stays "".
            path = context.getExternalCacheDir().getAbsolutePath();
        } catch (Exception e) {
        }
        if (StringUtils2.isEmpty(path)) {
            return "";
        }
        File dir = new File(path, "CaChe");
        if (!dir.exists()) {
            dir.mkdir();
        }
        String cacheFileName = fileKey + ".txt";
        String cacheFilePath = new File(dir, cacheFileName).getPath();
        File cacheFile = new File(cacheFilePath);
        if (!cacheFile.exists()) {
            return "";
        }
        StringBuilder filesBuffer = null;
        BufferedReader br = null;
        try {
            FileReader fileReader = new FileReader(cacheFile);
            filesBuffer = new StringBuilder();
            br = new BufferedReader(fileReader);
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                // Lines are joined without separators, so the single-line id reads back exactly as
                // written.
                filesBuffer.append(line);
            }
        } catch (Exception e) {
            // If the FileReader cannot open the file, filesBuffer is still null and "" is
            // returned. A later read error returns whatever lines were read so far.
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        if (filesBuffer == null) {
            return "";
        }
        return filesBuffer.toString();
    }

    private static void writeUuidFile(Context context) throws IOException {

        // Written to the same external cache directory that readUuidFile reads from
        File cacheRoot = context.getExternalCacheDir();
        // With no external cache directory nothing is written, and the read that follows in
        // resolveUuid returns "".
        if (cacheRoot == null) {
            return;
        }
        String path = cacheRoot.getAbsolutePath();
        File dir = new File(path, "CaChe");
        if (!dir.exists()) {
            dir.mkdir();
        }
        String cacheFileName = fileKey + ".txt";
        String cacheFilePath = new File(dir, cacheFileName).getPath();
        File cacheFile = new File(cacheFilePath);
        if (!cacheFile.exists()) {
            cacheFile.createNewFile();
        }
        try {
            Writer fileWriter = new FileWriter(cacheFile);
            // Writes the prefs-backed id, so the file and prefs hold the same value.
            fileWriter.write(getOrCreateUuid(context));
            fileWriter.flush();
            fileWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String subscriberId = manager.getSubscriberId();
            // A null subscriber id, or any failure such as a missing permission, gives "".
            return subscriberId != null ? subscriberId : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
