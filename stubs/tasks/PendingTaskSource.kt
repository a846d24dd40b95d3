/*
 * Stand-in for Play-services Tasks' TaskCompletionSource, named only by a library-internal branch
 * of app/dispatch/CallbackDispatcher.kt.
 */
package tasks

interface PendingTaskSource {
    fun setResult(result: Any?)

    fun setException(exception: Exception)
}
