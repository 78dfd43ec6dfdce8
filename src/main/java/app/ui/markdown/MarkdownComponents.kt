package app.ui.markdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.markdown.components.markdownParagraph
import app.markdown.components.markdownTable
import cb1.d_2

object MarkdownComponents {
    val lambda1: @Composable ColumnScope.(d_2) -> Unit = {
        markdownParagraph(it.a(), it.b(), style = it.c().d())
    }

    val lambda2: @Composable ColumnScope.(d_2) -> Unit = { markdownTable(it) }

    /**
     * The empty body draws nothing for any node it receives.
     */
    val lambda3: @Composable ColumnScope.(d_2) -> Unit = { }
}
