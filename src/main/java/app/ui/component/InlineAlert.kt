/*
 * Renders an inline alert card in Jetpack Compose. The card has a shadow, an optional tinted icon
 * badge, a title and description column, an optional trailing icon and an optional slot of content
 * below. The four public entry points (two Actionable overloads, Default and Dismissable) all call
 * the private foundation function. They differ only in which of onClick, trailingIconOnClick and
 * buttons they supply. So a change to layout or styling in the foundation affects every variant at
 * once.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.AlarmFontWeights
import app.res.ColorRes
import app.res.DrawableRes
import com.lorvirio.alarmmobile.commonui.compose.modifier.autoMirror

object InlineAlert {
    /**
     * Lays out the card and its header row. A null icon or trailingIcon drops that slot entirely.
     * A null onClick or trailingIconOnClick adds no click handling at all. The buttons slot
     * defaults to an empty lambda, so callers that omit it add nothing below the header row.
     */
    @Composable
    private fun inlineAlertFoundation(
        modifier: Modifier,
        description: String?,
        title: String?,
        icon: Int?,
        iconTint: Color,
        trailingIcon: Int?,
        trailingIconOnClick: (() -> Unit)?,
        onClick: (() -> Unit)?,
        tabPosition: TabShapePosition?,
        buttons: @Composable ColumnScope.() -> Unit = {}
    ) {
        val backgroundColor = colorResource(ColorRes.background_surface)
        // The same shape is passed to both the shadow and the Card, so the shadow outline follows
        // the card's corners.
        val shape = TabCornerShape(tabPosition)
        // The clickable modifier is added only when a callback exists, so a card without onClick
        // gets no click semantics or ripple.
        val clickableModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
        val trailingIconModifier =
            if (trailingIconOnClick != null) Modifier.clickable { trailingIconOnClick() } else Modifier

        Card(
            modifier = modifier
                .shadow(8.dp, shape)
                .then(clickableModifier),
            shape = shape,
            backgroundColor = backgroundColor
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // IntrinsicSize.Min gives the row the height of its tallest child. The
                // fillMaxHeight children then stretch to that height. For example, a single-line
                // title beside the 40dp badge gets a 40dp-tall text column, centered against the
                // badge.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    icon?.let { icon(it, iconTint) }
                    columnText(description, title)
                    trailingIcon?.let {
                        // The Box fills the row height and carries the click modifier. This makes
                        // the trailing tap target span the whole row height, not just the 24dp
                        // icon.
                        Box(modifier = Modifier
                            .fillMaxHeight()
                            .then(trailingIconModifier)
                        ) {
                            trailingIcon(it)
                        }
                    }
                }
                // The slot runs in the outer Column, below the header row and spaced 16dp from it.
                buttons()
            }
        }
    }

    @Composable
    private fun RowScope.columnText(description: String?, title: String?) {
        // weight(1f) gives this column the width left over after the icon and the trailing icon.
        // Long text therefore wraps instead of pushing the trailing icon out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                // Read title and description as a single accessibility node
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The title goes above the description. Either one may be null, and if both are null
            // the column stays empty.
            title?.let {
                Text(
                    text = it,
                    fontWeight = AlarmFontWeights.semiBold,
                    style = AppTheme.headingStyle
                )
            }
            description?.let {
                Text(
                    text = it,
                    color = colorResource(ColorRes.text_secondary),
                    fontWeight = AlarmFontWeights.medium,
                    fontSize = 18.sp,
                    style = AppTheme.bodyStyle
                )
            }
        }
    }

    @Composable
    private fun icon(icon: Int, iconTint: Color) {
        // Padding comes before size, so the badge takes 56dp of row width: the 40dp circle plus
        // 16dp of end padding. The background is the tint at 20% alpha behind the full-tint 24dp
        // icon.
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
                .size(40.dp)
                .background(iconTint.copy(alpha = 0.2f), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription keeps screen readers from announcing the icon. The merged
            // text column carries the spoken content.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
        }
    }

    @Composable
    private fun trailingIcon(icon: Int) {
        // The top padding of 8dp keeps the icon near the top of the stretched Box, and the start
        // padding of 12dp separates it from the text.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp)
                .size(24.dp)
                .autoMirror(),
            tint = colorResource(ColorRes.gray_60)
        )
    }

    /**
     * Slot-based variant with no click handling on the card or trailing icon. Any interaction
     * comes from the composables the caller puts in buttons.
     */
    @Composable
    fun Actionable(
        modifier: Modifier = Modifier,
        description: String? = null,
        title: String? = null,
        icon: Int? = null,
        iconTint: Color = AlarmBrandingColors.brandingColor.action,
        trailingIcon: Int? = null,
        tabPosition: TabShapePosition? = null,
        buttons: @Composable ColumnScope.() -> Unit,
    ) {
        inlineAlertFoundation(
            modifier = modifier,
            description = description,
            title = title,
            icon = icon,
            iconTint = iconTint,
            trailingIcon = trailingIcon,
            trailingIconOnClick = null,
            onClick = null,
            tabPosition = tabPosition,
            buttons = buttons
        )
    }

    /**
     * Convenience overload that fills the slot of the other Actionable with a single
     * Button2.Branded. enabled reaches only that button, and the card itself is never clickable.
     */
    @Composable
    fun Actionable(
        buttonText: String,
        onButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        description: String? = null,
        title: String? = null,
        icon: Int? = null,
        iconTint: Color = AlarmBrandingColors.brandingColor.action,
        trailingIcon: Int? = null,
        tabPosition: TabShapePosition? = null,
    ) {
        Actionable(
            modifier = modifier,
            description = description,
            title = title,
            icon = icon,
            iconTint = iconTint,
            trailingIcon = trailingIcon,
            tabPosition = tabPosition,
        ) {
            Button2.Branded(
                text = buttonText,
                onClick = onButtonClick,
                enabled = enabled
            )
        }
    }

    /**
     * Variant with no button slot. A non-null onClick makes the whole card clickable, while the
     * trailing icon, if given, stays inert.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        description: String? = null,
        title: String? = null,
        icon: Int? = null,
        iconTint: Color = AlarmBrandingColors.brandingColor.action,
        trailingIcon: Int? = null,
        tabPosition: TabShapePosition? = null,
        onClick: (() -> Unit)? = null,
    ) {
        inlineAlertFoundation(
            modifier = modifier,
            description = description,
            title = title,
            icon = icon,
            iconTint = iconTint,
            trailingIcon = trailingIcon,
            trailingIconOnClick = null,
            onClick = onClick,
            tabPosition = tabPosition,
        )
    }

    /**
     * The trailing icon is fixed to the close drawable, and onDismiss is attached only to its
     * full-height Box, so tapping elsewhere on the card does nothing. Callers cannot choose a
     * different trailing icon here.
     */
    @Composable
    fun Dismissable(
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null,
        title: String? = null,
        icon: Int? = null,
        iconTint: Color = AlarmBrandingColors.brandingColor.action,
        tabPosition: TabShapePosition? = null,
    ) {
        inlineAlertFoundation(
            modifier = modifier,
            description = description,
            title = title,
            icon = icon,
            iconTint = iconTint,
            trailingIcon = DrawableRes.icn_close,
            trailingIconOnClick = onDismiss,
            onClick = null,
            tabPosition = tabPosition
        )
    }
}
