/*
 * Stand-in for Firebase datatransport's SynchronizationGuard and its CriticalSection (run by
 * execute()), named only by library-internal branches of app/dispatch/ClickHandler.kt,
 * DispatchListener.kt and scheduling/DirectCallback.kt (transport-runtime is not on the class path).
 */
package com.google.android.datatransport.runtime.synchronization

interface SynchronizationGuard {
    interface CriticalSection<T> {
        fun execute(): T
    }
}
