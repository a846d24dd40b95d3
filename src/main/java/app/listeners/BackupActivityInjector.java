/*
 * Runs Hilt injection once for an InjectableActivity when its context becomes available, using the
 * activity's generated component cast to ActivityInjector.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dorvalix.direct.ui.settings.BackupActivity;

public final class BackupActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public BackupActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // 只注入一次
        if (!activity.injected) {
            // The flag is set before inject() runs, so a later context callback skips injection
            // even if this one throws.
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            BackupActivity backupActivity = (BackupActivity) activity;
            injector.inject();
        }
    }
}
