package app.ui.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * HiltChooseAppActivity's constructor registers this. onContextAvailable() injects that activity.
 */
public final class ChooseAppInjector implements OnContextAvailableListener {
    public final HiltChooseAppActivity activity;

    public ChooseAppInjector(HiltChooseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once per activity instance
        if (!activity.injected) {
            // Set before the callback runs, so a repeated call skips injection even if the callback
            // threw.
            activity.injected = true;
            // generatedComponent() must return a ChooseAppInjectionCallback, or this cast throws
            // ClassCastException.
            ChooseAppInjectionCallback injectionCallback =
                    (ChooseAppInjectionCallback) activity.generatedComponent();
            injectionCallback.onChooseAppInjected();
        }
    }
}
