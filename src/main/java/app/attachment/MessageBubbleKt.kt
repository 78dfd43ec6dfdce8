/*
 * Draws chat message bubbles pinned to the sender's side, with a highlight that holds and then
 * fades back to the normal colours, and fixed-size shimmering placeholder bubbles. MessageBubble
 * reads a per-entry highlight flag from LocalChatConfig, seeds three colour animations from it,
 * fades them after a delay and then reports back through setScrolled(true). Both the bubble and
 * the placeholder go through MessageContainer for side alignment and share bubbleShape, so their
 * outlines match. Colour defaults come from chatTheme through defaultInboundColors and
 * defaultOutboundColors.
 */
package app.attachment

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import app.animation.shimmerBackground
import app.theme.Spacing
import app.theme.chatTheme
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

/**
 * The colour and shape defaults both follow isLocal, so a caller that passes only isLocal gets the
 * matching outbound or inbound look.
 */
@Composable
fun MessageBubble(
    modifier: Modifier = Modifier,
    isLocal: Boolean,
    entryId: String,
    colors: BubbleColors = if (isLocal) defaultOutboundColors() else defaultInboundColors(),
    leadingContent: (@Composable () -> Unit)? = null,
    paddingValues: PaddingValues = defaultPaddingValues(),
    spacing: Dp = Spacing.zeroSpacing,
    matchHeight: Boolean = true,
    shape: Shape = bubbleShape(isLocal),
    content: @Composable () -> Unit,
) {
    val config = LocalChatConfig.current
    val isHighlighted by config.rememberAnimatedState(entryId)
    // Keying remember on isHighlighted builds a fresh Animatable on every flip. Turning on starts
    // again from the full highlight colour, and turning off snaps straight to the normal colour,
    // dropping any fade in progress.
    val animatedOutline = remember(isHighlighted) {
        Animatable(if (isHighlighted) colors.containerOutlineHighlightColor else colors.containerOutlineColor)
    }
    val animatedContainer = remember(isHighlighted) {
        Animatable(if (isHighlighted) colors.containerHighlightColor else colors.containerColor)
    }
    val animatedContent = remember(isHighlighted) {
        Animatable(if (isHighlighted) colors.contentHighlightColor else colors.contentColor)
    }
    // The width keys off the outline's live colour, not isHighlighted, so it leaves spacing3 as
    // soon as the fade moves the outline off the exact highlight colour.
    val borderWidth by animateDpAsState(
        targetValue = if (animatedOutline.value == colors.containerOutlineHighlightColor) {
            // animateDpAsState uses its default spec here, so the border thins well before the
            // 3000 ms colour fade ends.
            Spacing.HairlineSpacing.spacing3
        } else {
            Spacing.HairlineSpacing.spacing1
        },
        label = "highlightAnimation",
    )

    MessageContainer(isLocal) {
        // The caller's modifier goes on the Surface rather than the outer row, so size and click
        // modifiers act on the visible bubble only.
        Surface(
            modifier = modifier.semantics { testTag = "MESSAGE_BUBBLE_SURFACE_TEST_TAG" },
            shape = shape,
            color = animatedContainer.value,
            contentColor = animatedContent.value,
            border = BorderStroke(borderWidth, animatedOutline.value),
        ) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so leading content
            // that fills its height matches the message body.
            Row(
                modifier = if (matchHeight) Modifier.height(IntrinsicSize.Max) else Modifier,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading content sits outside the padded box, so paddingValues applies only to
                // the body, and spacedBy(spacing) separates the two.
                leadingContent?.invoke()
                Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
                    content()
                }
            }
        }
    }

    // After a short delay, fade the highlight colours back to the normal ones.
    LaunchedEffect(isHighlighted) {
        // A false value does nothing: colours already start at normal because the Animatables were
        // rebuilt for that key.
        if (isHighlighted) {
            // The highlight holds at full strength for 2000 ms before fading.
            delay(2000)
            // The three fades run at the same time in the effect's scope and all finish about 3000
            // ms later, roughly 5000 ms after the highlight began. If isHighlighted changes or the
            // bubble leaves composition first, the effect is cancelled and the rest is skipped.
            listOf(
                async {
                    animatedOutline.animateTo(colors.containerOutlineColor, animationSpec = tween(3000))
                },
                async {
                    animatedContainer.animateTo(colors.containerColor, animationSpec = tween(3000))
                },
                async {
                    animatedContent.animateTo(colors.contentColor, animationSpec = tween(3000))
                },
            ).awaitAll()
            // This is reached only after every fade completes, so an interrupted highlight never
            // calls setScrolled.
            config.setScrolled(true)
        }
    }
}

