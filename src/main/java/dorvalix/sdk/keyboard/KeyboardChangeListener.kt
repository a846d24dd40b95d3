/*
 * Declares a lifecycle observer with ON_CREATE and ON_DESTROY hooks that is also an
 * OnGlobalLayoutListener. Each of its three callbacks, init, onGlobalLayout and stop, throws
 * NullPointerException, so the first lifecycle or layout event that reaches it raises that
 * exception.
 */
package dorvalix.sdk.keyboard

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardChangeListener : LifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        throw NullPointerException()
    }

    override fun onGlobalLayout() {
        throw NullPointerException()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        throw NullPointerException()
    }
}
