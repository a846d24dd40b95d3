package app.ui.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dorvalix.direct.ui.ChooseAppActivity;

/**
 * HiltChooseAppActivity's constructor registers this. a() injects that activity.
 */
public final class ChooseAppInjector implements OnContextAvailableListener {
    public final HiltChooseAppActivity activity;

    public ChooseAppInjector(HiltChooseAppActivity directActivity) {
        activity = directActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltChooseAppActivity directActivity = activity;

        // Inject only once per activity instance
        if (!directActivity.injected) {
            // Set before the callback runs, so a repeated a() skips injection even if the callback
            // threw.
            directActivity.injected = true;
            // d() must return a ChooseAppInjectionCallback, or this cast throws
            // ClassCastException.
            ChooseAppInjectionCallback injectionCallback =
                    (ChooseAppInjectionCallback) directActivity.generatedComponent();
            ChooseAppActivity chooseAppActivity = (ChooseAppActivity) directActivity;
            injectionCallback.onChooseAppInjected();
        }
    }
}
