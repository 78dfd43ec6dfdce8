/*
 * Holds one smart-schedule trigger: a redirect flag, two description strings, an integer trigger
 * type and an occupancy preset. The fields change only through setters and are compared by value.
 * Instances cross Android component boundaries as a Parcelable, so writeToParcel and CREATOR must
 * agree on one fixed field order.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import android.os.Parcel
import android.os.Parcelable
import thermostat.OccupancyMode

/**
 * Every field is a private var, so equals and hashCode change after any setter call. An instance
 * mutated while it sits in a hash-based collection won't be found under its old hash.
 */
class SmartScheduleTrigger(
    private var shouldRedirect: Boolean = false,
    private var extraDescriptionData: String = "",
    private var description: String = "",
    private var triggerType: Int = 0,
    private var presetType: OccupancyMode = OccupancyMode.Away
) : Parcelable {

    fun setDescription(description: String) {
        this.description = description
    }

    fun setExtraDescriptionData(extraDescriptionData: String) {
        this.extraDescriptionData = extraDescriptionData
    }

    fun setPresetType(presetType: OccupancyMode) {
        this.presetType = presetType
    }

    fun setShouldRedirect(shouldRedirect: Boolean) {
        this.shouldRedirect = shouldRedirect
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true. These
        // five writes must stay in the same order as the reads in createFromParcel.
        dest.writeInt(if (shouldRedirect) 1 else 0)
        dest.writeString(extraDescriptionData)
        dest.writeString(description)
        dest.writeInt(triggerType)
        // Only the enum constant's name is written, so restoring the preset depends on that name
        // still existing in OccupancyMode.
        dest.writeString(presetType.name)
    }

    fun setTriggerType(triggerType: Int) {
        this.triggerType = triggerType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartScheduleTrigger) return false

        if (shouldRedirect != other.shouldRedirect) return false
        if (extraDescriptionData != other.extraDescriptionData) return false
        if (description != other.description) return false
        if (triggerType != other.triggerType) return false
        if (presetType != other.presetType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shouldRedirect.hashCode()
        result = 31 * result + extraDescriptionData.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + triggerType.hashCode()
        result = 31 * result + presetType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmartScheduleTrigger(shouldRedirect=$shouldRedirect, extraDescriptionData=$extraDescriptionData, description=$description, triggerType=$triggerType, presetType=$presetType)"
    }

    companion object CREATOR : Parcelable.Creator<SmartScheduleTrigger> {
        override fun createFromParcel(parcel: Parcel): SmartScheduleTrigger {
            // Reads the fields back in write order. valueOf throws IllegalArgumentException for a
            // name with no matching constant.
            return SmartScheduleTrigger(
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt(),
                    OccupancyMode.valueOf(parcel.readString() as String))
        }

        override fun newArray(size: Int): Array<SmartScheduleTrigger?> {
            return arrayOfNulls(size)
        }
    }
}
