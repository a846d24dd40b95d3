/*
 * Stand-in for an unidentified library listener interface (no method of it is called), named only
 * in the supertype list of app/dispatch/CallbackDispatcher.kt.
 */
package callbacks

interface CallbackSource {
    interface Listener
}
