/*
 * Stand-in for Firebase datatransport's internal SQLiteEventStore (its config, event loading,
 * metadata rows and tryWithCursor), named only by a library-internal branch of
 * scheduling/DirectCallback.kt.
 */
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext

abstract class EventDatabase {
    abstract val config: Config

    abstract fun loadEvents(database: SQLiteDatabase, source: TransportContext, limit: Int): MutableList<PersistedEvent>

    interface Config {
        fun loadBatchSize(): Int
    }

    class Metadata(val key: String, val value: String)

    interface DatabaseFunction {
        fun apply(o: Any?): Any?
    }

    companion object {
        fun tryWithCursor(cursor: Cursor, function: DatabaseFunction): Any? = cursor.use { function.apply(it) }
    }
}
