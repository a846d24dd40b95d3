/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package crashlog

class CrashLogger {
    fun debug(message: String) {}
    fun warn(message: String, error: Throwable?) {}

    companion object {
        @JvmField val DEFAULT = CrashLogger()
    }
}
