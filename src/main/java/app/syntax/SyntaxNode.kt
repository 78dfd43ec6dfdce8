/*
 * Read-only view of a tree node: its element type, text offset range, children and parent.
 */
package app.syntax

import markdown.ast.MarkdownElementType

public interface SyntaxNode {
    public val type: MarkdownElementType
    public val startOffset: Int
    public val endOffset: Int
    public val children: List<SyntaxNode>
    public val parent: SyntaxNode?
}
