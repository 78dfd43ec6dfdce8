/*
 * Bundles a transparency item with two Boolean flags about a setpoint interaction, so the group
 * can be passed as one Parcelable and compared by value. Parceling writes the item's own
 * writeToParcel output before the flags, and CREATOR reads them back in that order.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import android.os.Parcel
import android.os.Parcelable

class ThermostatEventTransparencyCommand(
    val thermostatEventTransparencyItem: ThermostatEventTransparencyItem,
    val isSetpointIncreased: Boolean,
    val isUpperBoundClicked: Boolean
) : Parcelable {

    /**
     * Captured once from the item's deviceId when the command is built. It is left out of equals,
     * hashCode, toString and the parcel, and is recomputed from the restored item after
     * unparceling.
     */
    val transparencyLevel: Int = thermostatEventTransparencyItem.deviceId

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatEventTransparencyCommand) return false

        if (thermostatEventTransparencyItem != other.thermostatEventTransparencyItem) return false
        if (isSetpointIncreased != other.isSetpointIncreased) return false
        if (isUpperBoundClicked != other.isUpperBoundClicked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thermostatEventTransparencyItem.hashCode()
        result = 31 * result + isSetpointIncreased.hashCode()
        result = 31 * result + isUpperBoundClicked.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThermostatEventTransparencyCommand(thermostatEventTransparencyItem=$thermostatEventTransparencyItem, setpointIncreased=$isSetpointIncreased, upperBoundClicked=$isUpperBoundClicked)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item's bytes come first, so its createFromParcel must consume exactly what its
        // writeToParcel wrote, or the two flags are read from the wrong position.
        thermostatEventTransparencyItem.writeToParcel(dest, flags)
        dest.writeInt(if (isSetpointIncreased) 1 else 0)
        dest.writeInt(if (isUpperBoundClicked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ThermostatEventTransparencyCommand> {
        override fun createFromParcel(parcel: Parcel): ThermostatEventTransparencyCommand {
            return ThermostatEventTransparencyCommand(
                    ThermostatEventTransparencyItem.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ThermostatEventTransparencyCommand?> {
            return arrayOfNulls(size)
        }
    }
}
