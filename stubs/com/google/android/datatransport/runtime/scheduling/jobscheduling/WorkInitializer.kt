/*
 * Stand-in for Firebase datatransport's WorkInitializer: its event store and its work scheduler
 * (private fields of the library class), named only by a library-internal branch of
 * app/dispatch/DispatchListener.kt.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

class WorkInitializer(@JvmField val store: EventStore, @JvmField val scheduler: WorkScheduler)
