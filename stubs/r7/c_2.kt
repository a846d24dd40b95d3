/*
 * Stand-in for firebase-components' placeholder deferred handler (r7.c_2), named only by a
 * library-internal branch of app/dispatch/DispatchListener.kt.
 */
package r7

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class c_2<T> : Deferred.DeferredHandler<Any?> {
    override fun handle(provider: Provider<Any?>) {}
}
