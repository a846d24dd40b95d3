package app.floating

import java.util.concurrent.ExecutorService
import shellcore.ShellExecutors
import shellimpl.MainShellHolder
import shellimpl.ShellBuilder

object ShellBootstrap {
    val state: Int = 0

    init {
        val executor: ExecutorService = ShellExecutors.executor
        val builder = ShellBuilder()
        builder.flags = 8
        builder.timeout = 10L
        // The default builder may only be replaced while no usable main shell exists
        synchronized(MainShellHolder::class.java) {
            if (!MainShellHolder.creating) {
                val shells = MainShellHolder.shells
                // The inner lock guards the shell slot array and is always taken while holding the
                // holder class lock.
                val mainShell = synchronized(shells) {
                    val shell = shells[0]
                    // A shell with negative status is cleared from slot 0 and not returned, so
                    // the default builder can still be set.
                    if (shell != null && shell.status < 0) {
                        shells[0] = null
                    }
                    shells[0]
                }
                if (mainShell == null) {
                    MainShellHolder.defaultBuilder = builder
                    return@synchronized
                }
            }
            // Reached when a shell is being created or slot 0 was occupied. The default builder
            // stays unchanged.
            throw IllegalStateException("The main shell was already created")
        }
    }
}
