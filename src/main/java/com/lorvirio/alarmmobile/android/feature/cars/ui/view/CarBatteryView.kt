/*
 * Shows the car battery as a tinted icon plus an ok or low detail line, with a combined content
 * description on the container. The detail line is hidden until setMoreDetailVisible(true) is
 * called.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import compat.ContextColors
import app.ui.binding2.CarBatteryBinding
import app.util4.setDrawableTint
import app.resources2.ColorResources
import app.resources2.StringResources
import java.util.Locale

class CarBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = CarBatteryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setMoreDetailVisible(false)
    }

    private fun updateContentDescription() {
        // Joins the battery label and the current detail text with a space; %1s only sets a
        // minimum width of one, so the arguments fill in order. The detail text is read even while
        // it is hidden.
        binding.container.contentDescription = String.format(
            Locale.getDefault(),
            "%1s %2s",
            context.getString(StringResources.car_detail_battery),
            binding.carMoreDetailText.text.toString()
        )
    }

    fun setMoreDetailVisible(show: Boolean) {
        binding.carMoreDetailText.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setCarBatteryValue(hasLowBattery: Boolean) {

        // One color serves both the icon tint and the detail text: red when the battery is low,
        // gray otherwise.
        val color = ContextColors.getColor(context, if (hasLowBattery) ColorResources.car_battery_red else ColorResources.car_battery_gray)

        binding.carBatteryIcon.setDrawableTint(color)
        binding.carMoreDetailText.setTextColor(color)

        binding.carMoreDetailText.text = context.getString(
            if (hasLowBattery) StringResources.car_battery_low else StringResources.car_battery_ok
        )

        // Must run after the detail text is assigned, since the description is built from it.
        updateContentDescription()
    }
}
