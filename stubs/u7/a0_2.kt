/* Crashlytics report model (u7.a0_2: the report and its charset a; u7.n_2.a_2: the binary-image builder). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package u7

import java.nio.charset.Charset

abstract class a0_2 {
    companion object {
        @JvmField
        val a: Charset = Charsets.UTF_8
    }
}

class n_2 {
    class a_2 {
        @JvmField var a: Long = 0
        @JvmField var b: Long = 0
        @JvmField var c: String? = null
        @JvmField var d: String? = null

        fun a(): n_2 = n_2()
    }
}
