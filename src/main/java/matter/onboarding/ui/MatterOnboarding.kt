/*
 * Shows a tappable inline alert that invites the user to scan a QR code, with a camera icon, a
 * trailing chevron and the caller's click handler.
 */
package matter.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.commonui.theme.AlarmBrandingColors
import app.res.DrawableRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.component.InlineAlert

@Composable
fun ScanQrCodeInlineAlert(onClick: () -> Unit) {
    // The icon tint follows the current branding toolbar text color rather than a fixed color.
    InlineAlert.Default(
        title = stringResource(StringResources.scan_qr_code_button_label),
        description = stringResource(StringResources.scan_qr_code_matter_instructions),
        icon = DrawableResources.icn_camera,
        iconTint = AlarmBrandingColors.brandingColor.toolbarTextColor,
        trailingIcon = DrawableRes.icn_chevron_right,
        onClick = onClick
    )
}
