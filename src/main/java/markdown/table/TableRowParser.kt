/*
 * Contract for parsers of table rows. matches decides whether a row starts at the position. parse
 * turns it into TableState objects using the production holder and the parser state info. The
 * companion holds helpers for comparing column starts with the constraint indent and for skipping
 * leading spaces.
 */
package markdown.table

import markdown.constraints.ConstraintUtils
import markdown.constraints.MarkdownConstraints
import markdown.lookahead.LookaheadText
import markdown.lookahead.ParserState
import markdown.lookahead.ProductionHolder

interface TableRowParser<T: ParserState.StateInfo> {

	fun matches(pos: LookaheadText.Position, constraints: MarkdownConstraints): Boolean

	fun parse(
		pos: LookaheadText.Position,
		productionHolder: ProductionHolder,
		stateInfo: T
	): List<TableState>

	companion object TableRowHelpers {
		/**
		 * Whether [pos] is at the indent given by [constraints].
		 */
		fun isAtColumnStart(pos: LookaheadText.Position, constraints: MarkdownConstraints): Boolean {
			return pos.offsetInLine == ConstraintUtils.getIndent(constraints, pos.text)
		}

		/**
		 * Skips up to three spaces starting at [startOffset]
		 */
		fun skipSpaces(text: CharSequence, startOffset: Int = 0): Int {
			var resultOffset = startOffset
			// return@repeat ends only the current pass, but after the first non-space resultOffset
			// stops moving, so later passes fail too. For example, from offset 0, "  x" gives 2
			// and "     x" gives 3.
			repeat(3) {
				if(resultOffset < text.length && text[resultOffset] == ' ')
					resultOffset++
				else return@repeat
			}

			return resultOffset
		}
	}
}
