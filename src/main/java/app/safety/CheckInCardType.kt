/*
 * Binds each check-in card variant to an icon, a color and a string resource id, passed
 * positionally in that order. The snoozed and today variants share the date icon and differ only
 * in accent color and text.
 */
package app.safety

import app.res.CoreColors
import app.res.CoreDrawables
import app.resources2.ColorResources
import app.pelrerel.res.PelreRelDrawableIds
import app.pelrerel.res.PelreRelStringIds

enum class CheckInCardType(
    val iconRes: Int,
    val colorRes: Int,
    val stringRes: Int,
) {
    CHECK_IN_ACTIVE(
        CoreDrawables.icn_warning,
        CoreColors.gray_0,
        PelreRelStringIds.safety_button_check_in,
    ),
    CHECK_IN_SNOOZED(
        PelreRelDrawableIds.icn_date_day,
        ColorResources.adc_accent_orange,
        PelreRelStringIds.safety_button_check_in_card_header_snoozed_description,
    ),
    CHECK_IN_TODAY(
        PelreRelDrawableIds.icn_date_day,
        ColorResources.adc_accent_blue,
        PelreRelStringIds.safety_button_check_in_card_header_today_description,
    ),
    /**
     * Reuses the active variant's icon and text but with a transparent color.
     */
    NONE(
        CoreDrawables.icn_warning,
        ColorResources.transparent,
        PelreRelStringIds.safety_button_check_in,
    ),
}
