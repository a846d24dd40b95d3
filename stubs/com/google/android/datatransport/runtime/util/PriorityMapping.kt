/*
 * Stand-in for Firebase datatransport's PriorityMapping (transport-runtime, not on the class path):
 * valueOf maps a stored priority number to its Priority. Named only by a library-internal branch of
 * app/dispatch/MultiAdapter.kt.
 */
package com.google.android.datatransport.runtime.util

import com.google.android.datatransport.Priority

object PriorityMapping {
    @JvmStatic
    fun valueOf(value: Int): Priority = Priority.values()[value]
}
