/*
 * Stand-in for Firebase datatransport's SQLiteEventStore: its config, event loading, metadata rows,
 * Function over a cursor and tryWithCursor (private or package-private in the library), named only
 * by library-internal branches of app/dispatch/CallbackDispatcher.kt, MultiAdapter.kt,
 * ViewAdapter.kt and scheduling/DirectCallback.kt.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext

abstract class SQLiteEventStore(@JvmField val config: EventStoreConfig) {
    abstract fun loadEvents(db: SQLiteDatabase, transportContext: TransportContext, limit: Int): MutableList<PersistedEvent>

    interface Function<T, U> {
        fun apply(input: T): U
    }

    class Metadata(val key: String, val value: String)

    companion object {
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: Function<Any?, Any?>): Any? = cursor.use { function.apply(it) }
    }
}
