package app.dispatch

import android.os.CancellationSignal

import kotlinx.coroutines.Job

/**
 * Called when the waiting continuation is cancelled: cancels the
 * [signal] of the running query and the [job] that executes it.
 */
class CancellationHandler(
    val signal: CancellationSignal,
    val job: Job,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // The signal is cancelled before the job. cause is not used.
        this.signal.cancel()
        this.job.cancel(null)
    }
}
