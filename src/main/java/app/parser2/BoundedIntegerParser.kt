package app.parser2

/**
 * Parses an integer of [minLength, maxLength] digits from the input, negated if [multiplyByMinus1] is set.
 * A fixed length must be between 1 and 9, as 10 digits can overflow an Int.
 */
internal class BoundedIntegerParser<Receiver>(
	private val minLength: Int?,
	private val maxLength: Int?,
	private val setter: PropertyAccessor<Receiver, Int>,
	name: String,
	private val multiplyByMinus1: Boolean
) : Parser2<Receiver>(if (minLength == maxLength) minLength else null, name) {
	/**
	 * length is set only when minLength equals maxLength; if both are null it stays null.
	 */
	init {
		// Only a fixed length is range-checked; differing bounds pass unchecked.
		if (length != null && length !in 1..9) {
			throw IllegalArgumentException(
				"Invalid length for field $whatThisExpects: $length"
			)
		}
	}

	override fun match(storage: Receiver, input: CharSequence, start: Int, end: Int): ParseError? {
		// A null bound is not enforced.
		maxLength?.let { if (end - start > it) return ParseError.TooManyDigits(it) }
		minLength?.let { if (end - start < it) return ParseError.TooFewDigits(it) }

		val value = DigitParsing.parseIntOrNull(input, start, end) ?: return ParseError.NotANumber

		// Parsed values are never negative, so with the flag set the stored value is 0 or below.
		val intValue = if (multiplyByMinus1) -value else value
		return DigitParsing.applySetter(setter, storage, intValue)
	}
}
