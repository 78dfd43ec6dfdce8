/*
 * Turns a show flag and a humidity reading into calls on a HumidityView, formatting the reading as
 * a percentage string from resources.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.adapter

import android.content.Context

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.HumidityView

class HumidityViewAdapter(private val view: HumidityView, private val context: Context) {

    companion object

    fun display(show: Boolean, humidityValue: Int) {
        // Determine whether to show the view as visible (to display) or as gone (to hide).
        if (show) {
            view.showHumidityGlyph()
            // -1 marks a missing reading, so the percentage text gets a double dash; a reading of
            // 45 fills x_percentage with "45" instead.
            return if (humidityValue == -1) {
                view.showHumidityValue(context.getString(R.string.x_percentage, context.getString(R.string.double_dash)))
            } else {
                view.showHumidityValue(context.getString(R.string.x_percentage, humidityValue.toString()))
            }
        }

        // Reached only when show is false, because both branches above return.
        view.hideHumidityGlyph()
        view.hideHumidityValue()
    }
}
