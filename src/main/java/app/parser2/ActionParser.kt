/*
 * Runs an action on the storage and succeeds at startIndex without consuming input.
 */
package app.parser2

internal class ActionParser<Output>(private val operation: (Output) -> Unit) : ParserOperation<Output> {
	override fun parse(storage: Output, input: CharSequence, startIndex: Int): Any? {
		operation(storage)
		return ParseResult.ok(startIndex)
	}
}
