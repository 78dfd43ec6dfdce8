/*
 * Shows a family member's location area: the recipients map when the state allows it, or a gray
 * panel with the member's profile picture and a tooltip beside it. In both cases a location bubble
 * button is drawn on top, in the same Box. While the map is shown, its drags are reported to the
 * caller through onMapPressChanged. Taps on the bubble go to onLocationClick.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.commonui.theme.AppTheme
import app.events.model.IconIds
import app.model6.FamilyMemberDetailInfoState
import app.res.ColorRes
import app.res.Dimens
import app.resources2.DimenRes
import app.resources2.StringResources

/**
 * Both callbacks default to empty lambdas, so a caller can leave out either one. The bubble is
 * then still drawn and clickable, but tapping it does nothing.
 */
@Composable
fun FamilyMemberMap(
    state: FamilyMemberDetailInfoState,
    modifier: Modifier = Modifier,
    onLocationClick: () -> Unit = {
        // no-op
    },
    onMapPressChanged: (Boolean) -> Unit = {
        // no-op
    },
) {
    Box(modifier = modifier) {
        // This one flag picks the map or the no-location panel. Nothing else in the state is
        // checked to make that choice.
        if (state.shouldShowTimelineStatusAndMap) {
            // Marker-index and zoom changes are ignored here. From the map, this composable only
            // passes on press state, which comes from the gesture modifier.
            AmbientCareRecipientsMap(
                state.mapModel,
                setCurrentMarkerIndex = {
                    // no-op
                },
                onMapZoomChanged = { _, _ ->
                    // no-op
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .interceptMapGestures(onMapPressChanged),
            )
        } else {
            // BoxWithConstraints is needed because the tooltip's offset and maximum width are
            // computed from maxWidth.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(ColorRes.gray_10))
                    .height(dimensionResource(DimenRes.family_circle_no_location_profile_picture_box_height)),
            ) {
                FamilyMemberProfilePicture(
                    state.profilePhotoUrl,
                    grayscale = false,
                    state.initials,
                    state.issuesStatus,
                    modifier = Modifier
                        .size(dimensionResource(Dimens.glyph_size_button_medium))
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(dimensionResource(DimenRes.ambient_tile_margin))),
                )
                // Example with maxWidth 360dp and a small margin of 8dp: x = 180 + 8 = 188dp, and
                // the maximum width is 180 - 16 = 164dp. The tooltip therefore starts just right
                // of the centered picture and ends at most 8dp before the right edge (188 + 164 =
                // 352). Vertically it is centered, then moved up by half the picture size minus
                // the margin.
                NoLocationTooltip(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .offset(
                            x = maxWidth / 2 + dimensionResource(DimenRes.ambient_small_margin),
                            y = -dimensionResource(Dimens.glyph_size_button_medium) / 2 +
                                    dimensionResource(DimenRes.ambient_small_margin),
                        )
                        .widthIn(
                            max = maxWidth / 2 - dimensionResource(DimenRes.ambient_small_margin) * 2,
                        ),
                )
            }
        }
        // This is declared after the branch, so it is drawn above the map or panel. With Box's
        // default alignment it sits at the top-start corner.
        LocationBubbleButton(onClick = onLocationClick)
    }
}

@Composable
private fun LocationBubbleButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // One radius is shared by the shadow and the background, so the shadow outline matches the
    // visible pill.
    val cornerRadius = dimensionResource(DimenRes.family_circle_location_tooltip_corner_radius)
    // The padding comes before the shadow and the clickable. That keeps the margin outside both
    // the drawn shadow and the touch target.
    Box(
        modifier
            .padding(dimensionResource(DimenRes.ambient_medium_small_margin))
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick),
    ) {
        // The Row aligns to the top, but each child sets CenterVertically, so the text and chevron
        // are centered on each other.
        Row(
            modifier = Modifier
                .background(colorResource(ColorRes.background_surface), RoundedCornerShape(cornerRadius))
                .padding(
                    start = dimensionResource(DimenRes.ambient_medium_margin),
                    end = dimensionResource(DimenRes.ambient_small_margin),
                    top = dimensionResource(DimenRes.ambient_small_margin),
                    bottom = dimensionResource(DimenRes.ambient_small_margin),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(StringResources.welbenor_location_title),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = AppTheme.titleSmall.copy(fontWeight = FontWeight.Bold),
            )
            // The chevron has no content description, so accessibility services announce only the
            // title text. The last positional argument is its tint.
            Icon(
                painter = painterResource(IconIds.chevronRight),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(DimenRes.ambient_extra_small_margin))
                    .size(dimensionResource(Dimens.glyph_size_extra_extra_small))
                    .align(Alignment.CenterVertically),
                colorResource(ColorRes.gray_60),
            )
        }
    }
}

/**
 * The text defaults to the no-location message from resources, and FamilyMemberMap relies on that
 * default.
 */
@Composable
private fun NoLocationTooltip(modifier: Modifier = Modifier, text: String = stringResource(StringResources.family_circle_no_location_tooltip_text)) {
    val cornerRadius = dimensionResource(DimenRes.family_circle_no_location_tooltip_corner_radius)
    // The border uses the same rounded shape as the background. Padding is applied after both, so
    // it adds space inside the outline.
    Box(
        modifier
            .background(colorResource(ColorRes.gray_0), RoundedCornerShape(cornerRadius))
            .border(dimensionResource(DimenRes.corner_radius_small), colorResource(ColorRes.gray_60), RoundedCornerShape(cornerRadius))
            .padding(vertical = dimensionResource(DimenRes.ambient_extra_small_margin)),
    ) {
        // Wrapping is limited to three lines. Together with the caller's widthIn, this bounds the
        // tooltip's size.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = dimensionResource(DimenRes.ambient_small_margin)),
            style = AppTheme.bodySmall,
            softWrap = true,
            maxLines = 3,
        )
    }
}

// Reports map dragging: true while pointers move, false once they are released.
private fun Modifier.interceptMapGestures(onMapPressChanged: (Boolean) -> Unit): Modifier {
    return pointerInput(Unit) {
        // Each gesture runs from the first pointer event until no pointer is pressed. Changes are
        // not consumed, so the map still gets every drag.
        awaitEachGesture {
            do {
                val event = awaitPointerEvent()
                // The callback runs once per pointer change. A two-finger move therefore reports
                // true twice for a single event.
                event.changes.forEach {
                    when (event.type) {
                        PointerEventType.Move -> onMapPressChanged(true)
                        // A plain tap with no movement reports only false. Press events match
                        // neither branch.
                        PointerEventType.Release -> onMapPressChanged(false)
                    }
                }
            } while (event.changes.any { it.pressed })
        }
    }
}
