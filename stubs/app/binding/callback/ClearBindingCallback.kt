/*
 * Stand-in for hi-dhl Binding's activity lifecycle callbacks (com.hi.dhl:binding, not served by
 * Maven Central): runs clearAction when the activity it is registered on is destroyed.
 */
package app.binding.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ClearBindingCallback(private val clearAction: () -> Unit) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        clearAction()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
