/*
 * Stand-in for Firebase Remote Config's internal ConfigFetchHandler (a_2), its FetchResponse
 * (a_2.a_3) and its metadata client (g: SharedPreferences a, lock b), named only by
 * library-internal branches of scheduling/DirectCallback.kt and app/dispatch/CallbackDispatcher.kt.
 * Firebase is not on the class path.
 */
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences

class a_2(@JvmField val g: MetadataClient) {
    class a_3

    class MetadataClient(@JvmField val a: SharedPreferences, @JvmField val b: Any)
}
