/*
 * Stand-in for Firebase datatransport's internal metadata-row reader (a merged lambda; kind 2 reads
 * event_id, name, value rows into the map it holds), named only by a library-internal branch of
 * scheduling/DirectCallback.kt.
 */
package callbacks

import android.database.Cursor
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class SelectorCallback(val kind: Int, val target: Any?) : SQLiteEventStore.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        val map = target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
        while (cursor.moveToNext()) {
            map.getOrPut(cursor.getLong(0)) { HashSet() }.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
}
