/*
 * Stand-in for Firebase Performance's internal RemoteConfigManager (Firebase is not on the class
 * path), named only by a library-internal branch of app/dispatch/CallbackDispatcher.kt. b() is the
 * fetch-failure handler.
 */
package com.google.firebase.perf.config

import android.util.Log

class RemoteConfigManager {
    companion object {
        @JvmStatic
        fun b(manager: RemoteConfigManager, e: Exception) {
            Log.w("FirebasePerformance", "Call to Remote Config failed", e)
        }
    }
}
