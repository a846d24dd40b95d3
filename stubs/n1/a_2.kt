/* Members of SupportSQLiteDatabase (n1.a_2: k, k0) and SupportSQLiteStatement (n1.e: s0) whose real names are not known. Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package n1

interface a_2 {
    fun k(): Any?
    fun k0(): Any?
}

interface e {
    fun s0(): Any?
}
