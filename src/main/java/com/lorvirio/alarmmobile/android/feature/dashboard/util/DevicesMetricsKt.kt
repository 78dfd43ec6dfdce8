/*
 * Computes how many card tiles fit across the activity's width, after a margin and a 16 dp inset,
 * and wraps that column count in DevicesMetrics.
 */
@file:JvmName("DevicesMetricsKt")

package com.lorvirio.alarmmobile.android.feature.dashboard.util

import android.app.Activity

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.util.ScreenUtils
import com.lorvirio.alarmmobile.android.util.width

import kotlin.math.floor

fun Activity.initDevicesMetrics(horizontalMargin: Int): DevicesMetrics {
    val availableWidth = (width - horizontalMargin - ScreenUtils.dpToPixels(16)).toInt()//need this for displaying in card
    // For example, a width of 1080, a margin of 64 and 16 dp converting to 32 px leave 984 px.
    // With a 300 px tile width, floor gives 3 columns.
    val columnCount = floor(availableWidth / resources.getDimension(R.dimen.card_tile_width)).toInt()

    // A narrow screen that fits fewer than two tiles still gets two columns.
    return DevicesMetrics(
            columnCount.coerceAtLeast(2)
    )
}
