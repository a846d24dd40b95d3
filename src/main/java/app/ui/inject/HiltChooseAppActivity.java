package app.ui.inject;

import androidx.lifecycle.m0_2;

import base.BaseRecord;
import qb.b_2;

public abstract class HiltChooseAppActivity extends BaseRecord implements b_2 {

    /**
     * Volatile, so the double-checked creation in d() publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();

    // Set once the injection has run
    public boolean injected = false;

    public HiltChooseAppActivity() {
        // Handed to D during construction, before any subclass constructor body runs.
        D(new ChooseAppInjector(this));
    }

    @Override
    public final Object d() {
        // The lock is taken only while the manager is still null. The second check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final m0_2.b_2 f() {
        return ob.a_2.a(this, super.f());
    }
}
