/* Firebase datatransport PriorityMapping (h5.a_2: b = valueOf). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package h5

object a_2 {
    @JvmStatic
    fun b(value: Int): Int = value
}
