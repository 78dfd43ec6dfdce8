/*
 * Orders comparables in natural ascending order as a shared singleton whose reversed() returns the
 * descending singleton.
 */
package comparison

internal class AscendingComparator private constructor() : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator.instance
    companion object {
        @JvmField
        val instance = AscendingComparator()
    }
}
