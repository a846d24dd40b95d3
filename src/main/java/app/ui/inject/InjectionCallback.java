package app.ui.inject;

/**
 * HiltDirectActivity.generatedComponent() returns this. Its onInjected runs at most once per activity instance.
 */
public interface InjectionCallback {
    void onInjected();
}
