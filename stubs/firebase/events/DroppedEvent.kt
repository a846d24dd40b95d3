/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package events

class DroppedEvent {
    enum class Reason { MAX_RETRIES_REACHED }
}
