package app.listeners;

import androidx.lifecycle.m0_2;

import app.model.base.BaseRecord;

public abstract class InjectableActivity extends BaseRecord implements qb.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // The one-time injector is registered at construction, so every subclass gets it.
        D(new BackupActivityInjector(this));
    }

    @Override
    public final Object d() {
        // This is double-checked locking. The volatile field makes the instance built under the
        // lock visible to threads that skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final m0_2.b_2 f() {
        return ob.a_2.a(this, super.f());
    }
}
