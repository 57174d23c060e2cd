/*
 * Reacts to download-manager broadcasts: when a download completes and DownloadFileCache reports
 * its id, an APK result is opened with an ACTION_VIEW intent, and the id is then removed from the
 * cache.
 */
package com.renlabex.framework.util.util.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlabex.framework.util.util.log.AppLog;

import download.DownloadFileCache;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.info(this, "DM onReceive: %s", intent);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            // The receiver acts only on ids that DownloadFileCache reports; any other id returns
            // without touching the cache.
            if (!DownloadFileCache.isDownloaded(completeId)) {
                return;
            }
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if ("application/vnd.android.package-archive".equalsIgnoreCase(downloadManager.getMimeTypeForDownloadedFile(completeId))) {
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // A receiver's context is not an activity, so starting an activity from it needs a
                // new task.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setDataAndType(downloadManager.getUriForDownloadedFile(completeId), downloadManager.getMimeTypeForDownloadedFile(completeId));
                context.startActivity(installIntent);
            }
            // Reached for any reported id, APK or not, so the id is removed after the mime check
            // either way.
            DownloadFileCache.removeFileId(context, completeId);
        } else {
            intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        }
    }
}
