/*
 * Stand-in for Play-services Tasks' Continuation as Firebase Remote Config's fetch uses it, named
 * only by a library-internal branch of scheduling/DirectCallback.kt.
 */
package tasks

interface FetchCallback {
    fun onFetchComplete(task: Task<*>): Any?
}
