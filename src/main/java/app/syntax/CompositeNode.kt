package app.syntax

import markdown.ast.MarkdownElementType

/**
 * A node spanning from the start of its first child to the end of its last child;
 * it becomes the parent of each of its children.
 */
public open class CompositeNode(
    type: MarkdownElementType,
    children: List<SyntaxNode>
) : AbstractNode(type, children.firstOrNull()?.startOffset ?: 0, children.lastOrNull()?.endOffset ?: 0) {
    final override val children: List<SyntaxNode>

    init {
        // Children not derived from AbstractNode have no settable parent, so they are skipped.
        children.forEach { child ->
            if (child is AbstractNode) {
                child.parent = this
            }
        }
        // With no children, the node spans offsets 0 to 0.
        this.children = children
    }
}
