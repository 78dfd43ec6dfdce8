/*
 * Leaf node whose children are always empty. A single zero-capacity list is shared by every
 * TokenNode instance.
 */
package app.syntax

import markdown.ast.MarkdownElementType

public open class TokenNode(type: MarkdownElementType, startOffset: Int, endOffset: Int) : AbstractNode(type, startOffset, endOffset) {
    override val children: List<SyntaxNode> get() = emptyChildren

    public companion object {
        private val emptyChildren = ArrayList<SyntaxNode>(0)
    }
}
