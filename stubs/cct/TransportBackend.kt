/*
 * Stand-in for Firebase datatransport's internal CctTransportBackend (with its HttpRequest and
 * HttpResponse), named only by a library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package cct

import com.google.firebase.encoders.DataEncoder
import java.net.URL

class TransportBackend(val encoder: DataEncoder, val readTimeout: Int) {
    class Request(val url: URL, val body: Any, val apiKey: String?)

    class Response(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
