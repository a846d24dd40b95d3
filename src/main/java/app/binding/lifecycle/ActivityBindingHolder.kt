/*
 * Holds an activity's view binding and nulls it from a lifecycle hook: onDestroy of an observer
 * for component activities, otherwise a registered ClearBindingCallback on Android Q and later.
 */
package app.binding.lifecycle

import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.binding.callback.ClearBindingCallback
import com.hi.dhl.binding.LifecycleObserver

abstract class ActivityBindingHolder<T : ViewBinding>(activity: Activity) {
    
    var binding: T? = null

    init {
        if (activity is ComponentActivity) {
            activity.lifecycle.addObserver(LifecycleObserver(activity.lifecycle,
                onDestroy = { binding = null }
            ))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Before Q, a plain Activity gets no hook here, so this class never clears binding.
            activity.registerActivityLifecycleCallbacks(ClearBindingCallback(
                clearAction = { binding = null }
            ))
        }
    }
}
