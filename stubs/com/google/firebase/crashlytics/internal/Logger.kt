/*
 * Stand-in for Crashlytics' internal Logger, named only by library-internal branches of
 * app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics.internal

import android.util.Log

class Logger {
    fun debug(message: String) {
        Log.d("FirebaseCrashlytics", message)
    }

    fun warn(message: String, throwable: Throwable?) {
        Log.w("FirebaseCrashlytics", message, throwable)
    }

    companion object {
        @JvmField
        val DEFAULT = Logger()
    }
}
