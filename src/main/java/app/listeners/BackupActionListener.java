/*
 * Handles two kinds of callback for the backup settings screen through one BackupFragment:
 * preference clicks, and permission-request results. A preference click takes one of two branches,
 * picked by an integer action code. Code 0 starts a cloud backup when WebDAV is configured, and
 * otherwise shows a snackbar that offers configuration. Any other code shows a confirmation dialog
 * that leads to a local restore. A permission result starts a local backup only when every
 * permission was granted.
 */
package app.listeners;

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

public final class BackupActionListener implements Preference.OnPreferenceClickListener, RequestCallback {

    /**
     * Only onPreferenceClick reads this value. 0 means cloud backup, and every other value means
     * the local-restore dialog.
     */
    public final int action;
    public final BackupFragment fragment;

    public BackupActionListener(BackupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Called with the outcome of a permission request. The granted and denied lists are ignored,
     * and only the allGranted flag decides whether the local backup runs.
     */
    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        BackupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (allGranted) {
            fragment.getViewModel().backupToLocal();
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0:
                BackupFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                if (WebDavClient.isConfigured()) {
                    final WebDavViewModel viewModel = fragment.getViewModel();
                    // The status text is set before the launch, so the screen shows progress while
                    // the coroutine runs on the IO dispatcher. The job lives in the view model's
                    // scope, so it is cancelled when the view model is cleared.
                    viewModel.statusText.setValue(DirectApp.Companion.getApp().getString(R.string.backing_up_to_cloud));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BackupCloudCoroutine(viewModel));
                } else {
                    // requireView throws if the fragment has no view, so this branch assumes the
                    // screen is still shown.
                    View view = fragment.requireView();
                    Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.please_config_webdav),
                            Snackbar.LENGTH_LONG);
                    snackbar.setAction(R.string.config_webdav, new ActionClickListener(6, fragment));
                    snackbar.show();
                }
                // Both branches return true, so the click always counts as handled.
                return true;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                MaterialDialog dialog = new MaterialDialog(this.fragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(R.string.note, null);
                dialog.message(null, this.fragment.getString(R.string.please_select_local_backup_file),
                        null);
                // Nothing is restored unless the user presses Confirm. RestoreLocalListener is
                // given the fragment it acts on.
                dialog.positiveButton(R.string.Confirm, null, new RestoreLocalListener(this.fragment));
                dialog.show();
                return true;
        }
    }

}
