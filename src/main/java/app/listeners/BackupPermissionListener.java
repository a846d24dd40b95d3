/*
 * Handles backup-screen preference clicks, chosen by an integer action code, and the permission
 * library's forward-to-settings callback. Action 0 hands the local backup straight to the
 * fragment. Any other code shows a note dialog whose confirm button passes control to
 * SaveBackupListener. The forward callback offers to open system settings for permissions the
 * library can no longer request directly.
 */
package app.listeners;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.BackupFragment;

public final class BackupPermissionListener implements Preference.OnPreferenceClickListener, ForwardToSettingsCallback {

    /**
     * 0 starts a local backup at once, and every other value takes the dialog branch.
     */
    public final int action;
    public final BackupFragment fragment;

    public BackupPermissionListener(BackupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Builds the settings-forwarding dialog for the denied permissions from three fragment
     * strings.
     */
    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        BackupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String message = fragment.getString(R.string.never_ask_note);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.never_ask_note)");
        String positiveText = fragment.getString(R.string.go_to_setting);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.go_to_setting)");
        // The dialog lists the denied permissions and has a button that goes to settings and one
        // that declines.
        scope.showForwardToSettingsDialog(deniedList, message, positiveText, fragment.getString(R.string.suan_le));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0:
                BackupFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // The whole local backup is delegated to the fragment; this branch runs no checks
                // of its own.
                fragment.startLocalBackup();
                return true;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                MaterialDialog dialog = new MaterialDialog(this.fragment.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(R.string.note, null);
                dialog.message(R.string.backup_save_note, null, null);
                // Saving proceeds only through the Confirm button; closing the dialog any other
                // way ends the flow.
                dialog.positiveButton(R.string.Confirm, null, new SaveBackupListener(this.fragment));
                dialog.show();
                return true;
        }
    }

}
