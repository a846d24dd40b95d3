/* Crashlytics' report JSON transform (v7.a_2): its encoder (a), its parsers (a, b, d) and ObjectParser (a_3). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package v7

import android.util.JsonReader
import java.io.Writer

class a_2 {
    interface a_3 {
        fun b(reader: JsonReader): Any?
    }

    interface Encoder {
        fun a(value: Any?, writer: Writer)
    }

    companion object {
        @JvmField
        val a: Encoder = object : Encoder {
            override fun a(value: Any?, writer: Writer) {
                writer.write(value.toString())
            }
        }

        @JvmStatic
        fun a(reader: JsonReader): Any? = null.also { reader.skipValue() }

        @JvmStatic
        fun b(reader: JsonReader): Any? = null.also { reader.skipValue() }

        @JvmStatic
        fun d(reader: JsonReader): Any? = null.also { reader.skipValue() }
    }
}
