/*
 * Accepts a value when the getter's result equals the expected value.
 */
package app.format

class PropertyEqualsPredicate<T, E>(private val expectedValue: E, private val getter: (T) -> E) : Predicate<T>
{
    override fun accepts(value: T) = getter(value) == expectedValue
}
