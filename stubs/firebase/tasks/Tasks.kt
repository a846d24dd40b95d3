/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package tasks

interface PendingTask {
    fun isSuccessful(): Boolean
    fun getResult(): Any?
    fun getException(): Exception?
}

interface PendingTaskSource {
    fun setResult(result: Any?)
    fun setException(e: Exception?)
}

object PendingTasks {
    @JvmStatic fun forResult(result: Any?): PendingTask = object : PendingTask {
        override fun isSuccessful() = true
        override fun getResult() = result
        override fun getException(): Exception? = null
    }
}

interface TaskContinuation {
    fun onTaskCompleted(task: PendingTask): Any?
}

interface FailureListener {
    fun onConfigFailed(e: Exception)
}

interface SuccessStep {
    fun buildRemoteConfig(input: Any?): PendingTask
}
