package app.listeners;

import androidx.preference.Preference;

import java.util.ArrayList;

import app.dialog.DialogBuilder;
import app.lambda.Checks;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.BackupFragment;
import permission.PermissionDeniedCallback;
import permission.scope.PermissionScope;

/**
 * Index 0 starts a local backup at once; any other index asks for confirmation first. Also handles
 * permissions the user refused.
 */
public final class BackupPermissionListener implements Preference.e, PermissionDeniedCallback {

    public final int action;
    public final BackupFragment fragment;

    public BackupPermissionListener(BackupFragment backupFragment, int i) {
        this.action = i;
        this.fragment = backupFragment;
    }

    @Override
    public final void onPermissionsDenied(PermissionScope scope, ArrayList list) {
        BackupFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(scope, "scope");
        String string = fragment.getString(R.string.never_ask_note);
        Checks.checkNotNullExpressionValue(string, "getString(R.string.never_ask_note)");
        String string1 = fragment.getString(R.string.go_to_setting);
        Checks.checkNotNullExpressionValue(string1, "getString(R.string.go_to_setting)");
        // The third text labels the dismiss choice; the denied list is forwarded unchanged.
        scope.showForwardToSettingsDialog(string, string1, fragment.getString(R.string.suan_le), list);
    }

    @Override
    public final void c(Preference preference) {
        // Only 0 is special; any other action value shows the dialog.
        switch (this.action) {
            case 0:
                BackupFragment fragment = this.fragment;
                int itemsCount = BackupFragment.ITEM_COUNT;
                Checks.checkNotNullParameter(fragment, "this$0");
                Checks.checkNotNullParameter(preference, "it");
                fragment.startLocalBackup();
                return;
            default:
                BackupFragment fragment2 = this.fragment;
                int itemsCount2 = BackupFragment.ITEM_COUNT;
                Checks.checkNotNullParameter(fragment2, "this$0");
                Checks.checkNotNullParameter(preference, "it");
                DialogBuilder dialogBuilder = new DialogBuilder(fragment2.requireActivity());
                DialogBuilder.title(dialogBuilder, R.string.note, null, 2);
                DialogBuilder.message(dialogBuilder, R.string.backup_save_note, null, null, 6);
                // SaveBackupListener is attached only to Confirm, so no save starts from here
                // otherwise.
                DialogBuilder.positiveButton(dialogBuilder, R.string.Confirm, new SaveBackupListener(fragment2), 2);
                dialogBuilder.show();
                return;
        }
    }

}
