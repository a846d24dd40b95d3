/*
 * Stand-in for protobuf's CodedOutputStream (newInstance over an array, spaceLeft), named only by a
 * library-internal branch of app/dispatch/MultiAdapter.kt.
 */
package com.google.protobuf

abstract class CodedOutputStream {
    abstract fun spaceLeft(): Int

    companion object {
        @JvmStatic
        fun newInstance(flatArray: ByteArray): CodedOutputStream = object : CodedOutputStream() {
            override fun spaceLeft(): Int = flatArray.size
        }
    }
}
