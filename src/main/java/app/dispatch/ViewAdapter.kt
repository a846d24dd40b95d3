/*
 * Another kind-switched adapter, centred on SQLite. apply runs an update statement, queries
 * transport contexts and hands the cursor to MultiAdapter(3), or reads a single long or whether a
 * row exists from a cursor. b parses a JSON object through a u7.n_2 builder, and invoke sets the
 * floating button's click listener. onPreferenceChange stores display and gesture settings and
 * recolours the sidebar bar when the stroke colour changes.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.preference.Preference
import androidx.sqlite.db.SupportSQLiteStatement
import app.floating.FabClickListener
import floatwindow.FloatWindowManager as SidebarFloat
import app.settings.AppSettings
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.interfaces.OnInvokeView
import java.io.Serializable
import dorvalix.direct.R

/** Callback shared by several call sites; [kind] selects what each method does. */
class ViewAdapter(@JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, SQLiteEventStore.Function<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Context>, v7.a_2.a_3, Preference.OnPreferenceChangeListener, OnInvokeView {
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> (input as n1.a_2).k()
        // Yields the number of rows the statement changed.
        1 -> (input as SupportSQLiteStatement).executeUpdateDelete()
        2 -> {
            input as SQLiteDatabase
            // DISTINCT plus the join keeps only contexts that have at least one event, each listed
            // once. The column order must stay _id, backend_name, priority, extras, because
            // MultiAdapter(3) reads columns 1 to 3 by index.
            SQLiteEventStore.tryWithCursor(input.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM " +
                        "transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf()
            ), MultiAdapter(3)) as List<*>
        }

        3 -> {
            val cursor = input as Cursor
            // An empty cursor gives 0L here, whereas the last branch gives null for the same case.
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                0L
            }
        }

        4 -> {
            (input as Cursor).moveToNext()
        }

        else -> {
            val cursor = input as Cursor
            if (cursor.moveToNext()) {
                cursor.getLong(0)
            } else {
                null
            }
        }
    }

    override fun extract(context: Context): String? {
        return FirebaseCommonRegistrar.a(context)
    }

    override fun invoke(view: View) {
        view.findViewById<FloatingActionButton>(R.id.floatFab).setOnClickListener(FabClickListener())
    }

    override fun b(reader: JsonReader): Any? = when (kind) {
        7 -> v7.a_2.b(reader)
        else -> {
            val builder = u7.n_2.a_2()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "baseAddress" -> builder.a = reader.nextLong()
                    "size" -> builder.b = reader.nextLong()
                    "name" -> {
                        val name = reader.nextString() ?: throw NullPointerException("Null name")
                        builder.c = name
                    }

                    "uuid" -> {
                        val decoded = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        // The uuid is Base64 without wraps, and the decoded bytes are read as text
                        // using the charset held in u7.a0_2.a.
                        builder.d = String(decoded, u7.a0_2.a)
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            builder.a()
        }
    }

    override fun onPreferenceChange(preference: Preference, value: Any?): Boolean {
        when (kind) {
            9 -> AppSettings.enablePullToRefresh = value as Boolean
            10 -> AppSettings.enablePullDownAreaForward = value as Boolean
            11 -> AppSettings.enableSwipeAreaForward = value as Boolean
            12 -> AppSettings.isMonetEnabled = value as Boolean
            13 -> {
                // Only a changed Int colour is stored and applied, so picking the current colour
                // skips the window lookup.
                if (value !is Int || AppSettings.strokeColor != value) {
                    AppSettings.strokeColor = value as Int
                    // Recolour the bar of the open sidebar window, if any.
                    val helper = SidebarFloat.get(SidebarFloat.floatTag())
                    // Each ?. step ends quietly when no sidebar window, config or layout view
                    // exists, and the new colour is already stored by then.
                    val config: FloatConfig? = helper?.config
                    val view: View? = config?.layoutView
                    view?.findViewById<View>(R.id.barView)?.setBackgroundColor(AppSettings.strokeColor)
                }
            }
            else -> AppSettings.sidebarAlwaysOpen = value as Boolean
        }
        // Returning true lets the preference persist the value.
        return true
    }
}
