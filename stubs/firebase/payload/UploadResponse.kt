/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package payload

import java.io.Reader

class UploadResponse(@JvmField val nextRequestMillis: Long) {
    companion object {
        @JvmStatic fun parse(reader: Reader): UploadResponse = UploadResponse(0L)
    }
}
