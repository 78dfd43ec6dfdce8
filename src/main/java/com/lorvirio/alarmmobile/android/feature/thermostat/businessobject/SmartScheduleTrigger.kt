/*
 * Holds one smart schedule trigger and carries it through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order: a redirect byte, the extra
 * description, the description, the trigger type, then the preset.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.businessobject

import android.os.Parcel
import android.os.Parcelable

import com.lorvirio.alarmmobile.android.util.ParcelableKt
import com.lorvirio.alarmmobile.android.util.writeEnum

data class SmartScheduleTrigger(
    var shouldRedirect: Boolean = false,
    var extraDescriptionData: String = "",
    var description: String = "",
    var triggerType: Int = 0,
    var presetType: SchedulePresetModeEnum = SchedulePresetModeEnum.Away)
: ParcelableKt {

    /**
     * Null strings read back as empty strings, and any nonzero byte counts as true, matching the 1
     * or 0 written below.
     */
    constructor(parcel: Parcel) : this(
        shouldRedirect = parcel.readByte() != 0.toByte(),
        extraDescriptionData = parcel.readString() ?: "",
        description = parcel.readString() ?: "",
        triggerType = parcel.readInt(),
        presetType = parcel.readPresetMode()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (this.shouldRedirect) 1 else 0)
        dest.writeString(this.extraDescriptionData)
        dest.writeString(this.description)
        dest.writeInt(this.triggerType)
        // readPresetMode reads this back as an int ordinal, so it must stay paired with how
        // writeEnum stores the enum.
        dest.writeEnum(this.presetType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        // A negative ordinal means no preset was written; fall back to Away.
        private fun Parcel.readPresetMode(): SchedulePresetModeEnum {
            val ordinal = readInt()
            // Ordinals index values() in declaration order, so 2 decodes to Sleep; reordering
            // SchedulePresetModeEnum changes what stored parcels decode to.
            val presetMode = if (ordinal >= 0) SchedulePresetModeEnum.values()[ordinal] else null
            return presetMode ?: SchedulePresetModeEnum.Away
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartScheduleTrigger> {
            override fun createFromParcel(parcel: Parcel): SmartScheduleTrigger {
                return SmartScheduleTrigger(parcel)
            }

            override fun newArray(size: Int): Array<SmartScheduleTrigger?> {
                return arrayOfNulls(size)
            }
        }
    }
}
