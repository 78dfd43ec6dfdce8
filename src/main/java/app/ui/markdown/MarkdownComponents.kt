package app.ui.markdown

import androidx.compose.runtime.Composable
import app.markdown.components.markdownParagraph
import app.markdown.components.markdownTable
import com.mikepenz.markdown.compose.components.MarkdownComponentModel as d_2

object MarkdownComponents {
    val lambda1: @Composable (d_2) -> Unit = {
        markdownParagraph(it.content, it.node, style = it.typography.paragraph)
    }

    val lambda2: @Composable (d_2) -> Unit = { markdownTable(it) }

    /**
     * The empty body draws nothing for any node it receives.
     */
    val lambda3: @Composable (d_2) -> Unit = { }
}
