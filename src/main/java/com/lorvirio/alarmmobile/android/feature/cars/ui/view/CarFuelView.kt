/*
 * Shows fuel level as an eight-part gauge with a subtitle that starts hidden. setFuelLevel
 * converts a raw level into filled parts through CarFuel, fills the gauge, writes the subtitle and
 * then the gauge's content description.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import compat.ContextColors
import app.ui.binding2.CarFuelLayoutBinding
import app.resources2.ColorResources
import app.resources2.StringResources
import java.util.Locale

class CarFuelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = CarFuelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setMoreDetailVisible(false)
    }

    private fun updateContentDescription() {
        // Built from the subtitle text, so it must run after setSubTitleText. It is set on the
        // gauge view rather than on this layout.
        binding.fuelLevel.fuelLevel.contentDescription = String.format(
            Locale.getDefault(),
            "%1s %2s",
            context.getString(StringResources.car_detail_fuel_level),
            binding.carMoreDetailText.text.toString()
        )
    }

    private fun setSubTitleText(filledParts: Int) {
        binding.carMoreDetailText.apply {
            text = CarFuel().getFuelLevelText(context, filledParts)
            // Zero filled parts switches the subtitle to the very-low color; any other count uses
            // gray.
            val colorRes = if (filledParts == 0) ColorResources.fuel_level_very_low else ColorResources.car_subtitle_gray
            setTextColor(ContextColors.getColor(context, colorRes))
        }
    }

    fun setMoreDetailVisible(show: Boolean) {
        binding.carMoreDetailText.visibility = if (show) VISIBLE else GONE
    }

    fun setFuelLevel(level: Int) {
        val filledParts = CarFuel().getFilledParts(level)
        // Eight is the total part count, so a level that maps to 3 fills 3 of 8 parts.
        binding.fuelLevel.fuelLevel.setFuelParts(filledParts, 8)
        setSubTitleText(filledParts)
        updateContentDescription()
    }
}
