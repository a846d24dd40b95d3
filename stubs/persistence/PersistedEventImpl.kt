/*
 * Stand-in for Firebase datatransport's AutoValue_PersistedEvent, named only by a library-internal
 * branch of scheduling/DirectCallback.kt.
 */
package persistence

import com.google.android.datatransport.runtime.TransportContext

class PersistedEventImpl(
    private val id: Long,
    private val source: TransportContext,
    private val event: PersistedEvent.Event,
) : PersistedEvent {
    override fun id(): Long = id

    override fun source(): TransportContext = source

    override fun event(): PersistedEvent.Event = event
}
