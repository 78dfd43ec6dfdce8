/*
 * Holds composable renderers for the markdown library: lambda1 draws a paragraph in the
 * typography's paragraph style, lambda2 draws a table, and lambda3 draws nothing, which blanks out
 * any component it replaces.
 */
package app.ui.markdown

import androidx.compose.runtime.Composable
import app.markdown.components.markdownParagraph
import app.markdown.components.markdownTable
import com.mikepenz.markdown.compose.components.MarkdownComponentModel

object MarkdownComponents {
    val lambda1: @Composable (MarkdownComponentModel) -> Unit = {
        markdownParagraph(it.content, it.node, style = it.typography.paragraph)
    }

    val lambda2: @Composable (MarkdownComponentModel) -> Unit = { markdownTable(it) }

    val lambda3: @Composable (MarkdownComponentModel) -> Unit = { }
}
