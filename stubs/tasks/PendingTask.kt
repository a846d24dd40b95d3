/*
 * Play-services Tasks' Task under the name a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt gives it: the stand-in tasks.Task.
 */
package tasks

typealias PendingTask = Task<*>
