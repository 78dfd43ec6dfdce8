/*
 * Draws a family member's location tile: a rounded status header stacked above a rounded map, both
 * built from the same FamilyMemberDetailInfoState. FamilyMemberLocationTileView only lays the two
 * out and routes callbacks: the settings callback goes to the header, and the timeline and touch
 * callbacks go to the map. StatusHeader shows the recent activity text, then the time and a
 * settings link only when their strings are non-empty. Nothing is stored here, so each
 * recomposition rebuilds the tile from the state passed in.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.commonui.theme.AppTheme
import app.model6.FamilyMemberDetailInfoState
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.icons.CommonIcon

/**
 * Fills the space the caller's modifier allows, with horizontal card margins and 2 dp at the
 * bottom, and spaces the header and map by the small margin.
 */
@Composable
fun FamilyMemberLocationTileView(
    state: FamilyMemberDetailInfoState,
    onTimelineClicked: () -> Unit,
    onCheckPhoneSettingsClicked: () -> Unit,
    onMapTouchChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = dimensionResource(DimenRes.ambient_user_info_card_margin)).padding(bottom = 2.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.ambient_small_margin)),
    ) {

        // The header gets its own full-width modifier rather than the caller's, so the caller's
        // size and padding apply only to the outer column.
        StatusHeader(
            state = state, modifier = Modifier.fillMaxWidth(),
            onCheckPhoneSettingsClicked = onCheckPhoneSettingsClicked
        )

        // Clicks on the location open the timeline, and map press changes are passed up as true or
        // false through onMapTouchChanged.
        FamilyMemberMap(
            state = state,
            modifier = Modifier.clip(RoundedCornerShape((dimensionResource(DimenRes.ambient_location_tile_corner_rounding)))),
            onLocationClick = onTimelineClicked,
            onMapPressChanged = onMapTouchChanged
        )
    }
}

/**
 * With the default no-op callback, the settings link still shows and is clickable but does nothing
 * when tapped.
 */
@Composable
fun StatusHeader(
    state: FamilyMemberDetailInfoState,
    modifier: Modifier = Modifier,
    onCheckPhoneSettingsClicked: () -> Unit = {}
) {
    // Clipping the Box rounds the corners of the FlowRow's background inside it.
    Box(
        modifier = modifier.clip(RoundedCornerShape((dimensionResource(DimenRes.ambient_location_tile_corner_rounding)))),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is applied before the padding, so the padded edges are colored too. The
        // minimum height keeps a single line of text at the tile height. SpaceBetween spreads the
        // items across the width, and items that don't fit wrap onto a new line.
        FlowRow(
            modifier = Modifier
                .background(color = colorResource(ColorRes.background_surface))
                .heightIn(min = dimensionResource(DimenRes.ambient_location_tile_height))
                .padding(
                    start = dimensionResource(DimenRes.ambient_medium_margin),
                    end = dimensionResource(DimenRes.ambient_medium_margin)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Center,
        ) {
            val textColor = colorResource(ColorRes.text_primary)

            Text(
                text = state.recentActivityDescription,
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.textStyle(),
                color = textColor
            )

            // An empty time string drops this item, so the description and link share the row.
            if (state.recentActivityTime.isNotEmpty()) {
                Text(
                    text = state.recentActivityTime,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = AppTheme.textStyle(),
                    color = colorResource(ColorRes.text_primary)
                )
            }
            // The link row appears only when the link text is non-empty, and the whole row, text
            // plus chevron, is the click target.
            if (state.locationSettingLink.isNotEmpty()) {
                Row(
                    modifier = Modifier.clickable(onClick = onCheckPhoneSettingsClicked),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = state.locationSettingLink,
                        modifier = Modifier.padding(start = dimensionResource(DimenRes.ambient_location_marker_stroke_spacing)),
                        fontSize = 16.sp,
                        color = colorResource(ColorResources.blue)
                    )
                    // The chevron sits after the link text, offset by the medium-small margin and
                    // tinted gray.
                    CommonIcon(
                        DrawableRes.icn_chevron_right,
                        modifier = Modifier.padding(start = dimensionResource(DimenRes.ambient_medium_small_margin)),
                        color = colorResource(ColorRes.gray_60)
                    )
                }
            }
        }
    }
}
