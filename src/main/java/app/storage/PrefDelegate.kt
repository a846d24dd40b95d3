/*
 * Property delegate that stores a value under a fixed key in the default MMKV store. The getter
 * chooses how to read by the runtime type of defaultValue, and the setter chooses how to write by
 * the type of the new value. Int, String, Long, Float and Boolean use the typed accessors. Any
 * other value is Java-serialized and stored as a string.
 */
package app.storage

import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

class PrefDelegate<T>(val defaultValue: T, val key: String) {

    /**
     * Fetched once, on the first property access. The !! below throws if MmkvProvider returned
     * null.
     */
    private val mmkvLazy by lazy(MmkvProvider)

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val mmkv = mmkvLazy!!
        return when (defaultValue) {
            is Int -> mmkv.getInt(key, defaultValue) as T

            is String -> mmkv.getString(key, defaultValue) as T

            is Long -> mmkv.getLong(key, defaultValue) as T

            is Float -> mmkv.getFloat(key, defaultValue) as T

            is Boolean -> mmkv.getBoolean(key, defaultValue) as T

            // Other values are read back from the string setValue stores; with none, the default.
            else -> mmkv.getString(key, null)?.let {
                // Reverses setValue. URL-decoding restores the ISO-8859-1 string, whose chars map
                // back one to one onto the serialized bytes.
                ObjectInputStream(ByteArrayInputStream(URLDecoder.decode(it, "UTF-8").toByteArray(Charsets.ISO_8859_1)))
                    .use { stream -> stream.readObject() as T }
            } ?: defaultValue
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        with<SharedPreferences.Editor, Unit>(mmkvLazy!!.edit()) {
            when (value) {
                is Int -> {
                    putInt(key, value)
                }
                is String -> {
                    putString(key, value)
                }
                is Long -> {
                    putLong(key, value)
                }
                is Float -> {
                    putFloat(key, value)
                }

                is Boolean -> {
                    putBoolean(key, value)
                }
                else -> {
                    // Other values are stored as a URL-encoded Java-serialized string
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(value)
                    // ISO-8859-1 maps each byte to one char, so byte 0xE9 becomes 'é', and
                    // URL-encoding then turns it into %C3%A9. Decoding on read restores the exact
                    // bytes.
                    val serialized = byteArrayOutputStream.toString("ISO-8859-1")
                    val encoded = URLEncoder.encode(serialized, "UTF-8")
                    objectOutputStream.close()
                    byteArrayOutputStream.close()
                    putString(key, encoded)
                }
            }
            apply()
        }
    }
}
