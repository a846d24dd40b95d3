/*
 * Stand-in for Firebase datatransport's WorkInitializer (d5.m_2): its event store (b, u = active
 * contexts) and its scheduler (c, a = schedule), named only by a library-internal branch of
 * app/dispatch/DispatchListener.kt.
 */
package d5

import com.google.android.datatransport.runtime.TransportContext

class m_2(@JvmField val b: Store, @JvmField val c: Scheduler) {
    interface Store {
        fun u(): Iterable<TransportContext>
    }

    interface Scheduler {
        fun a(transportContext: TransportContext, attempt: Int)
    }
}
