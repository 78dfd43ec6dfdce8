/*
 * Summarises an optional water status device for display. When no device is given, it falls back
 * to an empty status, a dry-sensor icon and an unknown-state colour. The type description picks a
 * water sensor or sump pump plural according to count.
 */
package com.lorvirio.alarmmobile.android.feature.water.presentable

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.BaseStatusPresentable

open class WaterStatusPresentable(private val item: WaterStatusDevicePresentable?,
                                  count: Int,
                                  context: Context)
    : BaseStatusPresentable() {

    /**
     * Computed once at construction, which holds because item is a private val that never changes.
     */
    val showWaterStatus = item != null

    open val status: String
        get() = item?.deviceStatusDescription.orEmpty()

    @get:DrawableRes
    val icon: Int
        get() = item?.icon ?: R.drawable.icn_water_sensor_dry

    @get:ColorInt
    val iconColor: Int
        get() = item?.deviceStatusColor ?: defaultIconColor

    /**
     * Resolved once per instance in the constructor; iconColor reads it only through its getter,
     * so it is set before any use.
     */
    @ColorInt
    private val defaultIconColor = ContextCompat.getColor(context, R.color.water_sensor_unknown)

    /**
     * Evaluated once at construction. Any other item type, or null, gives an empty string, and
     * count picks the plural form, so 1 selects the singular quantity.
     */
    val typeDescription: String = when (item) {
        is WaterSensorPresentable -> context.resources.getQuantityString(R.plurals.water_sensor, count)
        is ObtaViaPresentable -> context.resources.getQuantityString(R.plurals.water_sump_pump, count)
        else -> ""
    }
}
