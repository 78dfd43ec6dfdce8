/*
 * Converts markdown AST nodes into an annotated string with clickable links, and builds the
 * annotator used by the renderer. The annotator appends a newline for each line end. For
 * paragraphs it attaches the links it finds and then lets the default handling continue. It turns
 * images into inline content keyed by their link destination. Link detection runs Android's
 * Linkify over the node's unescaped text, and each span it finds becomes a URL link annotation on
 * the builder.
 */
package app.ui.markdown

import android.text.SpannableString
import android.text.style.URLSpan
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.theme.Spacing
import androidx.core.text.util.LinkifyCompat
import com.mikepenz.markdown.annotator.AnnotatorSettings
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.markdownAnnotator
import com.mikepenz.markdown.utils.getUnescapedTextInNode
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

/**
 * Returns the first match in depth-first order below node; the node itself is not tested.
 */
fun findNode(node: ASTNode, type: IElementType): ASTNode? =
    findDescendantByType(node, type)

fun AnnotatedString.Builder.appendAnnotated(
    content: String,
    node: ASTNode,
    annotatorSettings: AnnotatorSettings
) {
    // Takes the link style and click listener from the library settings; a null listener is passed
    // along as is.
    addLinks(
        content = content,
        node = node,
        style = annotatorSettings.linkTextSpanStyle,
        linkInteractionListener = annotatorSettings.linkInteractionListener
    )
}

fun AnnotatedString.Builder.appendLinksWithUriHandler(
    content: String,
    node: ASTNode,
    style: TextLinkStyles,
    uriHandler: UriHandler
) {
    addLinks(
        content = content,
        node = node,
        style = style,
        linkInteractionListener = { openLink(uriHandler, it) }
    )
}

fun AnnotatedString.Builder.addLinks(
    content: String,
    node: ASTNode,
    style: TextLinkStyles,
    linkInteractionListener: LinkInteractionListener?
) {
    // Runs of two or more whitespace characters become a single space, so "a\n\n  b" turns into "a
    // b", while a lone newline is kept.
    val plain = node.getUnescapedTextInNode(content)
        .replace("\\s{2,}".toRegex(), " ")
    val spannable = SpannableString.valueOf(plain)
    LinkifyCompat.addLinks(spannable, 6)
    // Link positions are shifted by the builder's length at call time; this method only adds
    // annotations and appends no text. Example: with a builder length of 10 and a span at 5..8,
    // the link covers 15..18.
    val offset = length
    for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(urlSpan).coerceIn(0, spannable.length)
        // Clamping keeps both ends inside the text and never lets end fall below start, so a link
        // range is never reversed.
        val end = spannable.getSpanEnd(urlSpan).coerceIn(start, spannable.length)
        val link = LinkAnnotation.Url(
            url = urlSpan.url,
            styles = style,
            linkInteractionListener = linkInteractionListener
        )
        addLink(link, offset + start, offset + end)
    }
}

private fun openLink(handler: UriHandler, linkAnnotation: LinkAnnotation) {
    // Annotations that are not URLs are ignored.
    val url = (linkAnnotation as? LinkAnnotation.Url)?.url ?: return
    handler.openUri(url)
}

// Depth-first search for the first descendant of the given type.
private fun findDescendantByType(node: ASTNode, type: IElementType): ASTNode? {
    for (child in node.children) {
        if (child.type == type) return child
        // A child's descendants are searched before its later siblings, so a deep match under an
        // earlier child wins.
        findDescendantByType(child, type)?.let { return it }
    }
    return null
}

@Composable
fun internalMarkdownAnnotator(
    typography: MarkdownTypography,
    uriHandler: UriHandler = LocalUriHandler.current
): MarkdownAnnotator {
    // The Boolean result marks whether the node was handled here; false leaves the node to the
    // library's default processing.
    return markdownAnnotator { content, child ->
        when (child.type) {
            MarkdownTokenTypes.EOL -> {
                append('\n')
                true
            }

            MarkdownElementTypes.PARAGRAPH -> {
                appendLinksWithUriHandler(
                    content = content,
                    node = child,
                    style = typography.textLink,
                    uriHandler = uriHandler
                )
                // False, so the paragraph's text still goes through the default path after its
                // links are added.
                false
            }

            MarkdownElementTypes.IMAGE -> {
                val destination = findNode(child, MarkdownElementTypes.LINK_DESTINATION)
                // The fixed line height from the spacing token is applied whether or not a
                // destination exists.
                withStyle(ParagraphStyle(lineHeight = Spacing.SizeTokens.size24.value.sp)) {
                    if (destination != null) {
                        appendInlineContent(
                            "MARKDOWN_IMAGE_URL",
                            destination.getUnescapedTextInNode(content)
                        )
                    }
                }
                // True even when no destination was found, so an image without one adds no text.
                true
            }

            else -> false
        }
    }
}
