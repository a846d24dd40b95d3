package app.listeners;

/**
 * The activity component's injector for BackupActivity (Hilt's BackupActivity_GeneratedInjector).
 */
public interface ActivityInjector {
    void inject();
}
