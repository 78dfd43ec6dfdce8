package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import carousel.TelleTixBranding

/**
 * The chat bubbles' colours (MessageBubble's defaults), taken from the messaging branding: the chat
 * feed's sent and received bubble colours, a highlighted bubble in the accent colours, a disabled one
 * in the disabled colour, and placeholders in the feed's placeholder background.
 */
class ChatTheme(feed: TelleTixBranding, colors: SMIRoleColors) {
    class BubbleColors(
        val inboundContainer: Color,
        val inboundContent: Color,
        val inboundOutline: Color,
        val outboundContainer: Color,
        val outboundContent: Color,
        val outboundOutline: Color,
    )

    class DisabledColors(val container: Color, val content: Color)

    class PlaceholderColors(val inbound: Color, val outbound: Color)

    val bubbleColors = BubbleColors(
        inboundContainer = feed.receivedBubbleBackground,
        inboundContent = feed.receivedBubbleText,
        inboundOutline = feed.receivedBubbleBorder,
        outboundContainer = feed.sentBubbleBackground,
        outboundContent = feed.sentBubbleText,
        outboundOutline = feed.sentBubbleBackground,
    )

    val highlightColors = BubbleColors(
        inboundContainer = feed.receivedBubbleBackground,
        inboundContent = feed.receivedBubbleText,
        inboundOutline = colors.accent,
        outboundContainer = feed.sentBubbleBackground,
        outboundContent = feed.sentBubbleText,
        outboundOutline = colors.accent,
    )

    val disabledColors = DisabledColors(container = colors.disabledColor, content = colors.secondaryText)

    val placeholderColors = PlaceholderColors(inbound = feed.placeholderBackground, outbound = feed.placeholderBackground)
}

val MaterialTheme.chatTheme: ChatTheme
    @Composable
    get() = branding.let { ChatTheme(it.telleTix, it.colors) }
