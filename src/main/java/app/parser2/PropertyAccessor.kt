package app.parser2

/**
 * Handy type for accessing properties
 */
interface PropertyAccessor<in Container, Value> {
    /**
     * DigitParsing reports a non-null return as a Conflicting error carrying that value.
     */
    fun setValue(container: Container, newValue: Value): Value?

    val name: String
}
