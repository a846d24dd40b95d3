package app.listeners;

import dorvalix.direct.ui.settings.BackupActivity;

public final class BackupActivityInjector implements c.b_2 {

    public final InjectableActivity activity;

    public BackupActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The flag is set before inject() so a repeated call cannot inject twice. The cast throws
        // ClassCastException unless activity is a BackupActivity.
        InjectableActivity activity = this.activity;
        // 只注入一次
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.d();
            BackupActivity backupActivity = (BackupActivity) activity;
            injector.inject();
        }
    }
}
