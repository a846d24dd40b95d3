/*
 * Stand-in for Crashlytics' internal CrashlyticsReportWithSessionId, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics.internal.common

import java.io.File

interface CrashlyticsReportWithSessionId {
    fun getSessionId(): String

    fun getReportFile(): File
}
