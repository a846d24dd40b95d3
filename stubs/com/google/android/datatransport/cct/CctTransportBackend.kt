/*
 * Stand-in for Firebase datatransport's CctTransportBackend (with its HttpRequest and HttpResponse),
 * named only by a library-internal branch of app/dispatch/CallbackDispatcher.kt. The library
 * (transport-backend-cct) keeps these classes package-private, so it is not on the class path.
 */
package com.google.android.datatransport.cct

import com.google.firebase.encoders.DataEncoder
import java.net.URL

class CctTransportBackend(val dataEncoder: DataEncoder, val readTimeout: Int) {
    class HttpRequest(val url: URL, val requestBody: Any, val apiKey: String?)

    class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
