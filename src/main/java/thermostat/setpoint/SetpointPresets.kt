package thermostat.setpoint

import kotlin.math.abs
import math.support.MathUtils
import thermostat.ThermostatSetpointRangeCollection

/**
 * Holds the logic for managing cool and heat presets, including
 * incrementing, decrementing, boundary checks, and preset adjustments.
 */
class SetpointPresets(
    private var coolPreset: Double?,
    private var heatPreset: Double?
) {

    /**
     * Returns true if the heat preset is within the specified buffer
     * of the cool preset.
     */
    fun isWithinBuffer(setpointBuffer: Double): Boolean {
        // Returns false when either preset is null. The test is strict, so 70 and 73 with a buffer
        // of 3 are not within it.
        return heatPreset != null &&
                coolPreset != null &&
                abs(heatPreset!! - coolPreset!!) < setpointBuffer
    }

    /**
     * Returns the rounded cool preset as a String.
     *
     * If the step value is 0.5, the preset is rounded to the nearest half;
     * otherwise it is rounded to the nearest whole number.
     */
    fun getCoolPresetText(setpointStepValue: Double): String? =
        coolPreset?.let { roundPreset(setpointStepValue, it).toString() }

    /**
     * Returns the rounded heat preset as a String.
     *
     * If the step value is 0.5, the preset is rounded to the nearest half;
     * otherwise it is rounded to the nearest whole number.
     */
    fun getHeatPresetText(setpointStepValue: Double): String? =
        heatPreset?.let { roundPreset(setpointStepValue, it).toString() }

    /**
     * Rounds a preset value based on the setpoint step value.
     * If the step value is 0.5, rounds to the nearest half; otherwise rounds to whole number.
     */
    private fun roundPreset(setpointStepValue: Double, preset: Double): Double {
        // This is an exact Double comparison: only a step of exactly 0.5 rounds to halves.
        return if (setpointStepValue == 0.5) {
            // Doubling before rounding gives half steps: 71.3 * 2 = 142.6, which rounds to 143,
            // giving 71.5.
            MathUtils.roundToInt(preset * 2) / 2.0
        } else {
            MathUtils.roundToInt(preset).toDouble()
        }
    }

    /**
     * Returns true if the cool preset can be decreased without going below
     * the lowest allowed cool temperature.
     */
    fun canDecreaseCool(thermostatRange: ThermostatSetpointRangeCollection, setpointStepValue: Double): Boolean {
        // Returns false when the preset or the minimum is null. The check is strict, so 66 with
        // step 1 and minimum 65 returns false.
        return coolPreset?.let {
            thermostatRange.minCoolTemp?.let { minCool ->
                it - setpointStepValue > minCool
            }
        } ?: false
    }

    /**
     * Returns true if the heat preset can be decreased without going below
     * the lowest allowed heat temperature.
     */
    fun canDecreaseHeat(thermostatRange: ThermostatSetpointRangeCollection, setpointStepValue: Double): Boolean {
        return heatPreset?.let {
            thermostatRange.minHeatTemp?.let { minHeat ->
                it - setpointStepValue > minHeat
            }
        } ?: false
    }

    /**
     * Returns true if the cool preset can be increased without going above
     * the maximum allowed cool temperature.
     */
    fun canIncreaseCool(thermostatRange: ThermostatSetpointRangeCollection, setpointStepValue: Double): Boolean {
        // This check is strict as well, so a step that lands exactly on the maximum is refused.
        return coolPreset?.let {
            thermostatRange.maxCoolTemp?.let { maxCool ->
                it + setpointStepValue < maxCool
            }
        } ?: false
    }

    /**
     * Returns true if the heat preset can be increased without going above
     * the maximum allowed heat temperature.
     */
    fun canIncreaseHeat(thermostatRange: ThermostatSetpointRangeCollection, setpointStepValue: Double): Boolean {
        return heatPreset?.let {
            thermostatRange.maxHeatTemp?.let { maxHeat ->
                it + setpointStepValue < maxHeat
            }
        } ?: false
    }

    /**
     * There is no bounds check here, so callers rely on the can* checks. A null preset stays null.
     */
    fun increaseCool(setpointStepValue: Double) {
        coolPreset = coolPreset?.let { it + setpointStepValue }
    }

    fun increaseHeat(setpointStepValue: Double) {
        heatPreset = heatPreset?.let { it + setpointStepValue }
    }

    fun decreaseCool(setpointStepValue: Double) {
        coolPreset = coolPreset?.let { it - setpointStepValue }
    }

    fun decreaseHeat(setpointStepValue: Double) {
        heatPreset = heatPreset?.let { it - setpointStepValue }
    }

    fun getCoolPreset(): Double? = coolPreset

    fun getHeatPreset(): Double? = heatPreset
}
