package com.lorvirio.alarmmobile.android.feature.water.businessobject

/**
 * The chart options of each water usage timeframe code, as the usage chart pages label them: 0 is a
 * day of hourly bars, 10 a week of daily bars and 20 a year of monthly bars. Other codes have none.
 */
object WaterUsageTimeframeCollection {
    val options: Map<Int, WaterUsageTimeframeOptions> = mapOf(
        0 to HourlyWaterUsageTimeframeOptions(),
        10 to DailyWaterUsageTimeframeOptions(),
        20 to MonthlyWaterUsageTimeframeOptions(),
    )
}
