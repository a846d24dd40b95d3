/*
 * Orders keys by their own compareTo; reversed() returns the ReverseOrderComparator object, whose
 * reversed() returns this one.
 */
package app.compare

import java.util.Comparator

// 根据元素本身的自然顺序进行比较的比较器
object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(key1: Comparable<Any>, key2: Comparable<Any>): Int {
        return key1.compareTo(key2)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
