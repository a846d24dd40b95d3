package app.ui.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dorvalix.direct.ui.DirectActivity;

/**
 * HiltDirectActivity's constructor registers this. a() injects that activity.
 */
public final class DirectActivityInjector implements OnContextAvailableListener {
    public final HiltDirectActivity activity;

    public DirectActivityInjector(HiltDirectActivity directActivity) {
        activity = directActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltDirectActivity directActivity = activity;

        // Inject only once per activity instance
        if (!directActivity.injected) {
            // Set before the callback runs, so a repeated a() skips injection even if the callback
            // threw.
            directActivity.injected = true;
            // d() must return an InjectionCallback, or this cast throws ClassCastException.
            InjectionCallback injectionCallback =
                    (InjectionCallback) directActivity.generatedComponent();
            DirectActivity castActivity = (DirectActivity) directActivity;
            injectionCallback.onInjected();
        }
    }
}
