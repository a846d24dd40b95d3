/*
 * Declares a sink as a Step whose type parameter is R.
 */
package app.pipeline

interface Sink<R> : Step<R>
