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

fun findNode(node: ym1.a_2, type: xm1.a_2): ym1.a_2? =
    findDescendantByType(node, type)

fun AnnotatedString.Builder.appendAnnotated(
    content: String,
    node: ym1.a_2,
    annotatorSettings: ab1.b_2
) {
    addLinks(
        content = content,
        node = node,
        style = annotatorSettings.d(),
        linkInteractionListener = annotatorSettings.b()
    )
}

fun AnnotatedString.Builder.appendLinksWithUriHandler(
    content: String,
    node: ym1.a_2,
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
    node: ym1.a_2,
    style: TextLinkStyles,
    linkInteractionListener: LinkInteractionListener?
) {
    // Runs of two or more whitespace characters collapse to one space, so "see   here" becomes
    // "see here". Link offsets below index this collapsed text.
    val plain = ib1.c_2.c(node, content)
        .replace("\\s{2,}".toRegex(), " ")
    val spannable = SpannableString.valueOf(plain)
    g2.b_2.b(spannable, 6)
    for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        // Clamping keeps 0 <= start <= end <= length. An end before start yields an empty range
        // rather than an error.
        val start = spannable.getSpanStart(urlSpan).coerceIn(0, spannable.length)
        val end = spannable.getSpanEnd(urlSpan).coerceIn(start, spannable.length)
        val link = LinkAnnotation.Url(
            url = urlSpan.url,
            styles = style,
            linkInteractionListener = linkInteractionListener
        )
        addLink(link, start, end)
    }
}

private fun openLink(handler: UriHandler, linkAnnotation: LinkAnnotation) {
    // Annotations that are not Url are ignored.
    val url = (linkAnnotation as? LinkAnnotation.Url)?.url ?: return
    handler.openUri(url)
}

// Depth-first search for the first descendant of the given type.
private fun findDescendantByType(node: ym1.a_2, type: xm1.a_2): ym1.a_2? {
    // Searches depth-first, finishing each child's subtree before the next sibling. It never
    // matches the starting node itself, and returns null when nothing matches.
    for (child in node.children) {
        if (child.type == type) return child
        findDescendantByType(child, type)?.let { return it }
    }
    return null
}

@Composable
fun internalMarkdownAnnotator(
    typography: hb1.z,
    uriHandler: UriHandler = LocalUriHandler.current
): hb1.n {
    // Line breaks and images return true. Link text and every other type return false.
    return hb1.o_2.a { content, child ->
        when (child.type) {
            xm1.d_2.q -> {
                append('\n')
                true
            }

            xm1.c_2.k -> {
                appendLinksWithUriHandler(
                    content = content,
                    node = child,
                    style = typography.i(),
                    uriHandler = uriHandler
                )
                false
            }

            xm1.c_2.v -> {
                // If no descendant of that type exists, the styled block appends nothing, yet the
                // branch still returns true.
                val destination = findNode(child, xm1.c_2.p)
                withStyle(ParagraphStyle(lineHeight = Spacing.SizeTokens.J.sp)) {
                    if (destination != null) {
                        appendInlineContent(
                            "MARKDOWN_IMAGE_URL",
                            ib1.c_2.c(destination, content)
                        )
                    }
                }
                true
            }

            else -> false
        }
    }
}
