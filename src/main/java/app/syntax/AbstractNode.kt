/*
 * Base node with type and offsets fixed at construction. Parent starts null and stays writable, so
 * a containing node can claim it.
 */
package app.syntax

import markdown.ast.MarkdownElementType

public abstract class AbstractNode(
    override val type: MarkdownElementType,
    override val startOffset: Int,
    override val endOffset: Int
) : SyntaxNode {
    final override var parent: SyntaxNode? = null
}
