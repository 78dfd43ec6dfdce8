/*
 * Draws shimmering skeleton versions of a chat entry while real content loads: a circular avatar,
 * a message bubble and two short footer bars. composedEntryPlaceholder passes these pieces as
 * lambdas to composedMessageContainerLayout. One alignEnd flag steers the footer bars, the
 * container and the bubble's isLocal, so all three sit on the same side.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.animation.shimmerBackground
import app.attachment.MessageBubblePlaceholder
import app.theme.Spacing
import app.theme.branding
import telletix.component.composedMessageContainerLayout
import kotlin.random.Random as RandomGenerator

/**
 * Public entry point to the private avatar placeholder, reached through
 * PlaceholderComposables.avatarPreview.
 */
@Composable
fun showAvatarPlaceholder() {
    avatarPlaceholder()
}

/**
 * Placeholder avatar used when composing a chat entry.
 */
@Composable
private fun avatarPlaceholder() {
    // A circle spacing32 wide on each side; the footer's start padding counts this same width.
    val largeSize = Modifier.size(size = Spacing.LargeSpacing.spacing32)

    Spacer(
        largeSize
            .shimmerBackground(MaterialTheme.branding.skeleton.avatarBrush, CircleShape)
    )
}

/**
 * Composed placeholder used to render a chat entry while it is loading.
 *
 * @param alignEnd Determine whether alignment should be Alignment.End or [Alignment.Start].
 *  If not specified, an arbitrary alignment is picked.
 */
@Composable
fun composedEntryPlaceholder(
    alignEnd: Boolean = RandomGenerator.nextBoolean(),
    bubbleWidth: Dp = Spacing.SizeTokens.size256,
    bubbleHeight: Dp = Spacing.SizeTokens.size48
) {
    // When the caller omits alignEnd, the default draws a new random Boolean on each such call.
    // The result is kept as an Alignment.Horizontal so Arrangement.spacedBy can pack the footer
    // bars toward that edge.
    val innerAlignment = if (alignEnd) Alignment.End else Alignment.Start

    val footerPlaceholder = @Composable {
        // Fills the width and indents by spacing32 plus spacing8, so the bars begin past the
        // avatar column. With alignEnd false the bars pack at the left edge, with true at the
        // right, spacing4 apart.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4, innerAlignment),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.LargeSpacing.spacing32 + Spacing.MediumSpacing.spacing8,
                    top = Spacing.MediumSpacing.spacing4
                )
        ) {
            // Qualified so the call reaches the private top-level function and not the local
            // footerPlaceholder value.
            app.loading.footerPlaceholder()
            app.loading.footerPlaceholder()
        }
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4)
    ) {
        // alignEnd goes both to the container and, as isLocal, to the bubble, so an end-aligned
        // entry is drawn like a locally sent message.
        composedMessageContainerLayout(
            alignEnd = alignEnd,
            avatarComponent = PlaceholderComposables.avatarPreview,
            footerComponent = footerPlaceholder,
            mainMessageComponent = {
                MessageBubblePlaceholder(
                    isLocal = alignEnd,
                    width = bubbleWidth,
                    height = bubbleHeight
                )
            }
        )
    }
}

/**
 * A 48 by 12 bar with corners rounded by spacing4; the shimmer is applied after size, so it fills
 * just that box.
 */
@Composable
private fun footerPlaceholder() {
    Spacer(
        modifier = Modifier
            .size(
                width = Spacing.SizeTokens.size48,
                height = Spacing.SizeTokens.size12
            )
            .shimmerBackground(
                MaterialTheme.branding.skeleton.shimmerBrush,
                RoundedCornerShape(Spacing.SmallSpacing.spacing4)
            )
    )
}
