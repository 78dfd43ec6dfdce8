package app.parser2

import util.decimal.ExtendedYearParser

/**
 * Digit parsing helpers shared by the parsers.
 */
object DigitParsing {
    /**
     * No overflow check here: long inputs can wrap without notice.
     */
    internal fun parseInt(input: CharSequence, start: Int, end: Int) = input.parseDigits(start, end)

	internal fun parseIntOrNull(input: CharSequence, start: Int, end: Int) = input.parseDigitsOrNull(start, end)

	/**
	 * Null means the value was set; otherwise the result is a Conflicting error.
	 */
	internal inline fun <Container, Value> applySetter(setter: PropertyAccessor<Container, Value>, container: Container, value: Value) =
		setter.setValueOrNull(container, value)

	/**
	 * Reads the decimal digits between [start] and [end] as an Int.
	 */
	private fun CharSequence.parseDigits(start: Int, end: Int): Int {
		var t = 0
		// "123" builds 1, then 12, then 123; an empty span gives 0.
		for (i in start until end) {
			val d = ExtendedYearParser.digitValue(this[i])
			t = t * 10 + d
		}
		return t
	}

	/**
	 * Reads the decimal digits between [start] and [end] as an Int, or null once the value leaves the Int range.
	 */
	private fun CharSequence.parseDigitsOrNull(start: Int, end: Int): Int? {
		// An empty span gives 0, not null.
		var t = 0
		for (i in start until end) {
			val d = ExtendedYearParser.digitValue(this[i])
			// A step that would be negative or exceed Int.MAX_VALUE stops parsing with null.
			t = (t * 10L + d).takeIf { it in 0..Int.MAX_VALUE.toLong() }?.toInt() ?: return null
		}
		return t
	}

	/**
	 * Applies the setter; a value returned by it is reported as a conflict.
	 */
	private inline fun <Container, Value> PropertyAccessor<Container, Value>.setValueOrNull(receiver: Container, value: Value) =
		setValue(receiver, value)?.run { ParseError.Conflicting(this) }
}
