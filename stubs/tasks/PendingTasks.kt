/*
 * Stand-in for Play-services Tasks' Tasks.forResult, named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt: a task already completed with the result.
 */
package tasks

object PendingTasks {
    fun forResult(result: Any?): PendingTask = object : Task<Any?> {
        override fun isSuccessful(): Boolean = true

        override fun getResult(): Any? = result

        override fun getException(): Exception? = null
    }
}
