/*
 * Stand-in for AppUpdate's UpdateDialog: states the new version's description and starts the
 * download on confirmation.
 */
package com.azhon.appupdate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.azhon.appupdate.manager.DownloadManager;
import com.azhon.appupdate.service.DownloadService;

public class UpdateDialog {
    private final AlertDialog dialog;

    public UpdateDialog(Context context) {
        // The library's dialog uses its own layout; here a plain AlertDialog shows only
        // apkDescription.
        dialog = new AlertDialog.Builder(context)
                .setMessage(DownloadManager.manager.apkDescription)
                .setPositiveButton(android.R.string.ok,
                        (d, which) -> context.startService(new Intent(context, DownloadService.class)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
