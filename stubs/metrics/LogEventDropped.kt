/*
 * Stand-in for Firebase datatransport's LogEventDropped, named only by a library-internal branch of
 * scheduling/DirectCallback.kt (the spelling INVALID_PAYLOD is the library's).
 */
package metrics

class LogEventDropped {
    enum class Reason { INVALID_PAYLOD }
}
