/*
 * Stand-in for Play-services Tasks' OnFailureListener, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package tasks

interface FailureListener {
    fun onConfigFailed(e: Exception)
}
