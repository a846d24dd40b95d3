/*
 * Stand-in for firebase-components' Provider, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package deferred

interface ValueProvider {
    fun get(): Any?
}
