/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package logging

object TransportLog {
    @JvmStatic fun getTag(tag: String): String = "TRuntime.$tag"
    @JvmStatic fun error(tag: String, message: String, error: Throwable) {}
    @JvmStatic fun debug(arg: Any?, tag: String, format: String) {}
}
