/*
 * Stand-in for AppUpdate's (com.azhon:appupdate) DownloadManager, which the registry does not serve.
 * Only the members InstallUpdateCallback uses: the shared instance, the context it was started from,
 * and the download parameters that DownloadService reads.
 */
package com.azhon.appupdate.manager;

import android.content.Context;

import java.lang.ref.SoftReference;

public class DownloadManager {
    public static SoftReference<Context> context;
    public static DownloadManager manager;

    public String apkUrl = "";
    public String apkName = "";
    public String downloadPath;
    public int smallIcon = -1;
    public HttpDownloadManager httpManager;
    public int apkVersionCode = Integer.MIN_VALUE;
    public String apkDescription = "";
    public String apkMD5 = "";
}
