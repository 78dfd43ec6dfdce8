/*
 * Holds the display state for one water usage card; id and description are fixed at creation,
 * while chart data, default chart index, issue flag and status text can change.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import app.res.StringRes
import app.water.WaterUsageModel
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterUsageFormatter.WaterUsageText
import kotlinx.collections.immutable.ImmutableList as DayList

data class WaterUsageCardModel(
    val id: Int = -1,
    val deviceDescription: String = "",
    var waterUsageDataPresentables: DayList<WaterUsageModel>? = null,
    var defaultChartIndex: Int = 0,
    var isIssue: Boolean = false,
    var waterUsageText: WaterUsageText = WaterUsageText(StringRes.empty_string)
)
