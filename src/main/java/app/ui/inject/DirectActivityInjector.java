package app.ui.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * HiltDirectActivity's constructor registers this. onContextAvailable() injects that activity.
 */
public final class DirectActivityInjector implements OnContextAvailableListener {
    public final HiltDirectActivity activity;

    public DirectActivityInjector(HiltDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once per activity instance
        if (!activity.injected) {
            // Set before the callback runs, so a repeated call skips injection even if the callback
            // threw.
            activity.injected = true;
            // generatedComponent() must return an InjectionCallback, or this cast throws
            // ClassCastException.
            InjectionCallback injectionCallback =
                    (InjectionCallback) activity.generatedComponent();
            injectionCallback.onInjected();
        }
    }
}
