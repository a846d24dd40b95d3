/*
 * Stand-in for Crashlytics' internal CrashlyticsReportWithSessionId, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package crashreport

import java.io.File

interface ReportWithSession {
    fun getSessionId(): String

    fun getReportFile(): File
}
