package app.ui.inject;

import dorvalix.direct.ui.ChooseAppActivity;

/**
 * HiltChooseAppActivity's constructor registers this. a() injects that activity.
 */
public final class ChooseAppInjector implements c.b_2 {
    public final HiltChooseAppActivity activity;

    public ChooseAppInjector(HiltChooseAppActivity directActivity) {
        activity = directActivity;
    }

    @Override
    public final void a() {
        HiltChooseAppActivity directActivity = activity;

        // Inject only once per activity instance
        if (!directActivity.injected) {
            // Set before the callback runs, so a repeated a() skips injection even if the callback
            // threw.
            directActivity.injected = true;
            // d() must return a ChooseAppInjectionCallback, or this cast throws
            // ClassCastException.
            ChooseAppInjectionCallback injectionCallback =
                    (ChooseAppInjectionCallback) directActivity.d();
            ChooseAppActivity chooseAppActivity = (ChooseAppActivity) directActivity;
            injectionCallback.onChooseAppInjected();
        }
    }
}
