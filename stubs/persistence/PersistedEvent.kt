/*
 * Stand-in for Firebase datatransport's PersistedEvent (with its EventInternal and builder), named
 * only by a library-internal branch of scheduling/DirectCallback.kt.
 */
package persistence

import com.google.android.datatransport.runtime.TransportContext

interface PersistedEvent {
    fun id(): Long

    fun source(): TransportContext

    fun event(): Event

    interface Event {
        fun toBuilder(): Builder
    }

    interface Builder {
        fun addMetadata(key: String, value: String): Builder

        fun build(): Event
    }
}
