/*
 * Stand-in for a firebase-components class (o7.a_2) that holds a deferred handler (b) and the
 * providers kept while a placeholder handler (r7.c_2) is in place (c), named only by a
 * library-internal branch of app/dispatch/DispatchListener.kt.
 */
package o7

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class a_2(@JvmField var b: Deferred.DeferredHandler<Any?>) {
    @JvmField val c: MutableSet<Provider<Any?>> = LinkedHashSet()
}
