/*
 * Implements several unrelated callback interfaces in one class. Each override casts the
 * constructor's target and extra to the types it expects, so an instance must be built with values
 * that fit the one interface it is used through; a mismatch fails with ClassCastException on the
 * first call. Only the menu listener reads kind, using 4 for the list adapter and any other value
 * for the result adapter. The other overrides handle a permission result, stored events and their
 * metadata, a config fetch status, a preference switch, dropped-event counts and fanning an event
 * out to two consumers.
 */
package scheduling

import app.adapter.DirectResultAdapter
import adapter.AuthorizedAction
import app.adapter.DirectListAdapter
import adapter.GoToSettingAction
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import callbacks.SelectorCallback
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.permissionx.guolindev.callback.RequestCallback
import dialog.showConfirmDialog
import events.EventData
import events.EventDispatcher
import dorvalix.direct.DirectApp
import dorvalix.direct.R
import dorvalix.direct.model.entity.AppEntity
import dorvalix.direct.model.entity.DirectEntity
import dorvalix.direct.ui.DirectActivity
import dorvalix.direct.ui.settings.direct.AppDirectListActivity
import app.settings.AppSettings
import util.DirectUtils
import java.io.Serializable
import java.util.Date

/**
 * Shared callback implementation; [kind] selects the menu handler, [target] and [extra] carry the captured values.
 */
