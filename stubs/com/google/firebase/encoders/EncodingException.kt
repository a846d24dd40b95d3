/*
 * Stand-in for firebase-encoders' EncodingException (Firebase is not on the class path), named only
 * by a library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.encoders

class EncodingException(message: String) : Exception(message)
