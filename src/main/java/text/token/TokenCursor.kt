/*
 * A lexer-style cursor: reset it on a buffer range and starting state, then call advance for each
 * token.
 */
package text.token

import markdown.ast.MarkdownElementType

interface TokenCursor {
    fun reset(buffer: CharSequence, start: Int, end: Int, initialState: Int)

    fun advance(): MarkdownElementType

    val tokenStart: Int

    val tokenEnd: Int

    val state: Int
}
