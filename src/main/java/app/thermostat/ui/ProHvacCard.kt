/*
 * Draws the ProHvac card as a full-width column. A fixed logo row sits at the top, and a second
 * row with a schedule-now label appears only when the model's canScheduleNow flag is true. The
 * caller's modifier applies only to the outer column, while each inner row builds its own.
 */
package app.thermostat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.commonui.theme.AppTheme
import app.commonui.theme.AlarmBrandingColors
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.R2
import app.thermostat.ProHvacCardModel

/**
 * modifier defaults to the empty Modifier, so callers that pass none get only fillMaxWidth on the
 * column.
 */
@Composable
fun ProHvacCardContent(
    proHvacCardModel: ProHvacCardModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo comes from a fixed drawable, not from the model. The tint recolors it to
            // gray_80, and only its height is set, to the extra-large glyph size.
            Icon(
                painter = painterResource(id = R2.drawable.logo_login),
                tint = colorResource(id = ColorRes.gray_80),
                contentDescription = null,
                modifier = Modifier
                    .height(
                        dimensionResource(id = DimenRes.glyph_size_extra_large),
                    ),
            )
        }
        // When canScheduleNow is false, the column holds only the logo row and reserves no space
        // for the label.
        if (proHvacCardModel.canScheduleNow) {
            // The margin_small bottom padding sits inside the card, below the label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = DimenRes.margin_small)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The color comes from the branding toolbarTextColor rather than the theme, while
                // the style is AppTheme.typography.
                Text(
                    text = stringResource(id = R2.string.thermostat_hvac_schedule_now),
                    color = AlarmBrandingColors.brandingColor.toolbarTextColor,
                    style = AppTheme.typography,
                )
            }
        }
    }
}
