/*
 * Helpers on SyntaxNode: find the first direct child of a given type, or cut a node's text out of
 * the full document.
 */
package app.syntax

import markdown.ast.MarkdownElementType

public fun SyntaxNode.findChildOfType(type: MarkdownElementType): SyntaxNode? {
    return children.firstOrNull { it.type == type }
}

public fun SyntaxNode.textOf(allFileText: CharSequence): CharSequence {
    // The offsets must lie within allFileText, or subSequence throws.
    return allFileText.subSequence(startOffset, endOffset)
}
