package app.ui.inject;

import dorvalix.direct.ui.DirectActivity;

/**
 * HiltDirectActivity's constructor registers this. a() injects that activity.
 */
public final class DirectActivityInjector implements c.b_2 {
    public final HiltDirectActivity activity;

    public DirectActivityInjector(HiltDirectActivity directActivity) {
        activity = directActivity;
    }

    @Override
    public final void a() {
        HiltDirectActivity directActivity = activity;

        // Inject only once per activity instance
        if (!directActivity.injected) {
            // Set before the callback runs, so a repeated a() skips injection even if the callback
            // threw.
            directActivity.injected = true;
            // d() must return an InjectionCallback, or this cast throws ClassCastException.
            InjectionCallback injectionCallback =
                    (InjectionCallback) directActivity.d();
            DirectActivity castActivity = (DirectActivity) directActivity;
            injectionCallback.onInjected();
        }
    }
}
