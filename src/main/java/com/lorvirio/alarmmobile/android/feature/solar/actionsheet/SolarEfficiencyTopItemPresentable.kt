/*
 * Builds the localized texts for one solar production level, shown in a list item and its dialog.
 * Each getter switches on the same level value. The primary text, also exposed as titleString,
 * formats a string resource with a color hex from getColorHex. bodyString and
 * recyclerViewTitleString pick plain string resources instead. UNKNOWN yields an empty string in
 * all three.
 */
package com.lorvirio.alarmmobile.android.feature.solar.actionsheet

import android.content.Context
import androidx.annotation.ColorRes

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.RecyclableListItemPresentable
import solar.ProductionLevel as SolarEfficiencyRatingEnum

import okhttp3.internal.toHexString

import org.apache.commons.lang3.StringUtils

class SolarEfficiencyTopItemPresentable(
    private val efficiencyLevel: SolarEfficiencyRatingEnum,
    private val context: Context
) : RecyclableListItemPresentable {
    /**
     * Resolves through the Context on every call, and each level passes a different color
     * resource's hex as the format argument of its string.
     */
    override fun getPrimaryText(): String {
        return when (efficiencyLevel) {
            SolarEfficiencyRatingEnum.LOW_PRODUCTION -> context.getString(
                R.string.solar_production_low,
                getColorHex(R.color.adc_accent_navy)
            )

            SolarEfficiencyRatingEnum.AVERAGE_PRODUCTION -> context.getString(
                R.string.solar_production_average,
                getColorHex(R.color.action_icon_blue)
            )

            SolarEfficiencyRatingEnum.HIGH_PRODUCTION -> context.getString(
                R.string.solar_production_high,
                getColorHex(R.color.action_icon_orange)
            )

            SolarEfficiencyRatingEnum.UNKNOWN -> ""
        }
    }

    /**
     * Recomputed on each read rather than cached, since it only forwards to getPrimaryText.
     */
    val titleString: String
        get() = getPrimaryText()

    val bodyString: String
        get() = when (efficiencyLevel) {
            SolarEfficiencyRatingEnum.LOW_PRODUCTION -> context.getString(R.string.low_dialog_body)
            SolarEfficiencyRatingEnum.AVERAGE_PRODUCTION -> context.getString(R.string.average_dialog_body)
            SolarEfficiencyRatingEnum.HIGH_PRODUCTION -> context.getString(R.string.high_dialog_body)
            SolarEfficiencyRatingEnum.UNKNOWN -> ""
        }

    val recyclerViewTitleString: String
        get() = when (efficiencyLevel) {
            SolarEfficiencyRatingEnum.LOW_PRODUCTION -> context.getString(R.string.low_recycler_view_title)
            SolarEfficiencyRatingEnum.AVERAGE_PRODUCTION -> context.getString(R.string.average_recycler_view_title)
            SolarEfficiencyRatingEnum.HIGH_PRODUCTION -> context.getString(R.string.high_recycler_view_title)
            SolarEfficiencyRatingEnum.UNKNOWN -> ""
        }

    // Drops the alpha byte so the result is an "#RRGGBB" string
    private fun getColorHex(@ColorRes colorRes: Int): String {
        // toHexString renders the resolved ARGB Int, e.g. 0xFF1A2B3C becomes "ff1a2b3c", and the
        // substring from index 2 then gives "#1a2b3c".
        val colorString: String = context.getColor(colorRes).toHexString()
        return "#" + StringUtils.substring(colorString, 2)
    }
}
