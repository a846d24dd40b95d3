/*
 * Stand-in for Firebase datatransport's LogEventDropped, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package events

class DroppedEvent {
    enum class Reason { MAX_RETRIES_REACHED }
}
