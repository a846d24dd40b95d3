/*
 * Follows the same kind-switched pattern. apply reads a value from an n1.a_2, throws a
 * SynchronizationException for the timeout kinds, or reports whether a cursor has rows. b parses
 * JSON objects into u7 values field by field. extract returns the target SDK or a string derived
 * from the installer, and f stores a boolean search or tracking setting in AppSettings. e ignores
 * its exception and d ignores its input.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import androidx.preference.Preference
import app.settings.AppSettings
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import java.io.Serializable

/** Callback shared by several call sites; [kind] selects what each method does. */
class ReaderAdapter(@JvmField val kind: Int) : o.a_2, u4.h_2, SQLiteEventStore.Function<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Context>, n7.g_2, v7.a_2.a_3, b6.e, Preference.d_2 {
    /**
     * Any kind other than 0, 1, 4 and 5 treats the input as a Cursor and yields true when it holds
     * at least one row.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> (input as n1.a_2).b0()
        1 -> (input as n1.a_2).path
        // Kinds 4 and 5 never return; they throw a timeout exception with the input as its cause.
        4 -> throw SynchronizationException("Timed out while trying to open db.", input as Throwable?)
        5 -> throw SynchronizationException("Timed out while trying to acquire the lock.", input as Throwable?)
        else -> (input as Cursor).count > 0
    }

    override fun a(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.getComponents()
    }

    override fun e(exception: Exception?) {

    }

    override fun b(reader: JsonReader): Any? = when (kind) {
        10 -> {
            var filename: String? = null
            var contents: ByteArray? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Unknown keys are skipped, and a repeated key overwrites the earlier value.
                when (reader.nextName()) {
                    "filename" -> {
                        filename = reader.nextString()
                        if (filename == null) {
                            throw NullPointerException("Null filename")
                        }
                    }
                    "contents" -> {
                        // Contents arrive as Base64 without line wraps and are decoded to raw
                        // bytes here.
                        contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Missing names are gathered before throwing. With both absent, missing becomes "
            // filename contents" and the message reads "Missing required properties: filename
            // contents".
            var missing = if (filename == null) " filename" else ""
            if (contents == null) {
                missing = "$missing contents"
            }
            if (missing.isNotEmpty()) {
                throw IllegalStateException("Missing required properties:$missing")
            }
            u7.f_2(filename, contents)
        }

        11 -> {
            val builder = u7.q.a_2()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> {
                        val name = reader.nextString() ?: throw NullPointerException("Null name")
                        builder.a = name
                    }

                    "importance" -> builder.b = reader.nextInt()
                    "frames" -> {
                        val frames = mutableListOf<Any?>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Each array element is read by v7.a_2.a, and the list is wrapped by
                            // u7.b0 before being set on the builder.
                            frames.add(v7.a_2.a(reader))
                        }
                        reader.endArray()
                        builder.c = u7.b0(frames)
                    }

                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            builder.a()
        }

        else -> v7.a_2.a(reader)
    }

    override fun d(input: Any?): b6.f_2 {
        // The cast only checks the type: a non-null value of another type throws
        // ClassCastException, and the response is not used.
        input as com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse?
        return b6.i_2.e(null)
    }

    override fun extract(context: Context): String? {
        return when (kind) {
            7 -> {
                // A missing applicationInfo yields an empty string instead of null.
                context.applicationInfo?.targetSdkVersion?.toString().orEmpty()
            }

            else -> {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                // getInstallerPackageName returns null when no installer is recorded, and that
                // case maps to an empty string.
                if (installerPackageName != null) FirebaseCommonRegistrar.b(installerPackageName) else ""
            }
        }
    }

    override fun f(preference: Preference, value: Serializable?) {
        // Any kind other than 14 to 17 writes enableSearchTernarySearch, and a non-Boolean value
        // throws ClassCastException.
        when (kind) {
            14 -> AppSettings.geekTracking = value as Boolean
            15 -> AppSettings.enableSearchIgnoreRestartTime = value as Boolean
            16 -> AppSettings.isSearchExcludeReleased = value as Boolean
            17 -> AppSettings.enableSearchReadOnly = value as Boolean
            else -> AppSettings.enableSearchTernarySearch = value as Boolean
        }
    }
}
