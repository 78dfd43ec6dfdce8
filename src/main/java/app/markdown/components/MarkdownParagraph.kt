/*
 * Renders one markdown node as styled text by building an annotated string from the node's range
 * of the full source, under the given paragraph style, then passing it to the library's text
 * composable. Table cells in this package render through it too.
 */
package app.markdown.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.markdown.appendAnnotated
import com.mikepenz.markdown.annotator.annotatorSettings
import com.mikepenz.markdown.annotator.buildMarkdownAnnotatedString
import com.mikepenz.markdown.compose.LocalMarkdownTypography
import com.mikepenz.markdown.compose.elements.MarkdownText
import org.intellij.markdown.ast.ASTNode

@Composable
fun markdownParagraph(
    content: String,
    node: ASTNode,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalMarkdownTypography.current.paragraph
) {
    // Link styling and annotation behaviour for both append calls below come from these settings.
    val linkStyles = annotatorSettings()
    val annotatedString = buildAnnotatedString {
        // The span style is the base under every appended piece, so inline markdown spans are
        // layered over the paragraph style.
        withStyle(style.toSpanStyle()) {
            appendAnnotated(content, node, linkStyles)
            buildMarkdownAnnotatedString(content, node, linkStyles)
        }
    }

    // The style is passed again so paragraph-level attributes such as textAlign, which span styles
    // cannot carry, also take effect.
    MarkdownText(annotatedString, modifier, style)
}
