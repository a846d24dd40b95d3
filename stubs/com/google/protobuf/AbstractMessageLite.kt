/*
 * Stand-in for protobuf's AbstractMessageLite (its serialized size, writeTo and the private
 * getSerializingExceptionMessage), named only by a library-internal branch of
 * app/dispatch/MultiAdapter.kt. protobuf is kept off the class path: that member is private there.
 */
package com.google.protobuf

abstract class AbstractMessageLite {
    abstract fun getSerializedSize(): Int

    abstract fun writeTo(output: CodedOutputStream)

    abstract fun getSerializingExceptionMessage(target: String): String
}
