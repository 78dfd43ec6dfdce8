/*
 * Shows an inline alert with an issue icon and a trailing chevron, and lets a classic ComposeView
 * host it. setContentForInlineAlert sets themed content on the view. InlineAlertContent resolves
 * the optional color, and OpenCloseDeviceInlineAlert passes everything on to InlineAlert.Default.
 */
package openclose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import app.commonui.theme.AlarmBrandingColors
import app.commonui.theme.setViewContentAndTheme
import app.events.model.IconIds
import app.ui.component.InlineAlert

@Composable
fun OpenCloseDeviceInlineAlert(
    title: String,
    description: String,
    color: Color,
    alertOnClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    val icon = IconIds.issueAlias
    val options = IconIds.chevronRight
    InlineAlert.Default(
        modifier,
        title = title,
        description = description,
        icon = icon,
        iconTint = color,
        trailingIcon = options,
        onClick = alertOnClick
    )
}

@Composable
private fun InlineAlertContent(
    title: String,
    description: String,
    iconColor: Int?,
    alertOnClick: () -> Unit
) {
    // A null iconColor falls back to the branding primary color. A non-null value is treated as a
    // color resource id and resolved with colorResource.
    OpenCloseDeviceInlineAlert(
        title = title,
        description = description,
        color = iconColor?.let { colorResource(it) }
            ?: AlarmBrandingColors.brandingColor.primary,
        alertOnClick = alertOnClick
    )
}

fun setContentForInlineAlert(
    view: ComposeView,
    title: String,
    description: String,
    iconColor: Int?,
    alertOnClick: () -> Unit
) {
    view.setViewContentAndTheme {
        InlineAlertContent(title, description, iconColor, alertOnClick)
    }
}
