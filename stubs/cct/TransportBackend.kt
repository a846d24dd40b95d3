/*
 * Stand-in for Firebase datatransport's internal CctTransportBackend (with its HttpRequest and
 * HttpResponse), named only by a library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package cct

import java.io.Writer
import java.net.URL

class TransportBackend(val encoder: DataEncoder, val readTimeout: Int) {
    /** firebase-encoders' DataEncoder. */
    interface DataEncoder {
        fun encode(obj: Any?, writer: Writer)
    }

    class Request(val url: URL, val body: Any?, val apiKey: String?)

    class Response(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
