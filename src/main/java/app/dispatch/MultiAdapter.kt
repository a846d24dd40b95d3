/*
 * Implements several single-method callback interfaces in one class, and the constructor's kind
 * picks the behaviour inside each method, so an instance serves one call site. apply converts its
 * input into a result: cursor rows become a TransportContext list or one concatenated byte array,
 * a report is encoded to UTF-8 text bytes, or a protobuf message becomes its serialized bytes.
 * extract reports the device form factor. b chooses one of three v7.a_2 readers, and
 * onPreferenceChange stores a toggled boolean in AppSettings. No state is kept besides kind.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import androidx.preference.Preference
import floatwindow.FloatWindowManager as SidebarFloat
import app.settings.AppSettings
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.CodedOutputStream
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.nio.charset.Charset

/** Callback shared by several call sites; [kind] selects what each method does. */
class MultiAdapter(@JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, SQLiteEventStore.Function<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Context>, i8.a_2.a_3, v7.a_2.a_3, Transformer<Any?, Any?>, Preference.OnPreferenceChangeListener {
    /**
     * Kinds not matched here, including 1, fall to the last branch and must be given an AbstractMessageLite.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> (input as n1.a_2).k0()
        2 -> (input as n1.e).s0()
        3 -> {
            val cursor = input as Cursor
            val result = mutableListOf<TransportContext>()
            // Reads columns 1 to 3 as backend name, priority and Base64 extras, and skips column
            // 0. This fits the query in ViewAdapter kind 2, whose first column is t._id.
            while (cursor.moveToNext()) {
                val builder = TransportContext.builder()
                val backendName = cursor.getString(1)
                builder.setBackendName(backendName)
                val priority = cursor.getInt(2)
                builder.setPriority(PriorityMapping.valueOf(priority))
                val extras = cursor.getString(3)
                // A null extras column stays null rather than becoming an empty array.
                val bytes = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                builder.setExtras(bytes)
                val transportContext = builder.build()
                result.add(transportContext)
            }
            result
        }
        4 -> {
            val cursor = input as Cursor
            val blobs = mutableListOf<ByteArray>()
            var size = 0
            // The first pass collects the blobs and sums their lengths so the result can be
            // allocated once; for blobs of 3 and 5 bytes, size ends at 8.
            while (cursor.moveToNext()) {
                val blob = cursor.getBlob(0)
                blobs.add(blob)
                size += blob.size
            }
            // Concatenate all blobs into one array.
            val result = ByteArray(size)
            var index = 0
            blobs.indices.forEach {
                val blob = blobs[it]
                // The second pass copies each blob at the running offset, so the 5-byte blob in
                // that example lands at index 3.
                System.arraycopy(blob, 0, result, index, blob.size)
                index += blob.size
            }
            result
        }
        11 -> {
            val report = input as u7.a0_2?
            val encoder = v7.a_2.a
            val writer = StringWriter()
            try {
                encoder.a(report, writer)
            } catch (e: IOException) {
                // unreachable
            }
            // Whatever the encoder wrote before an IOException is still returned, because the
            // exception is swallowed.
            writer.toString().toByteArray(Charset.forName("UTF-8"))
        }
        else -> {
            input as AbstractMessageLite
            try {
                val size = input.getSerializedSize()
                // The array is sized exactly from getSerializedSize(), so any space left afterwards is
                // treated as a short write.
                val serialized = ByteArray(size)
                val coded = CodedOutputStream.newInstance(serialized)
                input.writeTo(coded)
                // A non-zero result here means less was written than getSerializedSize() reported.
                if (coded.spaceLeft() != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                serialized
            } catch (e: IOException) {
                // A checked IOException from writeTo is rethrown unchecked, with a message the
                // message object builds for the "byte array" target.
                throw RuntimeException(input.getSerializingExceptionMessage("byte array"), e)
            }
        }
    }

    override fun h(value: i8.b_2?) {}

    override fun extract(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        // Checks run in order and the first match wins, so a device reporting both television and
        // watch features gives "tv". Automotive is only checked from API 23 and embedded from API
        // 26, and a device matching none gets an empty string.
        return if ((context.packageManager.hasSystemFeature("android.hardware.type.television"))) {
            "tv"
        } else if ((context.packageManager.hasSystemFeature("android.hardware.type.watch"))) {
            "watch"
        } else if ((sdkInt >= Build.VERSION_CODES.M && context.packageManager.hasSystemFeature("android.hardware.type.automotive"))) {
            "auto"
        } else if ((sdkInt >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded"))) {
            "embedded"
        } else {
            ""
        }
    }

    /**
     * Kinds 8 and 9 pick distinct v7.a_2 readers; every other kind uses v7.a_2.a.
     */
    override fun b(reader: JsonReader): Any? = when (kind) {
        8 -> v7.a_2.d(reader)
        9 -> v7.a_2.b(reader)
        else -> v7.a_2.a(reader)
    }

    override fun onPreferenceChange(preference: Preference, value: Any?): Boolean {
        when (kind) {
            13 -> AppSettings.geekInsecure = value as Boolean
            14 -> AppSettings.geekAutoSkip = value as Boolean
            15 -> AppSettings.isEpisodeDescendingMode = value as Boolean
            16 -> AppSettings.enableCollectNotification = value as Boolean
            else -> {
                val enabled = value as Boolean
                // Show or dismiss the sidebar window to match the new setting.
                if (enabled) {
                    SidebarFloat.setup(SidebarFloat.floatTag(), false)
                } else {
                    SidebarFloat.dismiss(SidebarFloat.floatTag(), false)
                }
                AppSettings.sidebarPin = enabled
            }
        }
        // Returning true lets the Preference keep the new value for every kind.
        return true
    }
}
