/*
 * An element kind tagged with isToken (default false) and printed with a "Markdown:" prefix.
 */
package markdown.ast

open class MarkdownToken(tokenName: String, val isToken: Boolean = false) : MarkdownElementType(tokenName) {
    override fun toString(): String {
        return "Markdown:" + super.toString()
    }
}
