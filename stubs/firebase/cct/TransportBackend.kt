/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package cct

import java.io.Writer
import java.net.URL

class TransportBackend(@JvmField val readTimeout: Int, @JvmField val encoder: Encoder) {
    interface Encoder {
        fun encode(body: Any?, writer: Writer)
    }

    class Request(@JvmField val url: URL, @JvmField val body: Any?, @JvmField val apiKey: String?)

    class Response(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
}
