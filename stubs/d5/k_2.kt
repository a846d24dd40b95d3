/*
 * Stand-in for Firebase datatransport's internal Uploader (d5.k_2): its event store (c: Y =
 * hasPendingEventsFor, i = recordSuccess) and its client-health metrics store, named only by
 * library-internal branches of app/dispatch/ClickHandler.kt and scheduling/DirectCallback.kt.
 */
package d5

import metrics.LogEventDropped

class k_2(@JvmField val c: EventStore, @JvmField val metricsStore: MetricsStore) {
    interface EventStore {
        fun Y(transportContext: x4.s_2): Boolean

        fun i(events: Iterable<*>)
    }

    interface MetricsStore {
        fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, logSource: String)
    }
}
