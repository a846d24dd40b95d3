/*
 * Stand-in for Firebase datatransport's EventStoreConfig (its load batch size), named only by a
 * library-internal branch of scheduling/DirectCallback.kt.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

abstract class EventStoreConfig {
    abstract fun getLoadBatchSize(): Int
}
