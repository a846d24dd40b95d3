/*
 * Stand-ins for Firebase datatransport's internal SQLiteEventStore critical sections (e5.d_2 runs h(),
 * e5.c_2 runs g()), named only by library-internal branches of app/dispatch/DispatchListener.kt.
 */
package e5

interface d_2 {
    fun h(): Any?
}

interface c_2 {
    fun g(): Any?
}
