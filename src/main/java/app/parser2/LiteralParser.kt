package app.parser2

/**
 * Matches a fixed literal string in the input.
 */
internal class LiteralParser<Receiver>(private val expected: String) : Parser2<Receiver>(expected.length, "the predefined string $expected") {
	/**
	 * Comparison is exact and case-sensitive; a span of any other length always mismatches.
	 */
	override fun match(storage: Receiver, input: CharSequence, start: Int, end: Int): ParseError? {
		// a mismatch reports the expected string
		return if (input.subSequence(start, end).toString() != expected) ParseError.WrongString(expected) else null
	}
}
