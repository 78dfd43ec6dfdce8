/*
 * Immutable record of one token's type, which may be null, its bounds and two indices.
 */
package text.token

import markdown.ast.MarkdownElementType

data class TokenInfo(
    val type: MarkdownElementType?,
    val tokenStart: Int,
    val tokenEnd: Int,
    val rawIndex: Int,
    val normIndex: Int,
)
