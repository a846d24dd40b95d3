/*
 * Stand-in for Firebase datatransport's PersistedEvent, named only by library-internal branches of
 * scheduling/DirectCallback.kt and app/dispatch/ClickHandler.kt.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext

/**
 * create returns a plain holder that compares by identity, unlike the library's PersistedEvent,
 * which compares its fields.
 */
abstract class PersistedEvent {
    abstract fun getId(): Long

    abstract fun getTransportContext(): TransportContext

    abstract fun getEvent(): EventInternal

    companion object {
        @JvmStatic
        fun create(id: Long, transportContext: TransportContext, event: EventInternal): PersistedEvent =
            object : PersistedEvent() {
                override fun getId(): Long = id

                override fun getTransportContext(): TransportContext = transportContext

                override fun getEvent(): EventInternal = event
            }
    }
}