class DirectCallback(val kind: Int, val target: Any?, val extra: Any?) : RequestCallback,
    SQLiteEventStore.Function<Any?, Any?>, EventDispatcher.EventConsumer, Continuation<Any?, Any?>,
    PopupMenu.OnMenuItemClickListener, SynchronizationGuard.CriticalSection<Any?>, Preference.OnPreferenceChangeListener {

    /**
     * Expects target to be a DirectActivity and extra a pair of AppEntity and Boolean; the app is
     * updated only when the request came back confirmed, and otherwise nothing happens.
     */
    override fun onResult(confirmed: Boolean, confirmedItems: List<String>, rejectedItems: List<String>) {
        val activity = target as DirectActivity
        val pair = extra as Pair<*, *>
        if (confirmed) {
            activity.viewModel.updateApp(pair.first as AppEntity, pair.second as Boolean)
        }
    }

    /**
     * Runs against an open database. It fills one batch with events, first at the source's own
     * priority, then tops it up from the other priorities, and then merges each event's stored
     * metadata into it.
     */
    override fun apply(input: Any?): Any? {
        val store = target as SQLiteEventStore
        val source = extra as TransportContext
        val database = input as SQLiteDatabase
        val list = store.loadEvents(database, source, store.config.getLoadBatchSize())
        for (priority in Priority.values()) {
            if (priority != source.getPriority()) {
                // Space left in the batch; e.g. a batch size of 100 with 60 loaded leaves 40 for
                // the next priority, and once the list reaches 100 the loop stops.
                val remaining = store.config.getLoadBatchSize() - list.size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, source.withPriority(priority), remaining))
            }
        }
        val metadataMap = HashMap<Long, Set<SQLiteEventStore.Metadata>>()
        // Builds an id list such as event_id IN (3,7,9) so the metadata of all loaded events is
        // fetched in one query.
        val query = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            query.append((list[i] as PersistedEvent).getId())
            if (i < list.size - 1) {
                query.append(',')
            }
        }
        query.append(')')
        // The cursor and metadataMap go to SelectorCallback with selector 2; the lookups below
        // read metadataMap by each event's id.
        SQLiteEventStore.tryWithCursor(
            database.query(
                "event_metadata", arrayOf("event_id", "name", "value"), query.toString(), null,
                null, null, null
            ), SelectorCallback(2, metadataMap)
        )
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as PersistedEvent
            // Events without metadata stay as loaded.
            if (!metadataMap.containsKey(event.getId())) {
                continue
            }
            val eventBuilder = event.getEvent().toBuilder()
            for (metadata in metadataMap[event.getId()]!!) {
                eventBuilder.addMetadata(metadata.key, metadata.value)
            }
            // set replaces the element in place through the iterator, so order is kept and the
            // list is not changed behind the iterator's back.
            iterator.set(PersistedEvent.create(event.getId(), event.getTransportContext(), eventBuilder.build()))
        }
        return list
    }

    /**
     * Records the outcome of a fetch. Success stores status -1 and extra's Date as the last fetch
     * time, a throttled failure stores 2, and any other failure stores 1.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = target as com.google.firebase.remoteconfig.internal.ConfigFetchHandler
        val fetchTime = extra as Date
        if (task.isSuccessful) {
            val metadata = handler.g
            // Writes happen while holding the monitor of metadata.b.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.exception
            // A failed task with no exception writes nothing.
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = handler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = handler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        // Returns the task itself so the next step in the chain sees the same result.
        return task
    }

    /**
     * Enables or disables both optional dependent preferences to match the new Boolean value and
     * saves it to AppSettings; newValue must be a Boolean or the cast throws.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val firstPreference = target as Preference?
        val switchPreference = extra as SwitchPreference?
        if (firstPreference != null) {
            firstPreference.setEnabled(newValue as Boolean)
        }
        if (switchPreference != null) {
            switchPreference.setEnabled(newValue as Boolean)
        }
        AppSettings.suggestionsEnabled = newValue as Boolean
        // True lets the preference store the change.
        return true
    }

    /**
     * Reads extra as a map from String log source to Int count, and records each count as dropped
     * with reason INVALID_PAYLOD.
     */
    override fun execute(): Any? {
        val uploader = target as Uploader
        val counts = extra as Map<*, *>
        for (entry in counts.entries) {
            uploader.clientHealthMetricsStore.recordLogEventDropped(
                (entry.value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD,
                entry.key as String
            )
        }
        return null
    }

    /**
     * Forwards each event to target first and then to extra, so both consumers see it in that
     * order.
     */
    override fun onEvent(eventData: EventData) {
        val first = target as EventDispatcher.EventConsumer
        val second = extra as EventDispatcher.EventConsumer
        first.onEvent(eventData)
        second.onEvent(eventData)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // kind 4 binds to DirectListAdapter. Every other kind is treated as DirectResultAdapter.
        when (kind) {
            // Kind 4: target is a DirectListAdapter and extra is the DirectEntity whose row menu
            // was opened.
            4 -> {
                val adapter = target as DirectListAdapter
                val entity = extra as DirectEntity
                when (item.itemId) {
                    R.id.add_direct_launcher -> {
                        val activity = adapter.activity
                        val message = activity.getString(R.string.check_shortcut_permission)
                        // Shows a confirm dialog with the has_authorization and go_to_setting
                        // labels, passing AuthorizedAction and a GoToSettingAction bound to this
                        // entity.
                        activity.showConfirmDialog(
                            null, message, R.string.has_authorization, R.string.go_to_setting,
                            AuthorizedAction, GoToSettingAction(entity)
                        )
                    }
                    R.id.edit_direct -> {
                        val listener = adapter.listener
                        // Editing is delegated; with no listener set, the click does nothing.
                        if (listener != null) {
                            listener.onEditRequested(entity)
                        }
                    }
                    R.id.test_direct -> {
                        // Launches the entity with the application instance and an empty string.
                        DirectUtils.launchDirect(entity, DirectApp.app, "")
                    }
                }
            }
            else -> {
                // Any other kind: target is a DirectResultAdapter.
                val adapter = target as DirectResultAdapter
                val entity = extra as DirectEntity
                when (item.itemId) {
                    R.id.menu_direct_see -> {
                        val activity = adapter.activity
                        // Opens AppDirectListActivity for this entity's package, with showAll
                        // false.
                        val extras = arrayOf<Pair<String, Any?>>(
                            "packageName" to entity.packageName,
                            "showAll" to false
                        )
                        val intent = Intent(activity, AppDirectListActivity::class.java)
                        // Put each extra with the overload that matches its runtime type
                        for ((key, value) in extras) {
                            // Branch order matters: String is checked before CharSequence and
                            // Array before Serializable, so the narrowest overload wins. A null
                            // value matches no branch and is left out. For example, showAll=false
                            // goes through the Boolean overload.
                            when (value) {
                                is Int -> intent.putExtra(key, value)
                                is Byte -> intent.putExtra(key, value)
                                is Char -> intent.putExtra(key, value)
                                is Short -> intent.putExtra(key, value)
                                is Boolean -> intent.putExtra(key, value)
                                is Long -> intent.putExtra(key, value)
                                is Float -> intent.putExtra(key, value)
                                is Double -> intent.putExtra(key, value)
                                is String -> intent.putExtra(key, value)
                                is CharSequence -> intent.putExtra(key, value)
                                is Parcelable -> intent.putExtra(key, value)
                                is Array<*> -> intent.putExtra(key, value as Serializable)
                                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                                is Serializable -> intent.putExtra(key, value)
                                is BooleanArray -> intent.putExtra(key, value)
                                is ByteArray -> intent.putExtra(key, value)
                                is ShortArray -> intent.putExtra(key, value)
                                is CharArray -> intent.putExtra(key, value)
                                is IntArray -> intent.putExtra(key, value)
                                is LongArray -> intent.putExtra(key, value)
                                is FloatArray -> intent.putExtra(key, value)
                                is DoubleArray -> intent.putExtra(key, value)
                                is Bundle -> intent.putExtra(key, value)
                                is Intent -> intent.putExtra(key, value as Parcelable)
                            }
                        }
                        activity.startActivity(intent)
                    }
                    // Creates a shortcut for the entity straight from the menu.
                    R.id.menu_direct_shortcuts -> DirectUtils.createShortcut(entity)
                }
            }
        }
        // The click counts as handled for every item, including ids that no branch matches.
        return true
    }
}
