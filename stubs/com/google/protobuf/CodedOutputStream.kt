/* protobuf's CodedOutputStream (a_2 = newInstance over an array, i0 = spaceLeft). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package com.google.protobuf

abstract class CodedOutputStream {
    abstract fun i0(): Int

    class a_2(private val buffer: ByteArray, private val size: Int) : CodedOutputStream() {
        override fun i0(): Int = size
    }
}
