/*
 * Swaps the arguments to compareTo so larger keys sort first; reversed() returns
 * NaturalOrderComparator, pairing the two objects.
 */
package app.compare

import java.util.Comparator

// 根据元素本身的自然顺序的逆序进行比较的比较器
object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(key1: Comparable<Any>, key2: Comparable<Any>): Int {
        return key2.compareTo(key1)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
