/*
 * Draws one care-recipient list row: a profile picture with a wellness badge pinned to its top-end
 * corner, up to three lines of text, an optional chevron and a divider underneath. Tapping
 * anywhere on the row calls onClick, and the row's child semantics are replaced by one combined
 * description. CareRecipientWellnessFlag reads the flags bit mask and the status to choose the
 * badge's content and color, then hands them to CareRecipientWellnessFlagImage, which draws either
 * a count or a single icon on a colored circle.
 */
package ambient.caregiver.recipients

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme
import app.icons.ChevronEndIcon
import app.model6.CareRecipientModel
import app.res.ColorRes
import app.res.DimenRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.ui.component.ListItem

@Composable
fun AmbientCareRecipientItemView(item: CareRecipientModel, onClick:()-> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(colorResource(id = ColorRes.background_surface)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .wrapContentHeight(Alignment.CenterVertically)
                .clearAndSetSemantics {
                    // Null activity or detail text becomes an empty segment, so the separating
                    // commas stay in the spoken text either way.
                    this.contentDescription =
                        "${item.nickName}, ${item.lastActivityDescription ?: ""}, ${item.detailText ?: ""}"
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(id = DimenRes.glyph_size_button_large)),
                contentAlignment = Alignment.Center
            ) {
                // The second argument is true when the recipient has no devices or data sharing is
                // off, so either condition alone is enough.
                FamilyMemberProfilePicture(
                    item.profilePhotoUrl,
                    !item.hasDevices || !item.dataShareOn,
                    item.initials,
                    item.issuesStatus,
                    Modifier.size(dimensionResource(id = DimenRes.glyph_size_button_medium))
                )
                // Placed in the same Box after the picture, so the badge draws on top of it,
                // aligned to the Box's top-end corner.
                CareRecipientWellnessFlag(
                    status = item.issuesStatus,
                    flags = item.flagStatus,
                    Modifier
                        .size(dimensionResource(id = DimenRes.glyph_size_small))
                        .align(Alignment.TopEnd)
                )
            }
            // Actionable detail text takes the branding action color; anything else uses the
            // primary text color.
            val detailTextColor = if(item.detailTextActionable) colorResource(ColorResources.branding_action) else colorResource(ColorRes.text_primary)
            ListItem.CustomizedText(
                title = item.nickName,
                supporting = item.lastActivityDescription,
                subtitle = item.detailText,
                subtitleColor = detailTextColor,
                trailing = {
                           if (item.isNavigable)
                               ChevronEndIcon()
                },
            )
        }
        Divider(modifier = Modifier.padding(
            horizontal = dimensionResource(id = DimenRes.margin_normal),
            vertical = dimensionResource(id = DimenRes.margin_pico)))
    }
}

@Composable
private fun CareRecipientWellnessFlag(status: Int, flags: Int, modifier: Modifier = Modifier) {
    // flags is a bit mask; the number of set bits is the number of active flags
    val totalFlags by remember(flags) {
        // Keying remember on flags rebuilds the derived state whenever the mask changes, so the
        // count never goes stale.
        derivedStateOf {
            flags.countOneBits()
        }
    }
    // Only an exact single-bit value gets an icon; any mix such as 24 (8 plus 16) falls to null,
    // as do 0 and 4.
    val imageRes = when (flags) {
        1, 2 -> DrawableResources.icn_location
        8 -> DrawableResources.icn_wellness_feeling_bad
        16 -> DrawableResources.icn_wellness_activity
        32 -> DrawableResources.icn_battery_10_percent
        64 -> DrawableResources.icn_wellness_fall
        128 -> DrawableResources.icn_medical_panic
        else -> null
    }
    // A mask of exactly 1 is yellow whatever the status; otherwise status 3 gives red, 4 gives
    // gray_60 and any other value the ambient gray.
    val flagBgColorRes = if (flags == 1) {
        ColorResources.ambient_circle_yellow_color
    } else if (status == 3) {
        ColorResources.ambient_circle_red_color
    } else if (status == 4) {
        ColorRes.gray_60
    } else {
        ColorResources.ambient_circle_gray_color
    }

    // A badge appears for more than one set bit or for a known single flag. For example, 24 has
    // two bits and shows "2", 8 shows its icon, and 4 or 0 shows nothing.
    if (totalFlags > 1 || imageRes != null) {
        CareRecipientWellnessFlagImage(totalFlags, imageRes, flagBgColorRes, modifier)
    }
}

@Composable
private fun CareRecipientWellnessFlagImage(itemNumber: Int, icon: Int?, bgColor: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(id = bgColor)),
        contentAlignment = Alignment.TopStart,
    ) {
        // A count above one takes precedence over the icon, so a multi-flag badge always shows a
        // number.
        if (itemNumber > 1) {
            Text(
                text = itemNumber.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontWeight = AlarmFontWeights.bold,
                style = AppTheme.textStyle(),
            )
        } else {
            // With a null icon only the colored circle would draw, but the caller never passes
            // null together with a count of one or less.
            icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier.size(dimensionResource(id = DimenRes.glyph_size_extra_extra_small)).align(Alignment.Center),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}
