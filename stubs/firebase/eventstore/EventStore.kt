/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package eventstore

interface EventStore {
    fun recordDropped(id: Int, reason: events.DroppedEvent.Reason, name: String)

    interface CursorFunction {
        fun apply(input: Any?): Any?
    }
}
