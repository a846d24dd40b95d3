package app.listeners;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.adapter.ActionClickListener;
import app.direct.task.BackupCloudCoroutine;
import app.floating.WebDavClient;
import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.DirectApp;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.BackupFragment;
import dorvalix.direct.vm.WebDavViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * Index 0 uploads a backup to WebDAV when configured; other indexes ask before restoring a local
 * file. Grant results trigger a local backup.
 */
public final class BackupActionListener implements Preference.OnPreferenceClickListener, RequestCallback {

    public final int action;
    public final BackupFragment fragment;

    public BackupActionListener(BackupFragment backupFragment, int i) {
        this.action = i;
        this.fragment = backupFragment;
    }

    @Override
    public final void onResult(boolean z, List<String> list, List<String> list2) {
        BackupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Local backup runs only when z is true; the permission lists are not used.
        if (z) {
            int itemsCount = BackupFragment.ITEM_COUNT;
            fragment.getViewModel().backupToLocal();
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Only 0 is special; any other action value shows the restore dialog.
        switch (this.action) {
            case 0:
                BackupFragment fragment = this.fragment;
                int itemsCount = BackupFragment.ITEM_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // Without a WebDAV setup nothing is uploaded; a snackbar asks for configuration
                // instead.
                if (WebDavClient.isConfigured()) {
                    final WebDavViewModel viewModel = fragment.getViewModel();
                    Application application = DirectApp.Companion.getApp();
                    viewModel.statusText.setValue(DirectApp.Companion.getApp().getString(R.string.backing_up_to_cloud));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BackupCloudCoroutine(viewModel));
                } else {
                    View view = fragment.requireView();
                    Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.please_config_webdav),
                            0);
                    snackbar.setAction(R.string.config_webdav, new ActionClickListener(6, fragment));
                    snackbar.show();
                }
                return true;
            default:
                BackupFragment fragment2 = this.fragment;
                int itemsCount2 = BackupFragment.ITEM_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                MaterialDialog dialogBuilder = new MaterialDialog(fragment2.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                dialogBuilder.title(R.string.note, null);
                // Here the message is passed as a resolved string rather than a resource id.
                dialogBuilder.message(null, fragment2.getString(R.string.please_select_local_backup_file),
                        null);
                // RestoreLocalListener is attached only to Confirm.
                dialogBuilder.positiveButton(R.string.Confirm, null, new RestoreLocalListener(fragment2));
                dialogBuilder.show();
                return true;
        }
    }

}
