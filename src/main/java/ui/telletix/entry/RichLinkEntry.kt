/*
 * Draws a link preview message as a bubble, with an optional image file above a text bar that
 * shows the title, the URI's authority and a trailing chevron. RichLinkEntry picks a text width
 * depending on whether an image is present and hands it to the private InfoBar. The highlighted
 * flag is passed through as the bubble's isLocal, while the colors are always the inbound
 * defaults.
 */
package ui.telletix.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.attachment.MessageBubble
import app.attachment.defaultInboundColors
import app.attachment.renderAttachment
import app.color.resolveTintColorFor
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import app.theme.icons
import java.io.File

@Composable
fun RichLinkEntry(
    highlighted: Boolean,
    entryId: String,
    title: String,
    uri: Uri?,
    content: File? = null,
) {
    // With an image, the text fills the width the attachment gives the bubble. Without one,
    // widthIn keeps the bubble at least size240 wide so that a short title does not shrink it.
    val width = if (content != null) Modifier.fillMaxWidth() else Modifier.widthIn(min = Spacing.SizeTokens.size240)
    MessageBubble(
        isLocal = highlighted,
        entryId = entryId,
        colors = defaultInboundColors(),
        paddingValues = PaddingValues(Spacing.MediumSpacing.spacing12),
        matchHeight = false,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (content != null) {
                // The image height is clamped between size96 and size256 so that very tall or very
                // thin images neither take over the bubble nor collapse. Nothing is drawn here
                // when content is null.
                renderAttachment(
                    Modifier
                        .fillMaxWidth()
                        .sizeIn(minHeight = Spacing.SizeTokens.size96, maxHeight = Spacing.SizeTokens.size256),
                    content,
                    contentDescription = stringResource(SmiStrings.smi_image_accessibility),
                )
            }
            // The info bar is drawn in every case, so a link with no image still shows its title.
            InfoBar(width, title, uri)
        }
    }
}

@Composable
private fun InfoBar(
    width: Modifier = Modifier,
    text: String,
    uri: Uri?,
) {
    // With CenterEnd alignment, the text column and the icon share the same box, and the chevron
    // is pinned to the right edge. The icon has a null contentDescription, so screen readers skip
    // it. Its tint is resolved against the link preview background.
    Box(
        modifier = Modifier.padding(all = Spacing.MediumSpacing.spacing12),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The end padding is spacing20, which matches the icon's size, plus a spacing8 gap.
        Column(
            // Leave room for the trailing icon
            modifier =
                Modifier.padding(
                    end = Spacing.MediumSpacing.spacing8 + Spacing.LargeSpacing.spacing20,
                ),
            verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = width,
                text = text,
                color = MaterialTheme.branding.textColors.linkPreviewText,
                style = MaterialTheme.typography.bodyMedium,
            )
            // This second line appears only when the URI is non-null and has an authority. The
            // authority includes any port or user info, so a URI with a host and a port shows
            // both.
            uri?.authority?.let { host ->
                Text(
                    modifier = width,
                    text = host,
                    color = MaterialTheme.branding.textColors.linkPreviewText,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // Show the icon on the right
        Icon(
            modifier = Modifier.size(Spacing.LargeSpacing.spacing20),
            painter = MaterialTheme.icons.chevronEnd,
            contentDescription = null,
            tint =
                MaterialTheme.branding.backgroundColors.linkPreviewBackground.resolveTintColorFor(MaterialTheme.icons.chevronEnd),
        )
    }
}
