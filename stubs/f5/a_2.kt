/*
 * Stand-in for Firebase datatransport's internal SynchronizationGuard (f5.a_2) and its
 * CriticalSection (a_3, run by g()), named only by library-internal branches of
 * app/dispatch/ClickHandler.kt and scheduling/DirectCallback.kt.
 */
package f5

interface a_2 {
    interface a_3<T> {
        fun g(): T
    }
}
