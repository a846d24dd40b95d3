package work

import java.util.concurrent.Executors

/** Runs a block off the main thread, one at a time, in order of submission. */
object BackgroundRunner {
    private val executor = Executors.newSingleThreadExecutor()

    fun run(block: () -> Unit) {
        executor.execute(block)
    }
}
