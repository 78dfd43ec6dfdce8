package app.markdown.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.markdown.MarkdownAnnotator
import links.AccessControlDashboardCard
import links.markdownLinkStyles
import app.ui.binding5.NetworkInfoMapper
import app.syntax.SyntaxNode
import text.LearnMoreButton

@Composable
fun markdownParagraph(
    content: String,
    node: SyntaxNode,
    modifier: Modifier = Modifier,
    style: TextStyle = NetworkInfoMapper.localTextStyles().current.defaultTextStyle()
) {
    val linkStyles = markdownLinkStyles()
    // The base style wraps both writers, so their spans layer over it. The card's output is
    // appended after the annotated content.
    val annotatedString = buildAnnotatedString {
        withStyle(style.toSpanStyle()) {
            MarkdownAnnotator.annotate(this, content, node, linkStyles)
            AccessControlDashboardCard.append(this, content, node, linkStyles)
        }
    }

    LearnMoreButton.styledText(annotatedString, modifier, style)
}
