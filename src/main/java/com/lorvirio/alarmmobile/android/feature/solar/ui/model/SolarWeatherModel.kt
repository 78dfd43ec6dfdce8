package com.lorvirio.alarmmobile.android.feature.solar.ui.model

import androidx.annotation.DrawableRes

/**
 * isDayTime is false exactly at sunrise or sunset. percentageOfDay comes from
 * DateFormatter.daysBetween.
 */
data class SolarWeatherModel(@DrawableRes val weatherImageId: Int,
                             val weatherForecastText: String,
                             val currentTimeText: String,
                             val isDayTime: Boolean,
                             val percentageOfDay: Double,
                             @DrawableRes val todayWeatherIcon: Int)
