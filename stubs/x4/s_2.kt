/*
 * Stand-in for Firebase datatransport's TransportContext (x4.s_2) and its builder (a(): b = backend
 * name, c = priority, field b = extras, a() = build), named only by library-internal branches of
 * app/dispatch/ClickHandler.kt and MultiAdapter.kt.
 */
package x4

abstract class s_2 {
    class Builder {
        @JvmField var b: ByteArray? = null
        private var name: String? = null

        fun b(name: String?) { this.name = name }

        fun c(priority: Int) {}

        fun a(): s_2 = object : s_2() {}
    }

    companion object {
        @JvmStatic
        fun a(): Builder = Builder()
    }
}
