/*
 * Walks an array from index zero to its end, one element per next().
 */
package app.lambda

import java.util.NoSuchElementException

class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (error: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at size: with two elements, a third next()
            // throws and leaves index back at 2.
            index--
            throw NoSuchElementException(error.message)
        }
    }
}
