/*
 * Attaches one exception to another as suppressed by calling Throwable.addSuppressed through
 * reflection, with the method found once, when the nested holder is first used.
 */
package util.suppress

import java.lang.reflect.Method
import lc.b_2
import lc.c_2

open class SuppressorHelper {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable)
            = try {
        // If no matching method was found, the safe call skips the invoke and the exception is not
        // attached.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
        Unit
    } catch (throwable: Throwable) {
        throw throwable
    }

    open fun createStrategy(): c_2 = b_2()

    object SuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var method: Method? = null
            for (candidate in methods) {
                // The method needs exactly one Throwable parameter, and the first match is kept.
                if (candidate.name == "addSuppressed"
                        && candidate.parameterTypes.let { it.size == 1 && it[0] == Throwable::class.java }) {
                    method = candidate
                    break
                }
            }
            addSuppressedMethod = method

            // Looks up getSuppressed as well; the result is not kept.
            for (candidate in methods) {
                if (candidate.name == "getSuppressed") break
            }
        }
    }
}
