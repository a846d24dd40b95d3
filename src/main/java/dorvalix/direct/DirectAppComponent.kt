package dorvalix.direct

import android.app.Activity
import app.ui.inject.ChooseAppInjectionCallback
import app.ui.inject.InjectionCallback
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/*
 * Written by hand in place of the Hilt-generated component graph (no annotation processor runs in
 * this build): the application component hands out one retained component per activity, and that
 * builds the activity component which the activities' injectors call back.
 */

class DirectAppComponent : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { DirectRetainedComponent() }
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
    ChooseAppInjectionCallback, DefaultViewModelFactories.ActivityEntryPoint {

    override fun onInjected() {
        // Hilt's generated injector sets the activity's @Inject members; it has none.
    }

    override fun onChooseAppInjected() {
        // ChooseAppActivity has no @Inject members either.
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), null)
}
