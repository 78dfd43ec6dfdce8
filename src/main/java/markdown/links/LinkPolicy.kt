/*
 * Markdown dialect that holds two link flags, the default link handler and a LinkPlugins parser
 * set.
 */
package markdown.links

import dialect.MarkdownDialect
import handlers.LinkHandler
import parsing.ParserPlugins

internal open class LinkPolicy(
    private val useSafeLinks: Boolean,
    private val absolutizeAnchorLinks: Boolean
) : MarkdownDialect {

    private val linkHandler: LinkHandler = LinkHandlers.Default.instance

    private val plugins: ParserPlugins = LinkPlugins()
}
