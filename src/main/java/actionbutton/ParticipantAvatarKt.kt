/*
 * Draws a participant's circular avatar inside a fixed-size box that accessibility services skip,
 * and picks what goes inside by role: an icon for end users and chatbots, or the name's initials
 * for agents. Agent initials are measured in a loop: each layout that overflows shrinks the style
 * and lays the text out again, and the text is drawn only once it fits. ParticipantMoreAvatar
 * reuses the same container with the user icon. All colors come from MaterialTheme.branding and
 * all icons from MaterialTheme.icons.
 */
package actionbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.color.initials
import app.color.resolveTintColorFor
import app.messaging.ui.SmiStrings
import app.theme.Spacing.LargeSpacing
import app.theme.Spacing.MediumSpacing
import app.theme.branding
import app.theme.icons
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Used only by AgentAvatar to log each step of the shrinking loop.
 */
private val logger = Logger.getLogger("ParticipantAvatar")

// The min size of the avatar's text.
private val minFontSize = 4.sp

/**
 * The Composable that displays user's avatar based on the role type provided - User v/s Agent.
 *
 * @param name Name of the participant
 * @param roleType Role type of the participant
 * @param showAvatar Whether the avatar to be displayed or not
 * @param size Size of the avatar
 * @param style Text style for the avatar
 */
@Composable
internal fun ParticipantAvatar(
    name: String,
    roleType: ParticipantRoleType,
    showAvatar: Boolean = true,
    size: Dp = LargeSpacing.spacing32,
    style: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 32.sp)
) {
    // The container takes the full size even when showAvatar is false or the role has no branch,
    // so rows keep their alignment with an empty slot.
    AvatarContainer(size) {
        if (showAvatar) {
            when (roleType) {
                ParticipantRoleType.EndUser -> EndUserAvatar(size = size)
                ParticipantRoleType.Agent -> AgentAvatar(name = name, size = size, style = style)
                ParticipantRoleType.Chatbot -> ChatBotAvatar(size = size)
                else -> {}
            }
        }
    }
}

/**
 * Shows the user icon on the avatar background circle, with 8-step padding so the glyph sits
 * inside the circle; the tint is the branding foreground passed through resolveTintColorFor for
 * this painter.
 */
@Composable
private fun EndUserAvatar(size: Dp) {
    val userIcon = MaterialTheme.icons.userAvatar
    Icon(
        painter = userIcon,
        contentDescription = stringResource(id = SmiStrings.smi_message_search_user_avatar_accessibility),
        modifier = Modifier
            .size(size)
            .background(color = MaterialTheme.branding.colors.avatarBackground, shape = CircleShape)
            .padding(MediumSpacing.spacing8),
        tint = MaterialTheme.branding.colors.avatarForeground.resolveTintColorFor(userIcon)
    )
}

/**
 * Unlike EndUserAvatar, this adds no padding, so the bot icon fills the whole circle.
 */
@Composable
private fun ChatBotAvatar(size: Dp) {
    val chatBotIcon = MaterialTheme.icons.botAvatar
    Icon(
        painter = chatBotIcon,
        contentDescription = stringResource(id = SmiStrings.smi_message_search_agent_bot_accessibility),
        tint = MaterialTheme.branding.colors.avatarForeground.resolveTintColorFor(chatBotIcon),
        modifier = Modifier
            .size(size)
            .background(color = MaterialTheme.branding.colors.avatarBackground, shape = CircleShape)
    )
}

/**
 * Always shows the user icon with no role check; its padding is 4 rather than the 8 that
 * EndUserAvatar uses.
 */
@Composable
internal fun ParticipantMoreAvatar(size: Dp = LargeSpacing.spacing32) {
    AvatarContainer(size) {
        val userIcon = MaterialTheme.icons.userAvatar
        Icon(
            painter = userIcon,
            contentDescription = stringResource(id = SmiStrings.smi_message_search_user_avatar_accessibility),
            modifier = Modifier
                .size(size)
                .background(color = MaterialTheme.branding.colors.avatarBackground, shape = CircleShape)
                .padding(MediumSpacing.spacing4),
            tint = MaterialTheme.branding.colors.avatarForeground.resolveTintColorFor(userIcon),
        )
    }
}

@Composable
private fun AgentAvatar(name: String, size: Dp, style: TextStyle) {
    // Both values persist across recompositions. nameStyle starts as the caller's style and only
    // ever shrinks. visible stays false until a layout fits.
    var nameStyle by remember { mutableStateOf(style) }
    var visible by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(color = MaterialTheme.branding.colors.avatarBackground, shape = CircleShape)
            .size(size),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = name.initials(),
            color = MaterialTheme.branding.colors.avatarForeground,
            textAlign = TextAlign.Center,
            lineHeight = nameStyle.lineHeight,
            softWrap = false,
            maxLines = 1,
            onTextLayout = { result ->
                if (nameStyle.fontSize > minFontSize && (result.didOverflowWidth || result.didOverflowHeight)) {
                    // Each layout that overflows while the font is above 4.sp cuts it by 15%, for
                    // example 32 to 27.2 to 23.12. The state change triggers another layout. Once
                    // the font reaches 4.sp or less, shrinking stops even if the text still
                    // overflows.
                    logger.log(Level.INFO, "Overflow. Apply Scale: ${nameStyle.fontSize}")
                    nameStyle = scaleTextStyle(nameStyle, 0.85f)
                } else {
                    // The first layout that fits takes one more 15% cut as margin and then sets
                    // visible. The layout that follows lands here with visible already true, so
                    // the style no longer changes.
                    if (!visible) {
                        logger.log(Level.INFO, "Avatar fits. Apply Padding")
                        nameStyle = scaleTextStyle(nameStyle, 0.85f)
                    }

                    visible = true
                }
            },
            modifier = Modifier.drawWithContent {
                // The text is measured on every pass but drawn only after it fits, so the
                // oversized intermediate sizes never appear on screen.
                if (visible) {
                    drawContent()
                }
            },
            style = nameStyle
        )
    }
}

/**
 * Scales fontSize and lineHeight by the same factor so their ratio holds, and forces centered
 * alignment.
 */
private fun scaleTextStyle(textStyle: TextStyle, scaleFactor: Float): TextStyle {
    return textStyle.copy(
        fontSize = textStyle.fontSize * scaleFactor,
        textAlign = TextAlign.Center,
        lineHeight = textStyle.lineHeight * scaleFactor
    )
}

/**
 * Sizes the slot for every avatar variant and pins the content to the top start corner.
 */
@Composable
private fun AvatarContainer(size: Dp, content: @Composable () -> Unit) {
    // Clear semantics so accessibility services skip the avatar.
    Box(
        modifier = Modifier
            .clearAndSetSemantics { }
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
