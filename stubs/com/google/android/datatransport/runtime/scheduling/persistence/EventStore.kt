/*
 * Stand-in for Firebase datatransport's EventStore, named only by library-internal branches of
 * app/dispatch/ClickHandler.kt and DispatchListener.kt.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.TransportContext

interface EventStore {
    fun recordSuccess(events: Iterable<PersistedEvent>)

    fun hasPendingEventsFor(transportContext: TransportContext): Boolean

    fun loadActiveContexts(): Iterable<TransportContext>

    fun cleanUp(): Int
}
