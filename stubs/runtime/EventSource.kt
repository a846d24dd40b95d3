/*
 * Stand-in for Firebase datatransport's TransportContext (priority and withPriority), named only by
 * a library-internal branch of scheduling/DirectCallback.kt.
 */
package runtime

import com.google.android.datatransport.Priority

interface EventSource {
    fun priority(): Priority

    fun withPriority(priority: Priority): EventSource
}
