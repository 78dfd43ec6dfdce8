/*
 * Helpers over the IntelliJ markdown syntax tree for the Compose markdown renderer. They cover
 * finding a node by type, building the code span style, extracting plain text with entity
 * conversion, trimming delimiter nodes and retyping autolink leaves. The code span style is read
 * inside a composition through LocalMarkdownColors.
 */
package app.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import com.mikepenz.markdown.compose.LocalMarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography as z
import com.mikepenz.markdown.utils.EntityConverter
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.LeafASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * A depth-first, pre-order search over descendants only, so the receiver itself is never matched.
 * Each child is tested before its subtree, and its subtree before the next sibling. For example, a
 * link nested in the first child is returned ahead of a link that is the second child.
 */
internal fun ASTNode.findNodeByType(type: IElementType): ASTNode? {
    children.forEach { child ->
        if (child.type == type) return child
        else child.findNodeByType(type)?.let { return it }
    }
    return null
}

/**
 * The text colour from e() is used only when it is not Color.Unspecified; otherwise j()'s own
 * colour stays. The background from f() is applied in both cases before toSpanStyle().
 */
internal val z.codeSpanStyle: SpanStyle
    @Composable
    get() = if (LocalMarkdownColors.current.e() != Color.Unspecified) {
        this.j().copy(
            color = LocalMarkdownColors.current.e(),
            background = LocalMarkdownColors.current.f()
        )
    } else {
        this.j()
            .copy(background = LocalMarkdownColors.current.f())
    }
        .toSpanStyle()

/**
 * Slices the node's range out of the full source text, which must be the text the tree was parsed
 * from, then passes it through EntityConverter with the flags given.
 */
internal fun ASTNode.getPlainText(allFileText: CharSequence): String {
    val text = this.getTextInNode(allFileText).toString()
    return EntityConverter.replaceEntities(text, false, true)
}

/**
 * Drops the first and last node, for example [`, text, `] becomes [text]. A list with fewer than
 * two nodes makes subList throw.
 */
internal fun List<ASTNode>.trimDelimiters(): List<ASTNode> = this.subList(1, this.size - 1)

/**
 * Returns these nodes with the matching leaf nodes retyped to [targetType], recursing into composite nodes.
 */
internal fun List<ASTNode>.replaceNodeTypes(targetType: IElementType = MarkdownTokenTypes.TEXT): List<ASTNode> =
    this.map {
        // Only GFM_AUTOLINK and AUTOLINK leaves are retyped. Composite nodes are rebuilt with
        // their own type and recursively processed children, and every other node is returned as
        // is.
        when (it) {
            is LeafASTNode -> if (it.type == GFMTokenTypes.GFM_AUTOLINK || it.type == MarkdownElementTypes.AUTOLINK) {
                // Keeping the original offsets means getTextInNode still reads the same source
                // text for the retyped leaf.
                LeafASTNode(targetType, it.startOffset, it.endOffset)
            } else it

            is CompositeASTNode -> CompositeASTNode(
                it.type,
                (it.children.replaceNodeTypes(targetType))
            )

            else -> it
        }
    }
