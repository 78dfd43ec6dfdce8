/*
 * Draws a GFM table node one row at a time: markdownTable walks the node's direct children and
 * hands the header and each body row to tableRow. tableRow lays out each cell as a paragraph in an
 * evenly weighted Row, so columns share the width equally whatever their content. Rows go straight
 * into the caller's layout with no container of their own. The full source string is passed down
 * so each cell can read its own range of it.
 */
package app.markdown.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import app.theme.Spacing

@Composable
fun markdownTable(model: MarkdownComponentModel) {
    // Children other than HEADER and ROW match no branch and draw nothing.
    model.node.children.forEach { node ->
        when (node.type) {
            GFMElementTypes.HEADER -> tableRow(model.content, node, true)
            GFMElementTypes.ROW -> tableRow(model.content, node, false)
        }
    }
}

// Header rows are bold with a divider below; other rows get a divider above.
@Composable
private fun tableRow(text: String, node: ASTNode, header: Boolean = false) {
    // Bold is applied on top of the ambient text style, not the markdown typography.
    val style = if (header) LocalTextStyle.current.copy(fontWeight = FontWeight.Bold) else LocalTextStyle.current
    if (!header) {
        HorizontalDivider()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8),
        verticalAlignment = Alignment.Top
    ) {
        // Children that are not CELL tokens are skipped, so only cell content is drawn.
        node.children.forEach { child ->
            if (child.type == GFMTokenTypes.CELL) {
                markdownParagraph(
                    text,
                    child,
                    modifier = Modifier.weight(1f),
                    style.copy(textAlign = TextAlign.Start)
                )
            }
        }
    }
    if (header) {
        HorizontalDivider()
    }
}
