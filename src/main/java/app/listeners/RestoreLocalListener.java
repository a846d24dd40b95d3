package app.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import dorvalix.direct.ui.settings.BackupFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm of the "select a local backup file" note: opens the document picker, whose result goes
 * to BackupListener.onActivityResult.
 */
public final class RestoreLocalListener implements Function1<MaterialDialog, Unit> {

    public final BackupFragment fragment;

    public RestoreLocalListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        fragment.pickBackupFile();
        return Unit.INSTANCE;
    }
}
