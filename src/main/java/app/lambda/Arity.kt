/*
 * Exposes how many parameters a function-like object takes.
 */
package app.lambda

interface Arity<out R> {
    fun getArity(): Int
}
