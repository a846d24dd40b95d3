/*
 * Stand-in for Firebase datatransport's LogResponse (the upload reply; transport-backend-cct, not on
 * the class path), named only by a library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.android.datatransport.cct.internal

import org.json.JSONObject
import java.io.Reader

abstract class LogResponse {
    abstract fun getNextRequestWaitMillis(): Long

    companion object {
        @JvmStatic
        fun fromJson(reader: Reader): LogResponse {
            val waitMillis = JSONObject(reader.readText()).optLong("nextRequestWaitMillis")
            return object : LogResponse() {
                override fun getNextRequestWaitMillis(): Long = waitMillis
            }
        }
    }
}
