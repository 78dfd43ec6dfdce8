/*
 * Builds the caregiver feeling tile's visible text and its spoken description from a tile model,
 * each combining a status text with a time formatted by one shared formatter. It also decides the
 * header warning icon's visibility from a status code and checks whether a timestamp lies within
 * the last 24 hours.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import android.content.Context
import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientFeelingTileModel
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientDisplayTimeUtil
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientFeelingViewUtil
import com.lorvirio.alarmmobile.core.util.BaseDateUtils

object AmbientFeelingTileHelper {

    /**
     * One formatter instance is reused by both text methods.
     */
    private val displayTimeUtil: AmbientDisplayTimeUtil = AmbientDisplayTimeUtil()

    fun getFeelingText(
            context: Context,
            feelingTileModel: AmbientFeelingTileModel
    ): String {
        // status 0 means nothing has been reported
        return if (feelingTileModel.feelingEvent.feelingStatus != 0) {
            // The template is filled with the status text first and the formatted display time
            // second.
            context.getString(R.string.ambient_feeling_selected_template,
                    AmbientFeelingViewUtil.getFeelingStatusText(context, feelingTileModel.feelingEvent.feelingStatus),
                    displayTimeUtil.getTimeFormat(feelingTileModel.displayTimeModel, context.resources))
        } else {
            context.resources.getString(R.string.ambient_no_report)
        }
    }

    fun getFeelingAccessibilityText(
            context: Context,
            feelingTileModel: AmbientFeelingTileModel
    ): String {
        // Status 0 is not special-cased here, so the description is always built from the
        // template, and getTimeFormat receives an extra true argument.
        return context.getString(R.string.ambient_tile_content_description,
                AmbientFeelingViewUtil.getFeelingAccessibilityStatus(context, feelingTileModel.feelingEvent.feelingStatus),
                displayTimeUtil.getTimeFormat(feelingTileModel.displayTimeModel, context.resources, true))

    }

    /**
     * The elapsed time is now minus the given timestamp, converted to hours; the comparison is
     * strict, so a count of exactly 24 returns false.
     */
    fun wasReportedInTheLast24H(epochTimeMs: Long): Boolean {
        val now = BaseDateUtils.getCurrentTimeUtc().time
        val diffMs = now - epochTimeMs
        val hours = BaseDateUtils.getDiffHoursBetween(diffMs)
        return hours < 24L
    }

    /**
     * Every other value, including 0, uses GONE, so the icon takes no layout space.
     */
    fun getHeaderWarningIconVisibility(status: Int): Int {
        // status 1 shows the warning icon
        return if (status == 1) View.VISIBLE else View.GONE
    }
}
