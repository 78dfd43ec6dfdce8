package app.format

/**
 * A test on a value, which the format structures combine to pick a branch.
 */
interface Predicate<in T>
{
    fun accepts(value: T): Boolean
}
