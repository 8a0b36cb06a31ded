/*
 * Reacts to the download manager's completion broadcast for downloads whose ids are tracked in
 * DownloadIdCache. When a completed download is a package archive, its URI and type are handed to
 * a view activity. The id is then removed from the cache whatever the file type was.
 */
package com.dratavan.xchat_android_library.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratavan.xchat_android_library.utils.log.LogUtils2;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.debug(this, "DM onReceive: %s", intent);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // A missing id extra becomes -1, which is only acted on if "-1" is tracked.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completions of untracked downloads are ignored and leave the cache unchanged.
            if (!DownloadIdCache.isDownloaded(downloadId)) {
                return;
            }

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);

            if ("application/vnd.android.package-archive".equalsIgnoreCase(mimeType)) {
                Intent it = new Intent(Intent.ACTION_VIEW);
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.setDataAndType(
                        downloadManager.getUriForDownloadedFile(downloadId),
                        downloadManager.getMimeTypeForDownloadedFile(downloadId));
                context.startActivity(it);
            }

            // Removing the id once the download is handled means a later completion broadcast for
            // the same id is ignored.
            DownloadIdCache.removeDownloadId(context, downloadId);
        } else {
            intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        }
    }
}
