/*
 * Builds syntax nodes over one fixed text, checking the cancellation token before each node and
 * each scanned line. createNode picks a node class by element type. tokenize turns a token range
 * into leaf TokenNodes and splits TEXT ranges at newlines.
 */
package app.syntax

import cancellation.CancellationToken
import markdown.ast.MarkdownElementType
import markdown.ast.MarkdownElementTypes
import markdown.ast.MarkdownTokenTypes
import tree.NodeGroup
import tree.RootGroup

public open class SyntaxTreeBuilder @JvmOverloads public constructor(
    private val text: CharSequence,
    private val cancellationToken: CancellationToken = CancellationToken.Default
) {

    public open fun createNode(type: MarkdownElementType, children: List<SyntaxNode>): CompositeNode {
        cancellationToken.checkCancelled()
        // Lists become NodeGroup and list items become RootGroup. Both must be CompositeNode
        // subtypes, as the return type requires. Every other type gets a plain CompositeNode.
        return if (type == MarkdownElementTypes.UNORDERED_LIST || type == MarkdownElementTypes.ORDERED_LIST) {
            NodeGroup(type, children)
        } else if (type == MarkdownElementTypes.LIST_ITEM) {
            RootGroup(children)
        } else {
            CompositeNode(type, children)
        }
    }

    protected fun getText(): CharSequence = text

    public open fun tokenize(type: MarkdownElementType, startOffset: Int, endOffset: Int): List<SyntaxNode> {
        return if (type == MarkdownTokenTypes.TEXT) {
            // text tokens are split at line breaks, each line break becoming its own EOL token
            val splitTokens = ArrayList<SyntaxNode>()
            var start: Int = startOffset
            var eolPos: Int
            while (start < endOffset) {
                cancellationToken.checkCancelled()
                // For the text "ab\ncd" over 0..5, the loop adds TEXT 0..2 and EOL 2..3, then
                // finds no newline and breaks. The tail adds TEXT 3..5. Adjacent newlines give EOL
                // tokens with no empty TEXT between them.
                eolPos = indexOfChar(text, start, endOffset, '\n')
                if (eolPos == -1) break
                if (eolPos > start) splitTokens.add(TokenNode(MarkdownTokenTypes.TEXT, start, eolPos))
                start = eolPos + 1
                splitTokens.add(TokenNode(MarkdownTokenTypes.EOL, eolPos, start))
            }
            if (endOffset > start) splitTokens.add(TokenNode(MarkdownTokenTypes.TEXT, start, endOffset))
            splitTokens
        } else {
            listOf(TokenNode(type, startOffset, endOffset))
        }
    }

    public companion object {
        /**
         * Scans the half-open range from until to. It returns -1 when c does not occur there, or
         * when from is not below to.
         */
        public fun indexOfChar(s: CharSequence, from: Int, to: Int, c: Char): Int {
            for (i in from until to) {
                if (s[i] == c) {
                    return i
                }
            }
            return -1
        }
    }

}
