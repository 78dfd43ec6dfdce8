/*
 * Holds a cap on page indicators plus their padding, and limits any page count to that cap.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.util

import kotlin.math.min

class PageIndicatorMetrics(private val maximumIndicators: Int, val padding: Int) {

    fun getIndicatorCount(pageCount: Int): Int = min(maximumIndicators, pageCount)
}
