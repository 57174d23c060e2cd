/*
 * Keeps an in-memory set of downloaded file IDs, stored as string keys and backed by the cache
 * entry "DOWNLOAD_FILE_ID". isDownloaded answers from the static map, which is null until it is
 * set, so it reports false before any load. removeFileId reads the cache entry asynchronously,
 * makes it the static map, removes the ID and writes the map back.
 */
package download;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.renlabex.framework.util.cache.CacheCallback;
import com.renlabex.framework.util.cache.CacheClientFactory;
import com.renlabex.framework.util.util.log.AppLog;

public class DownloadFileCache {
    /**
     * Keys are file IDs passed through String.valueOf, so ID 42 is stored as "42"; values are
     * never read here.
     */
    private static LinkedTreeMap<String, String> downloadedFileIds;


    static LinkedTreeMap getDownloadedFileIds() {
        return downloadedFileIds;
    }

    static void setDownloadedFileIds(LinkedTreeMap downloadedFileIds) {
        DownloadFileCache.downloadedFileIds = downloadedFileIds;
    }

    /**
     * Check if the file has been downloaded, check whether the file exists in the cache
     *
     * @param fileDownLoadId file download ID
     */
    public static boolean isDownloaded(long fileDownLoadId) {
        // A null map means nothing has been loaded yet, which counts as not downloaded.
        if (downloadedFileIds != null) {
            return downloadedFileIds.containsKey(String.valueOf(fileDownLoadId));
        }

        return false;
    }


    /**
     * Remove file IDs from the cache
     */
    public static void removeFileId(Context context, long fileId) {
        if (context == null) {
            return;
        }

        CacheClientFactory.getInstance()
                .getAsync("DOWNLOAD_FILE_ID", new CacheCallback() {
                    @Override
                    public void onResult(Object downLoadIds) throws Exception {
                        try {
                            // A null or non-LinkedTreeMap value is replaced by an empty map, so
                            // the removal below always has a map to check.
                            if (downLoadIds != null && downLoadIds instanceof LinkedTreeMap) {
                                setDownloadedFileIds((LinkedTreeMap) downLoadIds);
                            } else {
                                setDownloadedFileIds(new LinkedTreeMap());
                            }
                        } catch (Exception e) {
                            AppLog.error("CacheClient", e.toString());
                            setDownloadedFileIds(new LinkedTreeMap());
                        }
                        // The cache is rewritten only when the ID was present, so removing an
                        // unknown ID leaves the stored entry untouched.
                        if (getDownloadedFileIds() != null && getDownloadedFileIds().containsKey(String.valueOf(fileId))) {
                            getDownloadedFileIds().remove(String.valueOf(fileId));
                            CacheClientFactory.getInstance()
                                    .put("DOWNLOAD_FILE_ID", getDownloadedFileIds());
                        }
                    }
                });

    }
}
