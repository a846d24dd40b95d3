/*
 * Stand-in for an unidentified library event dispatcher with its consumer interface, named only
 * by a library-internal branch of scheduling/DirectCallback.kt.
 */
package events

interface EventDispatcher {
    interface EventConsumer {
        fun onEvent(eventData: EventData)
    }
}
