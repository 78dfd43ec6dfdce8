/*
 * Shows an animated, full-width status banner whenever the connection state is not None or the
 * current time is outside business hours. ServiceUnavailableBanner decides whether the banner is
 * visible and animates it in and out. The private Banner then picks the text, background and icon,
 * packed into a BannerResources, and lays them out in one centred row. Connection states take
 * priority over business hours.
 */
package telletix.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import app.chat.NetworkIndicatorManager
import app.color.resolveTintColorFor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import app.theme.icons

@Composable
fun ServiceUnavailableBanner(networkIndicatorState: NetworkIndicatorManager.ConnectionState, isWithinBusinessHours: Boolean) {
    // The banner is hidden only when the time is within business hours and the connection state is
    // None. For example, state None outside business hours makes it visible, and Banner then shows
    // the business-hours message.
    val isVisible = !isWithinBusinessHours || networkIndicatorState != NetworkIndicatorManager.ConnectionState.None
    // The enter slide starts at offset 0, so it adds no movement. The banner grows downward from
    // its top edge while fading in from 0.3 alpha. On exit, it slides, shrinks and fades out
    // together.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            initialOffsetY = { 0 },
        ).plus(
            expandVertically(expandFrom = Alignment.Top),
        ).plus(
            fadeIn(initialAlpha = 0.3f),
        ),
        exit = slideOutVertically()
            .plus(shrinkVertically())
            .plus(fadeOut()),
    ) {
        // Banner receives the same two inputs, so the visibility check and the chosen content
        // follow the same rules.
        Banner(networkIndicatorState, isWithinBusinessHours)
    }
}

@Composable
private fun Banner(connectionState: NetworkIndicatorManager.ConnectionState, isWithinBusinessHours: Boolean) {
    // The branch order sets the priority. For example, Disconnected outside business hours shows
    // the reconnecting text, not the business-hours text. The result is null only when neither
    // connection case matches and the time is within business hours; then nothing is drawn.
    val bannerResources: BannerResources? = when {
        // Only the connected case uses a status colour. The other two share the banner background
        // colour.
        connectionState == NetworkIndicatorManager.ConnectionState.Connected -> {
            BannerResources(
                text = stringResource(SmiStrings.smi_network_status_connected),
                backGroundColor = MaterialTheme.branding.statusColors.connectedBackground,
                icon = MaterialTheme.icons.bannerConnection,
            )
        }
        connectionState == NetworkIndicatorManager.ConnectionState.Disconnected -> {
            BannerResources(
                text = stringResource(SmiStrings.smi_network_status_reconnecting),
                backGroundColor = MaterialTheme.branding.bannerColors.background,
                icon = MaterialTheme.icons.bannerConnection,
            )
        }
        !isWithinBusinessHours -> {
            BannerResources(
                text = stringResource(SmiStrings.smi_business_hours_outside),
                backGroundColor = MaterialTheme.branding.bannerColors.background,
                icon = MaterialTheme.icons.bannerBusinessHours,
            )
        }
        else -> null
    }

    if (bannerResources != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = bannerResources.backGroundColor)
                // Icon and text are read out as a single accessibility node
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The icon has no content description because the merged row reads the text aloud. The
            // padding is applied after the size, so it takes 12 out of the 32 box, leaving a 20
            // drawing area. The tint comes from the banner content colour, adjusted for this icon.
            Icon(
                painter = bannerResources.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(Spacing.LargeSpacing.spacing32)
                    .padding(start = Spacing.MediumSpacing.spacing12),
                tint = MaterialTheme.branding.bannerColors.content.resolveTintColorFor(bannerResources.icon),
            )

            // Wrapping the text width lets the centred arrangement keep the icon and text together
            // in the middle of the row.
            Text(
                text = bannerResources.text,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(Spacing.MediumSpacing.spacing12),
                color = MaterialTheme.branding.bannerColors.content,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** What the banner shows for one state: its text, background and icon. */
private data class BannerResources(val text: String, val backGroundColor: Color, val icon: Painter)
