package app.listeners;

import android.app.Application;
import android.view.View;

import androidx.preference.Preference;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.adapter.ActionClickListener;
import app.direct.task.BackupCloudCoroutine;
import app.floating.WebDavClient;
import app.lambda.Checks;
import app.dialog.DialogBuilder;
import app.support.CollectionUtils;
import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.vm.WebDavViewModel;
import permission.PermissionGrantedCallback;

/**
 * Index 0 uploads a backup to WebDAV when configured; other indexes ask before restoring a local
 * file. Grant results trigger a local backup.
 */
public final class BackupActionListener implements Preference.e, PermissionGrantedCallback {

    public final int action;
    public final BackupFragment fragment;

    public BackupActionListener(BackupFragment backupFragment, int i) {
        this.action = i;
        this.fragment = backupFragment;
    }

    @Override
    public final void onPermissionsGranted(boolean z, ArrayList list, ArrayList list2) {
        BackupFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        // Local backup runs only when z is true; the permission lists are not used.
        if (z) {
            int itemsCount = BackupFragment.ITEM_COUNT;
            fragment.getViewModel().backupToLocal();
        }
    }

    @Override
    public final void c(Preference preference) {
        // Only 0 is special; any other action value shows the restore dialog.
        switch (this.action) {
            case 0:
                BackupFragment fragment = this.fragment;
                int itemsCount = BackupFragment.ITEM_COUNT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(preference, "it");
                // Without a WebDAV setup nothing is uploaded; a snackbar asks for configuration
                // instead.
                if (WebDavClient.isConfigured()) {
                    final WebDavViewModel viewModel = fragment.getViewModel();
                    Application application = DirectApp.application;
                    viewModel.statusText.i(DirectApp.Companion.getInstance().getString(R.string.backing_up_to_cloud));
                    CollectionUtils.launch(CollectionUtils.getViewModelScope(viewModel), sc.h0_2.b, new BackupCloudCoroutine(viewModel, null), 2);
                } else {
                    View view = fragment.requireView();
                    int[] styleAttrs = Snackbar.c;
                    Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.please_config_webdav),
                            0);
                    snackbar.b(new ActionClickListener(6, fragment));
                    snackbar.show();
                }
                return;
            default:
                BackupFragment fragment2 = this.fragment;
                int itemsCount2 = BackupFragment.ITEM_COUNT;
                Checks.checkNotNullParameter(fragment2, "this$0");
                Checks.checkNotNullParameter(preference, "it");
                DialogBuilder dialogBuilder = new DialogBuilder(fragment2.requireActivity());
                DialogBuilder.title(dialogBuilder, R.string.note, null, 2);
                // Here the message is passed as a resolved string rather than a resource id.
                DialogBuilder.message(dialogBuilder, null, fragment2.getString(R.string.please_select_local_backup_file),
                        null, 5);
                // RestoreLocalListener is attached only to Confirm.
                DialogBuilder.positiveButton(dialogBuilder, R.string.Confirm, new RestoreLocalListener(fragment2), 2);
                dialogBuilder.show();
                return;
        }
    }

}
