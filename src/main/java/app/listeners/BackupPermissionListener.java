package app.listeners;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import dorvalix.direct.R;
import dorvalix.direct.ui.settings.BackupFragment;

/**
 * Index 0 starts a local backup at once; any other index asks for confirmation first. Also handles
 * permissions the user refused.
 */
public final class BackupPermissionListener implements Preference.OnPreferenceClickListener, ForwardToSettingsCallback {

    public final int action;
    public final BackupFragment fragment;

    public BackupPermissionListener(BackupFragment backupFragment, int i) {
        this.action = i;
        this.fragment = backupFragment;
    }

    @Override
    public final void onForwardToSettings(ForwardScope scope, List<String> list) {
        BackupFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String string = fragment.getString(R.string.never_ask_note);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.never_ask_note)");
        String string1 = fragment.getString(R.string.go_to_setting);
        Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.go_to_setting)");
        // The third text labels the dismiss choice; the denied list is forwarded unchanged.
        scope.showForwardToSettingsDialog(list, string, string1, fragment.getString(R.string.suan_le));
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Only 0 is special; any other action value shows the dialog.
        switch (this.action) {
            case 0:
                BackupFragment fragment = this.fragment;
                int itemsCount = BackupFragment.ITEM_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                fragment.startLocalBackup();
                return true;
            default:
                BackupFragment fragment2 = this.fragment;
                int itemsCount2 = BackupFragment.ITEM_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                MaterialDialog dialogBuilder = new MaterialDialog(fragment2.requireActivity(), MaterialDialog.getDEFAULT_BEHAVIOR());
                dialogBuilder.title(R.string.note, null);
                dialogBuilder.message(R.string.backup_save_note, null, null);
                // SaveBackupListener is attached only to Confirm, so no save starts from here
                // otherwise.
                dialogBuilder.positiveButton(R.string.Confirm, null, new SaveBackupListener(fragment2));
                dialogBuilder.show();
                return true;
        }
    }

}
