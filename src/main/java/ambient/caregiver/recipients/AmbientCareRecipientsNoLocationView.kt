/*
 * Draws a translucent black overlay that fills its available space, with a band at the top holding
 * a centered no-location icon, a message and an optional caption inviting others to share
 * location. The caller sets the band height in dp and decides whether the caption is shown.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.res.DimenRes
import app.resources2.R2

@Composable
fun AmbientCareRecipientsNoLocationView(
    height: Float,
    modifier: Modifier = Modifier,
    showInviteMessage: Boolean = true
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R2.ColorResources.semi_transparent_black)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The band's height is height read as dp, but heightIn comes first, so a smaller value is
        // raised to the family_circle_min_map_height dimension: for height 100f and a 200dp
        // minimum, the band is 200dp tall.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(R2.DimenRes.family_circle_min_map_height))
                .height(height.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a null content description, so accessibility services skip it and only
            // the texts are read out.
            Icon(
                painter = painterResource(id = R2.DrawableResources.icn_location_no_data),
                contentDescription = null,
                modifier = Modifier.size(size = dimensionResource(DimenRes.glyph_size_button)),
                tint = Color.White
            )
            Text(
                text = stringResource(id = R2.StringResources.ambient_no_location_info),
                modifier = Modifier.padding(dimensionResource(DimenRes.margin_small)),
                color = Color.White,
                style = AppTheme.bodyTextStyle
            )
            // Only this caption depends on showInviteMessage; the icon and the main message are
            // always shown.
            if (showInviteMessage) {
                Text(
                    text = stringResource(id = R2.StringResources.ambient_invite_others_to_share_location),
                    color = Color.White,
                    style = AppTheme.captionTextStyle
                )
            }
        }
    }
}
