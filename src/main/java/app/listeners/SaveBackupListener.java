package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import dorvalix.direct.ui.settings.BackupFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm of the local backup note: starts the local backup (behind the storage permission).
 */
public final class SaveBackupListener implements Function1<MaterialDialog, Unit> {

    public final BackupFragment fragment;

    public SaveBackupListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        fragment.startLocalBackup();
        return Unit.INSTANCE;
    }
}
