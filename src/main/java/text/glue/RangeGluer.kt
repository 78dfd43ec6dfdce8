package text.glue

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.parser.sequentialparsers.LocalParsingResult
import org.intellij.markdown.parser.sequentialparsers.RangesListBuilder
import org.intellij.markdown.parser.sequentialparsers.SequentialParser
import org.intellij.markdown.parser.sequentialparsers.TokensCache
import org.intellij.markdown.parser.sequentialparsers.impl.LinkParserUtil

/**
 * Gathers the results of match, and passes every position that match does not consume to the
 * collector.
 */
class RangeGluer : SequentialParser {
    override fun parse(tokens: TokensCache, rangesToGlue: List<IntRange>): SequentialParser.ParsingResult {
        var result = SequentialParser.ParsingResultBuilder()
        val collector = RangesListBuilder()
        var cursor: TokensCache.Iterator = tokens.RangesListIterator(rangesToGlue)
        // Loops until the token type is null. A match moves the cursor past all of its tokens, so no
        // token reaches both the result and the collector.
        while (cursor.type != null) {
            if (cursor.type == MarkdownTokenTypes.LBRACKET) {
                val found = match(cursor)
                if (found != null) {
                    cursor = found.iteratorPosition.advance()
                    result = result.withOtherParsingResult(found)
                    continue
                }
            }
            collector.put(cursor.index)
            cursor = cursor.advance()
        }
        return result.withFurtherProcessing(collector.get())
    }

    companion object {
        /** Link text followed by a link target */
        private fun tryMatchWithPrefix(cursor: TokensCache.Iterator): LocalParsingResult? {
            val startOffset = cursor.index
            // Both parts must match. If either fails, this returns null and match falls back to
            // tryMatchPlain.
            val m1 = LinkParserUtil.parseLinkText(cursor) ?: return null
            var next = m1.iteratorPosition.advance()
            // A single EOL token between the text and the target is skipped.
            val m2 = LinkParserUtil.parseLinkLabel(if (next.type == MarkdownTokenTypes.EOL) next.advance() else next) ?: return null
            next = m2.iteratorPosition
            return LocalParsingResult(
                next,
                m1.parsedNodes
                        + m2.parsedNodes + SequentialParser.Node(IntRange(startOffset, next.index + 1), MarkdownElementTypes.FULL_REFERENCE_LINK),
                m1.rangesToProcessFurther + m2.rangesToProcessFurther
            )
        }

        /** A single link target, optionally followed by an empty bracket pair */
        private fun tryMatchPlain(mutableCursor: TokensCache.Iterator): LocalParsingResult? {
            val startOffset = mutableCursor.index
            val m1 = LinkParserUtil.parseLinkLabel(mutableCursor) ?: return null
            var end = m1.iteratorPosition
            var next = end.advance()
            if (next.type == MarkdownTokenTypes.EOL) {
                next = next.advance()
            }

            /* Include a following empty bracket pair in the match */
            if (next.type == MarkdownTokenTypes.LBRACKET && next.rawLookup(1) == MarkdownTokenTypes.RBRACKET) {
                end = next.advance()
            }
            return LocalParsingResult(
                end,
                m1.parsedNodes + SequentialParser.Node(IntRange(startOffset, end.index + 1), MarkdownElementTypes.SHORT_REFERENCE_LINK),
                m1.rangesToProcessFurther
            )
        }

        /**
         * The prefixed form is tried first, so a text-plus-target run is never matched as a plain
         * target.
         */
        fun match(mutableCursor: TokensCache.Iterator) =
            tryMatchWithPrefix(mutableCursor) ?: tryMatchPlain(mutableCursor)
    }

}
