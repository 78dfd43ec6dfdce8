/*
 * A named Markdown node kind whose toString returns the bare name.
 */
package markdown.ast

open class MarkdownElementType(val name: String) {
    override fun toString(): String = name
}
