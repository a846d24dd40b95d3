/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package com.google.firebase.encoders

class EncodingException(message: String) : Exception(message)
