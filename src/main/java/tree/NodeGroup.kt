/*
 * A composite markdown node that checks whether it, or any direct list item child, has more than
 * one blank line between content children. lazyFlag computes this check once, on first access.
 */
package tree

import app.syntax.CompositeNode
import app.syntax.SyntaxNode
import markdown.ast.MarkdownElementType
import markdown.ast.MarkdownElementTypes
import markdown.ast.MarkdownStructureTypes

class NodeGroup(type: MarkdownElementType, children: List<SyntaxNode>) : CompositeNode(type, children) {

    /**
     * LazyThreadSafetyMode.NONE does no synchronisation, so the value must only be read from one
     * thread.
     */
    private val lazyFlag = lazy(LazyThreadSafetyMode.NONE) { matchesSelfOrChild() }

    private fun matchesSelfOrChild(): Boolean {
        if (hasBadSequence(this)) return true

        for (child in children) {
            // Only direct LIST_ITEM children are checked; deeper descendants are not visited.
            if (child.type == MarkdownElementTypes.LIST_ITEM && hasBadSequence(child))
                return true
        }

        return false
    }

    companion object {

        // True when, after a counted child, more than one blank line precedes the next counted child
        private fun hasBadSequence(node: SyntaxNode): Boolean {
            // Example: paragraph, blank, blank, paragraph returns true at the second paragraph,
            // while a single blank between them gives false. Headings and thematic breaks do not
            // reset the count, so paragraph, blank, heading, blank, paragraph is also true. Blank
            // lines before the first counted child never count.
            var hasSeenNonEmptyChild = false
            var numBlankSequence = 0

            for (child in node.children) {
                when (child.type) {
                    MarkdownStructureTypes.BLANK_LINE -> numBlankSequence += 1
                    MarkdownStructureTypes.ATX_HEADING,
                    MarkdownStructureTypes.SETEXT_HEADING,
                    MarkdownStructureTypes.THEMATIC_BREAK,
                    -> {
                        // These children leave the counters unchanged
                    }

                    else -> {
                        if (hasSeenNonEmptyChild && numBlankSequence > 1) return true
                        hasSeenNonEmptyChild = true
                        numBlankSequence = 0
                    }
                }
            }

            return false
        }
    }
}
