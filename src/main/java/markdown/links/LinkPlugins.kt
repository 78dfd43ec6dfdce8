/*
 * Supplies the inline parser set for link-focused markdown: autolinks limited to the AUTOLINK
 * token type, code spans, images, inline links, a range gluer, and an inline parser that wraps
 * emphasis delimiter parsing.
 */
package markdown.links

import inlineparsers.AutolinkSpanParser
import inlineparsers.CodeSpanParser
import inlineparsers.EmphasisDelimiterParser
import inlineparsers.ImageSpanParser
import inlineparsers.InlineLinkSpanParser
import text.glue.RangeGluer
import markdown.ast.TokenTypes
import inlineparser.InlineParser
import parsing.ParserPlugins

internal class LinkPlugins : ParserPlugins() {
    override fun createPlugins() = listOf(
        AutolinkSpanParser(
            listOf(
                TokenTypes.AUTOLINK
            )
        ),
        CodeSpanParser(),
        ImageSpanParser(),
        InlineLinkSpanParser(),
        RangeGluer(),
        InlineParser(
            EmphasisDelimiterParser()
        )
    )
}
