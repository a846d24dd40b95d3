/*
 * Stand-in for Play-services Tasks' SuccessContinuation, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package tasks

interface SuccessStep {
    fun buildRemoteConfig(input: Any?): PendingTask
}
