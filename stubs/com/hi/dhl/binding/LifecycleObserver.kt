/*
 * Stand-in for hi-dhl Binding's LifecycleObserver (com.hi.dhl:binding, not served by Maven
 * Central): runs onCreate / onDestroy for one lifecycle, and stops observing once destroyed.
 */
package com.hi.dhl.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class LifecycleObserver(
    private val lifecycle: Lifecycle?,
    private val onDestroy: (() -> Unit)? = null,
    private val onCreate: (() -> Unit)? = null,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        onCreate?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle?.removeObserver(this)
        onDestroy?.invoke()
    }
}
