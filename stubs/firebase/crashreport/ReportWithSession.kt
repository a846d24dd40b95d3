/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package crashreport

import java.io.File

interface ReportWithSession {
    fun getSessionId(): String
    fun getReportFile(): File
}
