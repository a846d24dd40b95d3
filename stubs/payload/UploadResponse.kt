/*
 * Stand-in for Firebase datatransport's internal LogResponse (the upload reply), named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package payload

import org.json.JSONObject
import java.io.Reader

class UploadResponse(val nextRequestMillis: Long) {
    companion object {
        fun parse(reader: Reader): UploadResponse =
            UploadResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}
