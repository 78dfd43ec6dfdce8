/*
 * Parses inline markup over a token stream limited to the given ranges, in three passes. First, at
 * each cursor position every rule may consume tokens and record delimiter runs. Next, delimiters
 * are paired. Finally, each rule emits nodes into one shared builder, using the pairings. Rule
 * order matters, because earlier rules get the first try at every position.
 */
package inlineparser

class InlineParser(private vararg val parsers: InlineRule) : Parser2 {

    override fun parse(
        tokens: TokenStream,
        rangesToGlue: List<IntRange>,
    ): Parser2.Result = Parser2.Builder().also { builder ->
        val cursor = inlineparser.RangeTokenCursor(rangesToGlue)
        val delimiters = collectTokens(tokens, cursor)
        // Must run before emit, because it sets matchIndex and clears canOpen and canClose on
        // paired delimiters.
        processDelimiters(delimiters)
        parsers.forEach { it.emit(tokens, cursor, delimiters, builder) }
    }

    // Pairs delimiters and records per index how many entries to skip when searching backwards for openers.
    private fun processDelimiters(delimiters: ArrayList<InlineRule.Delimiter>) {
        val allocateSize = delimiters.size

        // All skip spans start at 0; a span says how many entries to jump when walking backwards
        // past an index.
        val skipDelimiters = arrayOfNulls<Int?>(allocateSize)
        for (i in 0 until allocateSize) {
            skipDelimiters[i] = 0
        }

        // For each delimiter char there are six opener bottoms, at slot (canClose ? 3 : 0) +
        // length % 3. Each is the index at or below which the backward search stops; -1 lets it
        // reach the start.
        val openDelimitersInternal = HashMap<Char?, Array<Int?>>()

        var index = 0
        var previousDelimiterIndex = 0
        // -2 ensures the first delimiter never looks adjacent to a previous one, for any
        // non-negative position.
        var previousPosition = -2

        for (current in delimiters) {
            // A new run starts when the char changes or the position is not directly after the
            // previous one; previousDelimiterIndex then marks that run's first entry. For example,
            // stars at positions 4 and 5 share one run start.
            if (delimiters[previousDelimiterIndex].delimiterChar != current.delimiterChar
                || previousPosition != current.position - 1
            ) {
                previousDelimiterIndex = index
            }
            previousPosition = current.position

            if (current.canOpen) {
                if (!openDelimitersInternal.containsKey(current.delimiterChar)) {
                    openDelimitersInternal[current.delimiterChar] = Array<Int?>(6) { -1 }
                }
                val openerBottom = openDelimitersInternal[current.delimiterChar]!![
                    (if (current.canClose) 3 else 0) + current.length % 3
                ]!!

                // The search begins just before the current run, also jumping over the run start's
                // skip span.
                var openerStart = previousDelimiterIndex - skipDelimiters[previousDelimiterIndex]!! - 1
                var openerIndex = openerStart

                while (openerIndex > openerBottom) {
                    val opener = delimiters[openerIndex]
                    if (opener.delimiterChar != current.delimiterChar) {
                        // An entry with a different char is jumped over together with its skip
                        // span.
                        openerIndex -= skipDelimiters[openerIndex]!! + 1
                        continue
                    }

                    // A same-char entry is paired when its canClose is still set, it is unmatched,
                    // and isMultipleOfThreeRule does not forbid the pair.
                    if (opener.canClose && opener.matchIndex < 0 && !isMultipleOfThreeRule(
                            opener,
                            current,
                        )
                    ) {
                        var skipperShift: Int
                        // The opener's span absorbs the entry just before it, plus that entry's
                        // span, when that entry cannot close.
                        if (openerIndex > 0 && !delimiters[openerIndex - 1].canClose) {
                            skipperShift = skipDelimiters[openerIndex - 1]!! + 1
                        } else {
                            skipperShift = 0
                        }
                        skipDelimiters[openerIndex] = skipperShift

                        // The current entry's span reaches back over everything down to the
                        // opener; for example, opener 2, index 5 and shift 0 give 3.
                        skipDelimiters[index] = skipperShift + (index - openerIndex)
                        // Pairing consumes both sides: the current entry can no longer open, and
                        // the opener records the match and can no longer close.
                        current.canOpen = false
                        opener.matchIndex = index
                        opener.canClose = false
                        // openerStart -1 suppresses the bottom update below, and previousPosition
                        // -2 makes the next delimiter start a new run.
                        openerStart = -1
                        previousPosition = -2
                        break
                    }
                    openerIndex -= skipDelimiters[openerIndex]!! + 1
                }

                // With no match, the search start becomes the new bottom for this class, so later
                // delimiters do not rescan those entries.
                if (openerStart != -1) {
                    openDelimitersInternal[current.delimiterChar]!![
                        (if (current.canClose) 3 else 0) + current.length % 3
                    ] = openerStart
                }
            }
            index += 1
        }
    }

    private fun collectTokens(
        tokens: TokenStream,
        initialCursor: TokenStream.TokenCursor
    ): ArrayList<InlineRule.Delimiter> =
        ArrayList<InlineRule.Delimiter>().also { delimiters ->
            var cursor = initialCursor
            while (cursor.current != null) {
                var totalRead = 0
                // Each rule tries at the cursor as it stands after the previous rule's consumed
                // tokens.
                for (parser in parsers) {
                    val localRead = parser.tryMatch(tokens, cursor, delimiters)
                    totalRead += localRead
                    for (i in 0 until localRead) {
                        if (cursor.current == null) {
                            // Stops early if a rule claims more tokens than remain.
                            return delimiters
                        }
                        cursor = cursor.advance()
                    }
                }
                // When no rule consumed anything, the cursor steps one token so the loop keeps
                // moving.
                if (totalRead == 0) {
                    cursor = cursor.advance()
                }
            }
        }

    private fun isMultipleOfThreeRule(
        first: InlineRule.Delimiter,
        second: InlineRule.Delimiter
    ): Boolean {
        // True forbids a pair. When first.canOpen or second.canClose holds, lengths summing to a
        // multiple of 3 are rejected unless both lengths are multiples of 3. For example, lengths
        // 1 and 2 are rejected, while 3 and 3 are allowed.
        return ((first.canOpen || second.canClose)
                && ((first.length + second.length) % 3 == 0)
                && (first.length % 3 != 0 || second.length % 3 != 0))
    }
}
