package app.dispatch

import java.util.concurrent.Callable

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that performs a callable job.
 *
 * Executes a [Callable] task within a coroutine context,
 * resuming the continuation with the result or exception.
 */
class CallableJob(
    val callable: Callable<Any?>,
    val continuation: CancellableContinuation<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every Throwable is caught, so any failure of the callable reaches the continuation
        // rather than propagating out of the coroutine scope.
        try {
            val result = callable.call()
            continuation.resume(result)
        } catch (t: Throwable) {
            continuation.resumeWithException(t)
        }
    }
}
