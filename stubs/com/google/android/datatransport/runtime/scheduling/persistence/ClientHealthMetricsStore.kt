/*
 * Stand-in for Firebase datatransport's ClientHealthMetricsStore, named only by library-internal
 * branches of app/dispatch/CallbackDispatcher.kt, DispatchListener.kt and scheduling/DirectCallback.kt.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

interface ClientHealthMetricsStore {
    fun recordLogEventDropped(eventsDroppedCount: Long, reason: LogEventDropped.Reason, logSource: String)

    fun loadClientMetrics(): Any?

    fun resetClientMetrics()
}
