/*
 * Stand-in for Firebase datatransport's internal metadata-row reader (a merged lambda; kind 2 reads
 * event_id, name, value rows into the map it holds), named only by a library-internal branch of
 * scheduling/DirectCallback.kt.
 */
package callbacks

import android.database.Cursor
import persistence.EventDatabase

class SelectorCallback(val kind: Int, val target: Any?) : EventDatabase.DatabaseFunction {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        val map = target as MutableMap<Long, MutableSet<EventDatabase.Metadata>>
        while (cursor.moveToNext()) {
            map.getOrPut(cursor.getLong(0)) { HashSet() }.add(EventDatabase.Metadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
}
