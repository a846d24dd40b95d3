/*
 * Stand-in for Firebase datatransport's retries Function (apply one input), named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.android.datatransport.runtime.retries

interface Function<TInput, TResult, TException : Throwable> {
    fun apply(input: TInput): TResult
}
