/* Firebase datatransport's SQLiteEventStore (e5.r_2): its row Function and tryWithCursor (S). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package e5

import android.database.Cursor

class r_2 {
    interface a_2 {
        fun apply(input: Any?): Any?
    }

    companion object {
        @JvmStatic
        fun S(cursor: Cursor, function: a_2): Any? = cursor.use { function.apply(it) }
    }
}
