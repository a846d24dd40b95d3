package app.ui.inject;

/**
 * HiltChooseAppActivity.generatedComponent() returns this. Its onChooseAppInjected runs at most
 * once per activity instance.
 */
public interface ChooseAppInjectionCallback {
    void onChooseAppInjected();
}
