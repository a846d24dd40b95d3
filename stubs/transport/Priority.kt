/*
 * Stand-in for Firebase datatransport's Priority, named only by a library-internal branch of
 * scheduling/DirectCallback.kt.
 */
package transport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
