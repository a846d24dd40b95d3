/*
 * Wraps a Java class as a ClassSource; equality and hash code depend only on that class, and
 * toString notes that Kotlin reflection is unavailable.
 */
package app.lambda

class ClassReference(private val jClass: Class<*>, name: String
) : ClassSource {
    override fun getJavaClass(): Class<*> {
        return jClass
    }

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
