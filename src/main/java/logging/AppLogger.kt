/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package logging

import android.util.Log

object AppLogger {
    private const val TAG = "Direct"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
