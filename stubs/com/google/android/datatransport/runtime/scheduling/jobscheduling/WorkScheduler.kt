/*
 * Stand-in for Firebase datatransport's WorkScheduler, named only by a library-internal branch of
 * app/dispatch/DispatchListener.kt.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import com.google.android.datatransport.runtime.TransportContext

interface WorkScheduler {
    fun schedule(transportContext: TransportContext, attemptNumber: Int)
}
