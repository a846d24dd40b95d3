package app.ui.inject;

/**
 * HiltDirectActivity.d() returns this. Its onInjected runs at most once per activity instance.
 */
public interface InjectionCallback {
    void onInjected();
}
