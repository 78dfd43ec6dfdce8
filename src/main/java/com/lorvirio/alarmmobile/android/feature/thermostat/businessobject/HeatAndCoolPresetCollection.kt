package com.lorvirio.alarmmobile.android.feature.thermostat.businessobject

import kotlin.math.abs
import thermostat.ThermostatSetpointRangeCollection
import kotlin.math.roundToInt

class HeatAndCoolPresetCollection(coolPreset: Double?, heatPreset: Double?) {
    var coolPreset: Double? = null
        private set
    var heatPreset: Double? = null
        private set

    fun getStringifiedHeatPresetValue(resolution: Double): String? {
        return heatPreset?.let { roundTemperature(resolution, it).toString() }
    }

    fun getStringifiedCoolPresetValue(resolution: Double): String? {
        return coolPreset?.let { roundTemperature(resolution, it).toString() }
    }

    init {
        this.coolPreset = coolPreset
        this.heatPreset = heatPreset
    }

    /**
     * With 0.5 degree resolution, rounds to increments of 0.5 so that the value you see in the UI
     * remains close to where you were before you started making temperature value adjustments.
     *
     * @param resolution  The degree resolution, either 1 or 0.5, we are rounding to (1 rounds to a whole number, 0.5 rounds to an approximation to the nearest 0.5).
     * @param preset      The value we are rounding.
     *
     * @return Rounded value.
     */
    private fun roundTemperature(resolution: Double, preset: Double): Double {
        if (resolution == 0.5) {
            // Doubling, rounding and halving snaps to the nearest 0.5: 71.3 becomes 142.6, then
            // 143, then 71.5; 71.2 becomes 142.4, then 142, then 71.0.
            return (preset * 2).roundToInt() / 2.0
        }

        // Defaulting to whole numbers only.
        return preset.roundToInt().toDouble()
    }

    /**
     * Evaluates whether the difference between the two modes is within a specified range.
     *
     * @param buffer The difference between the heat and cool presets must be below this value.
     * @return Whether the difference between the modes are within the specified range.
     */
    fun setpointBufferWithinRange(buffer: Double): Boolean {
        // False if either preset is null. The check is strict: with buffer 3, presets 70 and 73
        // give false.
        return heatPreset?.let { heat -> coolPreset?.let { cool -> abs(heat - cool) < buffer } } ?: false
    }

    fun canIncreaseHeatPresetValue(thermostatRange: ThermostatSetpointRangeCollection, delta: Double): Boolean {
        // Strict bound: with max 80 and delta 1, 78 may go up but 79 may not, so the max itself is
        // never reached. False if either value is null.
        return heatPreset?.let { heat -> thermostatRange.maxHeatTemp?.let { maxHeat -> heat + delta < maxHeat } } ?: false
    }

    fun increaseHeatPresetValue(delta: Double) {
        // Bounds are not checked here; callers rely on the matching can-method. A null preset
        // stays null.
        heatPreset = heatPreset?.plus(delta)
    }

    fun canDecreaseHeatPresetValue(thermostatRange: ThermostatSetpointRangeCollection, delta: Double): Boolean {
        return heatPreset?.let { heat -> thermostatRange.minHeatTemp?.let { minHeat -> heat - delta > minHeat } } ?: false
    }

    fun decreaseHeatPresetValue(delta: Double) {
        heatPreset = heatPreset?.minus(delta)
    }

    fun canIncreaseCoolPresetValue(thermostatRange: ThermostatSetpointRangeCollection, delta: Double): Boolean {
        return coolPreset?.let { cool -> thermostatRange.maxCoolTemp?.let { maxCool -> cool + delta < maxCool } } ?: false
    }

    fun increaseCoolPresetValue(delta: Double) {
        coolPreset = coolPreset?.plus(delta)
    }

    fun canDecreaseCoolPresetValue(thermostatRange: ThermostatSetpointRangeCollection, delta: Double): Boolean {
        return coolPreset?.let { cool -> thermostatRange.minCoolTemp?.let { minCool -> cool - delta > minCool } } ?: false
    }

    fun decreaseCoolPresetValue(delta: Double) {
        coolPreset = coolPreset?.minus(delta)
    }
}
