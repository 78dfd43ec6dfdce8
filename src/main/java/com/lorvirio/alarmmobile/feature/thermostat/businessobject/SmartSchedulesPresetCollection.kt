/*
 * Wraps a nullable thermostat item and derives from it the setpoint preset pairs and schedule id
 * lists for setpoint types 1 to 3, plus cool and heat limits. All derived values are computed
 * once, at construction, from the item. Only the item is written to a parcel, and CREATOR rebuilds
 * the object through the constructor, so the derived fields are recomputed on read. Equality and
 * hashing depend on the item alone. With a null item, presets fall back to null pairs and schedule
 * lists come back empty.
 */
package com.lorvirio.alarmmobile.feature.thermostat.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import thermostat.setpoint.SetpointPresets
import thermostat.ThermostatSetpointRangeCollection
import thermostat.TemperatureMode

class SmartSchedulesPresetCollection(val thermostatItem: ThermostatItem?) : Parcelable {

    private val setpointPairType3 = createSetpoints(3)
    private val setpointPairType2 = createSetpoints(2)
    private val setpointPairType1 = createSetpoints(1)
    /**
     * Built once during construction, so the lists follow the item's statusCode at that moment.
     */
    private val type3Schedules    = loadSchedules(3)
    private val type2Schedules    = loadSchedules(2)
    private val type1Schedules    = loadSchedules(1)

    val limits: ThermostatSetpointRangeCollection = ThermostatSetpointRangeCollection(
        maxCoolTemp = thermostatItem?.maxCoolSetpoint,
        minCoolTemp = thermostatItem?.minCoolSetpoint,
        maxHeatTemp = thermostatItem?.maxHeatSetpoint,
        minHeatTemp = thermostatItem?.minHeatSetpoint
    )

    /**
     * Falls back to 0.0 when there is no item or no value; increment below falls back to 1.0 the
     * same way.
     */
    val minimum: Double   = thermostatItem?.targetTemperature ?: 0.0
    val increment: Double = thermostatItem?.humidity ?: 1.0

    /**
     * Returns null only when there is no item. With an item present, either preset may still be
     * null if its level lookup yields nothing.
     */
    private fun createSetpoints(setpointType: Int): SetpointPresets? {
        val thermo = thermostatItem ?: return null
        return SetpointPresets(
            coolPreset = thermo.zoneCoolLevels?.get(setpointType),
            heatPreset = thermo.zoneHeatLevels?.get(setpointType)
        )
    }

    /**
     * Heat, aux heat and auto modes read the heat id map, and cool mode reads the cool map. Any
     * other mode, or a missing key, gives an empty list. For example, cool mode with no entry for
     * type 2 returns [].
     */
    private fun loadSchedules(setpointType: Int): ArrayList<Int> {
        val thermo = thermostatItem ?: return arrayListOf()
        val mode   = thermo.statusCode

        return when {
            mode in listOf(
                TemperatureMode.HEAT_MODE.value,
                TemperatureMode.AUX_HEAT_MODE.value,
                TemperatureMode.AUTO_MODE.value
            ) ->
                thermo.zoneHeatIds[setpointType] ?: arrayListOf()
            mode == TemperatureMode.COOL_MODE.value ->
                thermo.zoneCoolIdsMap[setpointType] ?: arrayListOf()
            else -> arrayListOf()
        }
    }

    /**
     * Any type other than 2 or 3, such as 0 or 5, is treated as type 1. A missing pair becomes
     * SetpointPresets(null, null), so callers never receive null.
     */
    fun getSetpoint(setpointType: Int): SetpointPresets = when (setpointType) {
        3    -> setpointPairType3 ?: SetpointPresets(null, null)
        2    -> setpointPairType2 ?: SetpointPresets(null, null)
        else -> setpointPairType1 ?: SetpointPresets(null, null)
    }

    /**
     * Returns the stored list itself, so a caller who mutates it changes this object's state.
     */
    fun getType1Schedules(): ArrayList<Int> = type1Schedules

    fun getType2Schedules(): ArrayList<Int> = type2Schedules

    fun getType3Schedules(): ArrayList<Int> = type3Schedules

    /**
     * Uses the same fallback as getSetpoint: any value other than 2 or 3 maps to the type 1 list.
     */
    fun getSchedules(setpointType: Int): ArrayList<Int> = when (setpointType) {
        3    -> type3Schedules
        2    -> type2Schedules
        else -> type1Schedules
    }

    override fun describeContents(): Int = 0

    /**
     * The derived fields are not written because createFromParcel recomputes them from the item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(thermostatItem, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartSchedulesPresetCollection) return false
        if (thermostatItem != other.thermostatItem) return false
        return true
    }

    override fun hashCode(): Int = thermostatItem?.hashCode() ?: 0

    override fun toString(): String = "SmartSchedulesPresetCollection(thermostatItem=$thermostatItem)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartSchedulesPresetCollection> {
            // Uses this class's class loader to resolve the item's class, and a null item written
            // earlier reads back as null.
            override fun createFromParcel(parcel: Parcel) =
                SmartSchedulesPresetCollection(
                    parcel.readParcelable(
                        SmartSchedulesPresetCollection::class.java.classLoader
                    )
                )

            override fun newArray(size: Int) = arrayOfNulls<SmartSchedulesPresetCollection>(size)
        }
    }
}
