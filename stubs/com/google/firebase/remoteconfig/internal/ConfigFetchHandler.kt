/*
 * Stand-in for Firebase Remote Config's ConfigFetchHandler, its FetchResponse and the metadata
 * client it holds (g; its SharedPreferences a and lock b), named only by library-internal branches
 * of scheduling/DirectCallback.kt and app/dispatch/CallbackDispatcher.kt. Firebase Remote Config is
 * not on the class path (not served).
 */
package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences

class ConfigFetchHandler(@JvmField val g: ConfigMetadataClient) {
    class FetchResponse
}

class ConfigMetadataClient(@JvmField val a: SharedPreferences, @JvmField val b: Any)
