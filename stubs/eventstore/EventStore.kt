/*
 * Stand-in for Firebase datatransport's internal SQLiteEventStore (as a client-health metrics
 * store) and its Function over a cursor, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package eventstore

import events.DroppedEvent

interface EventStore {
    fun recordDropped(count: Int, reason: DroppedEvent.Reason, logSource: String)

    interface CursorFunction {
        fun apply(input: Any?): Any?
    }
}