/**
 * The placeholder shares MessageContainer and bubbleShape with the real bubble, so it takes the
 * same side, inset and corners, shimmering over the theme's inbound or outbound placeholder
 * colour.
 */
@Composable
fun MessageBubblePlaceholder(isLocal: Boolean, width: Dp, height: Dp) {
    val baseColor = if (isLocal) {
        MaterialTheme.chatTheme.placeholderColors.outbound
    } else {
        MaterialTheme.chatTheme.placeholderColors.inbound
    }
    MessageContainer(isLocal) {
        Box(
            modifier = Modifier
                .size(width = width, height = height)
                .shimmerBackground(baseColor, bubbleShape(isLocal)),
        )
    }
}

@Composable
private fun MessageContainer(isLocal: Boolean, content: @Composable RowScope.() -> Unit) {
    // The row fills the width and adds a spacing64 inset on the side away from the sender, so a
    // bubble never spans the full width. Bottom alignment keeps bubbles of different heights on a
    // shared baseline row edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = if (isLocal) Spacing.MediumSpacing.spacing64 else Spacing.zeroSpacing,
                end = if (isLocal) Spacing.zeroSpacing else Spacing.MediumSpacing.spacing64,
            ),
        horizontalArrangement = if (isLocal) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
        content = content,
    )
}

/**
 * Every colour is exposed, and the leading colours default to the content and outline colours
 * unless given.
 */
@Composable
fun defaultInboundColors(
    containerColor: Color = MaterialTheme.chatTheme.bubbleColors.inboundContainer,
    contentColor: Color = MaterialTheme.chatTheme.bubbleColors.inboundContent,
    disabledContainerColor: Color = MaterialTheme.chatTheme.disabledColors.container,
    disabledContentColor: Color = MaterialTheme.chatTheme.disabledColors.content,
    containerOutlineColor: Color = MaterialTheme.chatTheme.bubbleColors.inboundOutline,
    containerLeadingColor: Color = contentColor,
    containerLeadingOutlineColor: Color = containerOutlineColor,
    containerOutlineHighlightColor: Color = MaterialTheme.chatTheme.highlightColors.inboundOutline,
    contentHighlightColor: Color = MaterialTheme.chatTheme.highlightColors.inboundContent,
    containerHighlightColor: Color = MaterialTheme.chatTheme.highlightColors.inboundContainer,
): BubbleColors = BubbleColors(
    containerColor,
    contentColor,
    disabledContainerColor,
    disabledContentColor,
    containerOutlineColor,
    containerLeadingColor,
    containerLeadingOutlineColor,
    containerOutlineHighlightColor,
    contentHighlightColor,
    containerHighlightColor,
)

/**
 * Only five colours are passed, so the disabled, outline and leading colours are left to
 * BubbleColors' own parameter defaults.
 */
@Composable
fun defaultOutboundColors(
    containerColor: Color = MaterialTheme.chatTheme.bubbleColors.outboundContainer,
    contentColor: Color = MaterialTheme.chatTheme.bubbleColors.outboundContent,
    containerOutlineHighlightColor: Color = MaterialTheme.chatTheme.highlightColors.outboundOutline,
    contentHighlightColor: Color = MaterialTheme.chatTheme.highlightColors.outboundContent,
    containerHighlightColor: Color = MaterialTheme.chatTheme.highlightColors.outboundContainer,
): BubbleColors = BubbleColors(
    containerColor,
    contentColor,
    containerOutlineHighlightColor = containerOutlineHighlightColor,
    contentHighlightColor = contentHighlightColor,
    containerHighlightColor = containerHighlightColor,
)

/**
 * By default every side gets the same spacing2 padding.
 */
fun defaultPaddingValues(
    start: Dp = Spacing.MediumSpacing.spacing2,
    top: Dp = Spacing.MediumSpacing.spacing2,
    end: Dp = Spacing.MediumSpacing.spacing2,
    bottom: Dp = Spacing.MediumSpacing.spacing2,
) = PaddingValues(start, top, end, bottom)

/**
 * The bottom corner on the sender's side is square: bottomEnd for local bubbles, which sit at End,
 * and bottomStart for inbound ones.
 */
private fun bubbleShape(isLocal: Boolean) = RoundedCornerShape(
    topStart = Spacing.SmallSpacing.spacing8,
    topEnd = Spacing.SmallSpacing.spacing8,
    bottomEnd = if (isLocal) {
        Spacing.zeroSpacing
    } else {
        Spacing.SmallSpacing.spacing8
    },
    bottomStart = if (isLocal) {
        Spacing.SmallSpacing.spacing8
    } else {
        Spacing.zeroSpacing
    },
)
