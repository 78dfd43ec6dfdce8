/*
 * Predicate that accepts every value, including null.
 */
package app.format

object AlwaysTrue : Predicate<Any?>
{
    override fun accepts(value: Any?) = true
}
