/*
 * Stand-in for an unidentified library event type, named only by a library-internal branch of
 * scheduling/DirectCallback.kt.
 */
package events

class EventData
