package dorvalix.direct

import android.app.Activity
import androidx.fragment.app.Fragment
import app.listeners.ActivityInjector
import app.listeners.FragmentInjector
import app.ui.inject.ChooseAppInjectionCallback
import app.ui.inject.InjectionCallback
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dorvalix.direct.ui.settings.BackupFragment

/*
 * Written by hand in place of the Hilt-generated component graph (no annotation processor runs in
 * this build): the application component hands out one retained component per activity, and that
 * builds the activity component which the activities' injectors call back.
 */

class DirectAppComponent : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { DirectRetainedComponent() }

    // No @DisableFragmentGetContextFix binding, as in an app that binds none.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}

class DirectRetainedComponent : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private val lifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private lateinit var activity: Activity
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = DirectActivityComponent(activity)
    }
}

/**
 * The activity component. The app's activities declare no @Inject members, so injection has
 * nothing to set; no @HiltViewModel exists, so view models come from the default factory.
 */
class DirectActivityComponent(val activity: Activity) : ActivityComponent, GeneratedComponent, InjectionCallback,
    DefaultViewModelFactories.ActivityEntryPoint, ActivityInjector, ChooseAppInjectionCallback,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    override fun onInjected() {
        // Hilt's generated injector sets the activity's @Inject members; it has none.
    }

    override fun onChooseAppInjected() {
        // ChooseAppActivity has no @Inject members either.
    }

    override fun inject() {
        // The same for BackupActivity (through InjectableActivity).
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = DirectFragmentComponent(fragment)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), null)
}

/** The fragment component of the injected fragments (BackupFragment); they have no @Inject members. */
class DirectFragmentComponent(val fragment: Fragment) : FragmentComponent, GeneratedComponent, FragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint {

    override fun inject(fragment: BackupFragment) {
        // Nothing to set: the fragments declare no @Inject members.
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), null)
}
