/*
 * Holds a view binding and nulls it when the given lifecycle is destroyed; with a null lifecycle,
 * it is never cleared here.
 */
package app.binding.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver

abstract class LifecycleBindingHolder<T : ViewBinding>(lifecycle: Lifecycle?) {
    
    var binding: T? = null

    init {
        lifecycle?.let {
            it.addObserver(LifecycleObserver(it,
                onDestroy = { binding = null }
            ))
        }
    }
}
