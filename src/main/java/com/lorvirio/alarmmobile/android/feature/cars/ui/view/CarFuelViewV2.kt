/*
 * Fuel gauge variant that delegates every derived value to FuelLevelFormatter. The filled part
 * count, the tank subtitle and the layout's content description all come from one count. Each
 * constructor inflates the binding.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.CarFuelLayoutBinding2
import fuel.FuelLevelFormatter

class CarFuelViewV2 : LinearLayout {

    private var binding: CarFuelLayoutBinding2? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        binding = CarFuelLayoutBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    fun setFuelLevel(level: Int) {
        // Computed before the null check; all three outputs use this one count, so the gauge, text
        // and description agree. The gauge always has eight parts.
        val filledParts = FuelLevelFormatter.filledParts(level)
        binding?.let {
            it.fuelLevelView.fuelLevel.setFuelParts(filledParts, 8)
            it.tankText.text = FuelLevelFormatter.formatSubtitle(context, filledParts)
            it.layout.contentDescription = FuelLevelFormatter.formatAccessibilityDescription(context, filledParts)
        }
    }
}
