/*
 * Orders comparables descending by swapping the compareTo arguments, as a shared singleton whose
 * reversed() returns the ascending singleton.
 */
package comparison

internal class DescendingComparator private constructor() : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator.instance

    companion object {
        @JvmField
        val instance = DescendingComparator()
    }

}
