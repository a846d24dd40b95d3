/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException (Firebase is
 * not on the class path), named only by a library-internal branch of scheduling/DirectCallback.kt.
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigFetchThrottledException(message: String) : Exception(message)
