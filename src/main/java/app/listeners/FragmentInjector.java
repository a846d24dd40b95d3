/*
 * Declares the injection entry point that fills a BackupFragment's dependencies.
 */
package app.listeners;

import dorvalix.direct.ui.settings.BackupFragment;

public interface FragmentInjector {
    void inject(BackupFragment fragment);
}
