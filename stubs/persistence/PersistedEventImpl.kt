/*
 * Stand-in for Firebase datatransport's AutoValue_PersistedEvent, named only by a library-internal
 * branch of scheduling/DirectCallback.kt.
 */
package persistence

import runtime.EventSource

class PersistedEventImpl(
    private val id: Long,
    private val source: EventSource,
    private val event: PersistedEvent.Event,
) : PersistedEvent {
    override fun id(): Long = id

    override fun source(): EventSource = source

    override fun event(): PersistedEvent.Event = event
}
