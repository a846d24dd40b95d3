package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import dorvalix.direct.ui.settings.BackupFragment;

public abstract class InjectablePreferenceFragment extends androidx.preference.b_2 implements qb.b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public boolean keepContextWhenDetached;
    /**
     * This field is volatile for the double-checked lazy creation in d().
     */
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Both attach callbacks share this flag, so whichever runs first injects and the other skips.
     */
    public boolean injected = false;

    @Override
    public final m0_2.b_2 f() {
        return ob.a_2.b(this, super.f());
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) d();
            // The cast throws ClassCastException unless this fragment is a BackupFragment.
            BackupFragment fragment = (BackupFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater J = super.J(bundle);
        // The inflater is cloned with the wrapper so that views inflated by this fragment see the
        // wrapper context.
        return J.cloneInContext(new ViewComponentManager$FragmentContextWrapper(J, this));
    }

    @Override
    public final Context j() {
        // Once the base context is gone this returns null, unless keepContextWhenDetached was
        // recorded as true when the wrapper was built.
        if (super.j() == null && !this.keepContextWhenDetached) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    /**
     * The wrapper is built only once. Later calls keep the first base context, and C(Activity)
     * compares against it.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context j = super.j();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(j, this);
            this.keepContextWhenDetached = mb.a_2.a(super.j());
        }
    }

    @Override
    public final void C(Activity activity) {
        boolean z = true;
        R = true;
        Context context = this.componentContext;
        if (context != null) {
            Context context2 = context;
            // 找到包装链最底层的 Activity
            while (true) {
                if (!(context2 instanceof ContextWrapper) || (context2 instanceof Activity)) {
                    break;
                }
                context2 = ((ContextWrapper) context2).getBaseContext();
            }
            // This is an identity comparison. z stays true on the first attach, when no wrapper
            // exists yet.
            if (context2 != activity) {
                z = false;
            }
        }
        a6.w_2.B(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) d();
            BackupFragment fragment = (BackupFragment) this;
            injector.inject();
        }
    }
}
