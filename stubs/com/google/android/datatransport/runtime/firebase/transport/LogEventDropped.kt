/*
 * Stand-in for Firebase datatransport's LogEventDropped and the two reasons the library-internal
 * branches of app/dispatch/CallbackDispatcher.kt and scheduling/DirectCallback.kt name (the
 * spelling INVALID_PAYLOD is the library's).
 */
package com.google.android.datatransport.runtime.firebase.transport

class LogEventDropped {
    enum class Reason { MAX_RETRIES_REACHED, INVALID_PAYLOD }
}
