package app.compare

import java.util.Comparator

class CompositeComparator<T>(
    @JvmField val keySelectors: Array<out (T) -> Comparable<*>?>
) : Comparator<T> {

    // The first key selector that tells the two elements apart decides the order
    override fun compare(e1: T, e2: T): Int {
        // Stays 0 when there are no key selectors or every key ties, so such elements compare
        // equal.
        var result = 0
        for (f in keySelectors) {
            result = compareValues(f.invoke(e1), f.invoke(e2))
            if (result != 0) {
                break
            }
        }
        return result
    }
}
