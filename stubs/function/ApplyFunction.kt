/*
 * Stand-in for Firebase datatransport's internal Function (apply one input), named only by
 * library-internal branches of app/dispatch/CallbackDispatcher.kt.
 */
package function

interface ApplyFunction {
    fun apply(input: Any?): Any?
}
