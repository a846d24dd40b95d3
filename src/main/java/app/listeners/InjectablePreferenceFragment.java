/*
 * Base preference fragment that gives Hilt injection to a BackupFragment subclass. Each onAttach
 * overload builds a component-aware context wrapper once and then injects once through the lazily
 * created fragment component, cast to FragmentInjector. getContext and the layout inflater hand
 * out that wrapper instead of the plain context. The Activity overload also checks that a
 * re-attach uses the same activity as the existing wrapper.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dorvalix.direct.ui.settings.BackupFragment;

public abstract class InjectablePreferenceFragment extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the base context; it stays null until the first ensureContextWrapper
     * call.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the fragment is detached instead of
     * null.
     */
    public boolean keepContextWhenDetached;
    /**
     * This field is volatile for the double-checked lazy creation in generatedComponent().
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens at most once per instance even if
     * both run.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // This cast throws ClassCastException for any subclass that is not a BackupFragment.
            BackupFragment fragment = (BackupFragment) this;
            injector.inject(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the component context, so views inflated for this fragment see
        // the Hilt wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached (base context null) and the flag is off, this returns null
        // like a plain fragment; otherwise it returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.keepContextWhenDetached) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is built only once. Later calls keep the first base context, and
     * onAttach(Activity) compares against it.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Reads the flag from the same base context that the wrapper was just built from.
            this.keepContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        Context context = this.componentContext;
        if (context != null) {
            Context unwrapped = context;
            // 找到包装链最底层的 Activity
            while (true) {
                // Stops at the first Activity or at a context that is not a wrapper; for example,
                // a wrapper around a theme wrapper around an Activity yields that Activity.
                if (!(unwrapped instanceof ContextWrapper) || (unwrapped instanceof Activity)) {
                    break;
                }
                unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
            }
            // This is an identity comparison. sameActivity stays true on the first attach, when no
            // wrapper exists yet.
            if (unwrapped != activity) {
                sameActivity = false;
            }
        }
        // Fails with this message when the unwrapped activity differs from the one now attaching,
        // for example when a fragment instance outlives its activity and is attached to a new one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            BackupFragment fragment = (BackupFragment) this;
            injector.inject(fragment);
        }
    }
}
