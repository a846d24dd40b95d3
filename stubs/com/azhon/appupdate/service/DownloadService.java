/*
 * Stand-in for AppUpdate's DownloadService: downloads DownloadManager's apkUrl into
 * downloadPath/apkName, then opens the package installer on it through the FileProvider.
 */
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.Constant;
import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.manager.HttpDownloadManager;

import java.io.File;

public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Unlike the library's service, this posts no progress notification and ignores smallIcon
        // and apkMD5; a failed download is only logged.
        DownloadManager manager = DownloadManager.manager;
        HttpDownloadManager http = manager.httpManager != null ? manager.httpManager : new HttpDownloadManager();
        File apk = new File(manager.downloadPath, manager.apkName);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                http.download(manager.apkUrl, apk);
                main.post(() -> install(this, apk));
            } catch (Exception e) {
                Log.e("AppUpdate.DownloadService", "download failed", e);
            }
            main.post(() -> stopSelf(startId));
        }).start();
        return START_NOT_STICKY;
    }

    private static void install(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, Constant.AUTHORITIES, apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
