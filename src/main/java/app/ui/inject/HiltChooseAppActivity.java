package app.ui.inject;

import androidx.lifecycle.ViewModelProvider;

import app.model.base.BaseHiltActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltChooseAppActivity extends BaseHiltActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    // Set once the injection has run
    public boolean injected = false;

    public HiltChooseAppActivity() {
        // Registered during construction, before any subclass constructor body runs.
        addOnContextAvailableListener(new ChooseAppInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null. The second check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
