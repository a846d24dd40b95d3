/*
 * Stand-in for Play-services Tasks' Continuation, named only by library-internal branches of
 * app/dispatch/CallbackDispatcher.kt.
 */
package tasks

interface TaskContinuation {
    fun onTaskCompleted(task: PendingTask): Any?
}
