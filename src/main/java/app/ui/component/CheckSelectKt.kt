/*
 * Renders a selectable card: a rounded, clickable surface wraps the caller's content in a bordered
 * box, and when checked a check icon sits over the top-end corner. When disabled, clicks are
 * turned off and the border, the icon tint and the content drop to half alpha. Semantics are
 * replaced, so accessibility services get only the given description and the selected flag.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp

import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes
import app.res.DrawableRes

private val CornerRadius = 8.dp
private val OffsetX = 8.dp

@Composable
private fun CheckIcon(
    color: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read here because colorResource is composable and cannot be called inside the draw lambda
    // below.
    val circleColor = colorResource(ColorRes.gray_0)

    Icon(
        painter = painterResource(id = DrawableRes.icn_circle_check),
        contentDescription = null,
        modifier = modifier
            .drawWithCache {
                // Paints a filled 8dp-radius circle centred behind the glyph, giving the 24dp icon
                // a 16dp solid backdrop.
                onDrawBehind {
                    drawCircle(
                        radius = 8.dp.toPx(),
                        color = circleColor,
                    )
                }
            }
            .size(24.dp),
        tint = color.withEnabledAlpha(enabled),
    )
}

@Composable
fun CheckSelect(
    checked: Boolean,
    onClick: () -> Unit,
    role: Role,
    modifier: Modifier = Modifier,
    checkedColor: Color = AlarmBrandingColors.brandingColor.action,
    enabled: Boolean = true,
    backgroundColor: Color = colorResource(ColorRes.background_surface),
    contentDescription: String = "",
    content: @Composable BoxScope.() -> Unit,
) {
    // Padding comes before background and clickable, so the 8dp margin lies outside the painted,
    // tappable area; clearAndSetSemantics hides the semantics of the content and icon.
    Box(
        modifier = modifier
            .padding(8.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(CornerRadius),
            )
            .clickable(
                enabled = enabled,
                role = role,
                onClick = onClick,
            )
            .clearAndSetSemantics { setCheckSemantics(contentDescription, checked) },
    ) {
        // The border colour depends on checked, while its half alpha when disabled matches the
        // alpha applied to the content.
        Box(
            modifier = Modifier
                .border(
                    width = 2.dp,
                    color = if (checked) {
                        checkedColor
                    } else {
                        colorResource(ColorRes.gray_40)
                    }.withEnabledAlpha(enabled),
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(vertical = 8.dp)
                .alpha(if (enabled) 1F else 0.5F),
        ) {
            content()
        }
        // After TopEnd alignment the offset moves the icon 8dp right and 8dp up, into the outer
        // padding, so it straddles the corner.
        if (checked) {
            CheckIcon(
                enabled = enabled,
                color = checkedColor,
                modifier = Modifier
                    .offset(
                        x = OffsetX,
                        y = -OffsetX,
                    )
                    .align(Alignment.TopEnd),
            )
        }
    }
}

private fun SemanticsPropertyReceiver.setCheckSemantics(contentDescription: String, checked: Boolean) {
    this.contentDescription = contentDescription
    selected = checked
}

/**
 * Replaces alpha rather than scaling it, so a colour with alpha 0.8 becomes 1.0 when enabled and
 * 0.5 when disabled.
 */
private fun Color.withEnabledAlpha(isEnabled: Boolean): Color = copy(alpha = if (isEnabled) 1f else 0.5f)
