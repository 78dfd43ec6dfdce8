/*
 * Maps a feeling status code to its visible label or its accessibility description; codes 1, 2 and
 * 3 mean bad, ok and good, and any other code yields null, so callers must cope with missing text.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.util

import android.content.Context

import com.lorvirio.alarmmobile.android.R

object AmbientFeelingViewUtil {

    fun getFeelingStatusText(context: Context, statusCode: Int): String? {
        return when (statusCode) {
            1 -> context.getString(R.string.ambient_bad)
            2 -> context.getString(R.string.ambient_ok)
            3 -> context.getString(R.string.ambient_good)
            else -> null
        }
    }

    /**
     * Uses the same code mapping as getFeelingStatusText, so the two must stay in step.
     */
    fun getFeelingAccessibilityStatus(context: Context, statusCode: Int): String? {
        return when (statusCode) {
            1 -> context.getString(R.string.ambient_accessibility_feeling_bad)
            2 -> context.getString(R.string.ambient_accessibility_feeling_ok)
            3 -> context.getString(R.string.ambient_accessibility_feeling_good)
            else -> null
        }
    }

}
