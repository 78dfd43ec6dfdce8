/*
 * Sizes the page indicator row from the screen width minus a margin and the inactive dot drawable,
 * giving PageIndicatorMetrics a maximum count and the padding.
 */
@file:JvmName("PageIndicatorMetricsKt")

package com.lorvirio.alarmmobile.android.feature.dashboard.util

import android.content.Context

import androidx.core.content.res.ResourcesCompat

import com.lorvirio.alarmmobile.android.R

import kotlin.math.roundToInt

fun Context.initPageIndicatorMetrics(horizontalMargin: Int): PageIndicatorMetrics {
    val padding = (8 * this.resources.displayMetrics.density).roundToInt()
    val totalWidth = this.resources.displayMetrics.widthPixels - horizontalMargin //need horizontalMargin here to display in card
    val dot =
        ResourcesCompat.getDrawable(this.resources, R.drawable.page_circle_inactive, this.theme)
    val indicatorWidth = if (dot != null) (padding * 2) + dot.intrinsicWidth else 0
    // At density 2, padding is 16, so a 24 px dot makes each indicator 56 px. (1080 - 64) / 56 =
    // 18, minus 2 gives 16. A missing drawable makes the width 0, so the count is 0 and no
    // division by zero occurs.
    val indicatorCount = if (indicatorWidth != 0) (totalWidth / indicatorWidth) - 2 else 0

    return PageIndicatorMetrics(
            indicatorCount,
            padding)
}
