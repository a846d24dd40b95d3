/*
 * Stand-in for Firebase datatransport's internal Logging, named only by a library-internal branch
 * of app/dispatch/CallbackDispatcher.kt.
 */
package logging

import android.util.Log

object TransportLog {
    fun getTag(tag: String): String = "TransportRuntime.$tag"

    fun error(tag: String, message: String, e: Throwable) {
        Log.e(getTag(tag), message, e)
    }

    fun debug(arg: Any?, tag: String, message: String) {
        Log.d(getTag(tag), String.format(message, arg))
    }
}
