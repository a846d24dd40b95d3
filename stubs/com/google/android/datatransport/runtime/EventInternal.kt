/*
 * Stand-in for Firebase datatransport's EventInternal and its builder, named only by a
 * library-internal branch of scheduling/DirectCallback.kt.
 */
package com.google.android.datatransport.runtime

abstract class EventInternal {
    abstract fun toBuilder(): Builder

    abstract class Builder {
        abstract fun addMetadata(key: String, value: String): Builder

        abstract fun build(): EventInternal
    }
}
