/* protobuf's MessageLite (a9.i_2: m = getSerializedSize, e = writeTo, g = error text). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package a9

import com.google.protobuf.CodedOutputStream

interface i_2 {
    fun m(): Int
    fun e(output: CodedOutputStream)
    fun g(kind: String): String
}
