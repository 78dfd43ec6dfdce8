/*
 * Renders one chat text entry as a message bubble whose colors, side and accessibility label
 * depend on direction and on an optional description. The body is markdown: when citation content
 * is present, its citations are inserted inline into the text before rendering. A footer then
 * lists the citations, and tapping one opens its URI through the platform URI handler.
 */
package ui.telletix.entry

import actionbutton.ViewComponentsLocal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import app.attachment.MessageBubble
import app.attachment.citationFooter
import app.color.insertInlineCitations
import app.theme.branding
import app.ui.markdown.MarkdownRoot
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent

@Composable
fun textEntry(
    isOutbound: Boolean,
    entryId: String,
    text: String,
    citation: CitationContent?,
    contentDescription: String? = null
) {
    // Without an explicit description the bubble is hidden from accessibility services.
    val semanticsModifier =
        if (contentDescription != null) {
            Modifier.semantics { this.contentDescription = contentDescription }
        } else {
            Modifier.semantics { hideFromAccessibility() }
        }
    val uriHandler = LocalUriHandler.current
    // The bubble matches height only when there is no citation content, since the footer adds
    // extra rows below the text.
    MessageBubble(
        modifier = Modifier.then(semanticsModifier),
        isLocal = isOutbound,
        entryId = entryId,
        matchHeight = citation == null,
    ) {
        val textColor =
            if (isOutbound) {
                MaterialTheme.branding.colors.outboundText
            } else {
                MaterialTheme.branding.colors.inboundText
            }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Supplying the text style here lets the markdown renderer inherit the
            // direction-specific color without passing it explicitly.
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(color = textColor)) {
                val viewComponents = ViewComponentsLocal.current
                // With citations present, the text is rewritten with inline markers; otherwise the
                // raw text is used unchanged.
                val markdownText = citation?.let { it.insertInlineCitations(text) } ?: text
                // The view component receives the raw text, while the nested MarkdownRoot renders
                // the citation-annotated version.
                viewComponents.MarkdownContentView(text) {
                    MarkdownRoot(
                        content = markdownText,
                        isDark = isOutbound,
                    )
                }
            }
            // The footer appears only when the citation list has at least one entry, so an empty
            // list shows nothing.
            citation?.takeIf { it.citations.isNotEmpty() }?.let { citation ->
                citationFooter(citation) { uriHandler.openUri(it) }
            }
        }
    }
}
