/*
 * Stand-in for Firebase datatransport's Logging (getTag is private in the library), named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.android.datatransport.runtime.logging

import android.util.Log

object Logging {
    fun getTag(tag: String): String = "TransportRuntime.$tag"

    fun d(tag: String, message: String, arg: Any?) {
        Log.d(getTag(tag), String.format(message, arg))
    }

    fun e(tag: String, message: String, e: Throwable) {
        Log.e(getTag(tag), message, e)
    }
}
