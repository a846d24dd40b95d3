/*
 * Stand-in for Firebase datatransport's Uploader: its event store and its client-health metrics
 * store (private fields of the library class), named only by library-internal branches of
 * app/dispatch/ClickHandler.kt, DispatchListener.kt and scheduling/DirectCallback.kt.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

class Uploader(
    @JvmField val eventStore: EventStore,
    @JvmField val clientHealthMetricsStore: ClientHealthMetricsStore,
)
