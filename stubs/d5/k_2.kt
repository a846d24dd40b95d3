/*
 * Stand-in for Firebase datatransport's internal Uploader (d5.k_2): its event store (c: Y =
 * hasPendingEventsFor, i = recordSuccess) and its client-health metrics store, named only by
 * library-internal branches of app/dispatch/ClickHandler.kt,
 * scheduling/DirectCallback.kt and app/dispatch/DispatchListener.kt.
 */
package d5

import com.google.android.datatransport.runtime.TransportContext
import metrics.LogEventDropped

class k_2(@JvmField val c: EventStore, @JvmField val metricsStore: MetricsStore) {
    /** The client-metrics reset (i.a()), named by a branch of app/dispatch/DispatchListener.kt. */
    lateinit var i: MetricsReset

    interface MetricsReset {
        fun a()
    }

    interface EventStore {
        fun Y(transportContext: TransportContext): Boolean

        fun i(events: Iterable<*>)
    }

    interface MetricsStore {
        fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, logSource: String)
    }
}
