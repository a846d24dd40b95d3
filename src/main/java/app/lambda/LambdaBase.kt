/*
 * Base for serializable function objects that store their arity at construction; toString is
 * delegated to u_2.a.
 */
package app.lambda

import app.lambda.u_2
import java.io.Serializable

abstract class LambdaBase<out R> (private val arity: Int) : Arity<R>, Serializable {
    override fun getArity(): Int {
        return arity
    }

    override fun toString(): String {
        return u_2.a(this)
    }
}
