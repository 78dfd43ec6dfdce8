package app.cars.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.carstate.CarTroubleConditionsState
import app.carstate.IssueDestination
import app.commonui.theme.AppTheme
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DimenResources
import app.ui.asComposableString

/**
 * Composable for Vehicle Trouble Codes Banner
 *
 * @param state [CarTroubleConditionsState] can contain data related to vehicle trouble conditions
 * @param modifier Compose [Modifier] to be applied to this composable.
 * @param showChevron Whether or not to show the chevron used to indicate a link to another screen,
 * default is false.
 * @param bottomPadding Padding applied below the banner.
 * @param onClick Function that receives the [IssueDestination] clicked, can send a user to
 * screen related to this issue.
 */
@Composable
fun CarTroubleConditions(
    state: CarTroubleConditionsState?,
    modifier: Modifier = Modifier,
    showChevron: Boolean = false,
    bottomPadding: Dp = dimensionResource(DimenResources.cars_info_container_padding),
    onClick: (IssueDestination) -> Unit = {},
) {
    // A null state renders nothing at all, so no space is reserved and bottomPadding is not
    // applied.
    state?.let {
        // Bottom padding comes before clickable, so the gap below the banner is outside the touch
        // target. The inner padding comes after it, so it stays inside the touch target.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = bottomPadding)
                .clickable(
                    onClick = { onClick(it.destination) },
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description is given, so only the summary text is announced.
            Icon(
                painter = painterResource(id = DrawableRes.icn_warning),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = DimenRes.glyph_size_extra_extra_small)),
                tint = colorResource(id = ColorResources.adc_accent_orange),
            )
            // Weight 1f makes the text take the remaining width, which keeps the chevron at the
            // end of the row. Its own horizontal padding adds to the 8dp spacedBy gap.
            Text(
                text = it.issuesSummary.asComposableString(),
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(horizontal = 8.dp),
                style = AppTheme.textStyle(),
            )
            // The whole row stays clickable whether or not the chevron is shown.
            if (showChevron) {
                Icon(
                    painter = painterResource(id = DrawableRes.icn_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(id = DimenRes.glyph_size_extra_extra_small)),
                    tint = colorResource(id = ColorRes.gray_100),
                )
            }
        }
    }
}
