/*
 * Holds one thermostat energy-event notice (mode, device id, icon, three texts, two setpoint flags
 * and a list of opt-out ints) and lets Android pass it between components through a Parcel.
 * writeToParcel puts the fields into the parcel in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order to build a new instance. Both enums travel as their constant
 * names, both booleans as 1 or 0, and the list as a count followed by its elements. equals,
 * hashCode and toString each cover all nine properties.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import android.os.Parcel
import android.os.Parcelable
import alarm.icons.NotificationIcon
import thermostat.EnergyMode

/**
 * Every property has a default: device id -1, enums Unknown and NOT_SET, empty strings, false
 * flags and a new empty list, so the class can be created with no arguments and filled in later.
 */
class ThermostatEventTransparencyItem(
    var eventTransparencyType: EnergyMode = EnergyMode.Unknown,
    var deviceId: Int = -1,
    var icon: NotificationIcon = NotificationIcon.NOT_SET,
    var shortEventDescriptionText: String = "",
    var eventDescriptionText: String = "",
    var optOutConfirmationText: String = "",
    var confirmationSetpointUpAction: Boolean = false,
    var confirmationSetpointDownAction: Boolean = false,
    var confirmModeOptOuts: ArrayList<Int> = ArrayList()
) : Parcelable {
    /**
     * Two items are equal only when all nine properties match; the list comparison is element by
     * element in order, so [3, 5] and [5, 3] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThermostatEventTransparencyItem) {
            return false
        }
        if (eventTransparencyType != other.eventTransparencyType) {
            return false
        }
        if (deviceId != other.deviceId) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        if (shortEventDescriptionText != other.shortEventDescriptionText) {
            return false
        }
        if (eventDescriptionText != other.eventDescriptionText) {
            return false
        }
        if (optOutConfirmationText != other.optOutConfirmationText) {
            return false
        }
        if (confirmationSetpointUpAction != other.confirmationSetpointUpAction) {
            return false
        }
        if (confirmationSetpointDownAction != other.confirmationSetpointDownAction) {
            return false
        }
        if (confirmModeOptOuts != other.confirmModeOptOuts) {
            return false
        }
        return true
    }

    /**
     * Mixes the same nine properties that equals compares, so equal items hash alike; because all
     * properties are mutable vars, changing one while the item is a HashMap key or HashSet member
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = eventTransparencyType.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + shortEventDescriptionText.hashCode()
        result = 31 * result + eventDescriptionText.hashCode()
        result = 31 * result + optOutConfirmationText.hashCode()
        result = 31 * result + confirmationSetpointUpAction.hashCode()
        result = 31 * result + confirmationSetpointDownAction.hashCode()
        result = 31 * result + confirmModeOptOuts.hashCode()
        return result
    }

    override fun toString(): String {
        return """ThermostatEventTransparencyItem(eventTransparencyType=$eventTransparencyType, deviceId=$deviceId, icon=$icon, shortEventDescriptionText=$shortEventDescriptionText, eventDescriptionText=$eventDescriptionText, optOutConfirmationText=$optOutConfirmationText, confirmationSetpointUpAction=$confirmationSetpointUpAction, confirmationSetpointDownAction=$confirmationSetpointDownAction, confirmModeOptOuts=$confirmModeOptOuts)"""
    }

    /**
     * Returns 0 because no file descriptor is written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes in by name; on the reading side valueOf throws IllegalArgumentException if
        // no constant has that name.
        dest.writeString(eventTransparencyType.name)
        dest.writeInt(deviceId)
        dest.writeString(icon.name)
        dest.writeString(shortEventDescriptionText)
        dest.writeString(eventDescriptionText)
        dest.writeString(optOutConfirmationText)
        // Written as 1 or 0; createFromParcel treats any non-zero value as true.
        dest.writeInt(if (confirmationSetpointUpAction) 1 else 0)
        dest.writeInt(if (confirmationSetpointDownAction) 1 else 0)
        // The count comes first so the reader knows how many ints follow; for the list [4, 7] the
        // parcel gets 2, 4, 7.
        dest.writeInt(confirmModeOptOuts.size)
        for (number in confirmModeOptOuts) {
            dest.writeInt(number)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThermostatEventTransparencyItem> {
        override fun createFromParcel(parcel: Parcel): ThermostatEventTransparencyItem {
            // Reads must mirror writeToParcel exactly, field for field; swapping any two would
            // misread every value after them. The !! assumes the string was written non-null,
            // which writeToParcel does because the property is non-null.
            val air = parcel.readString()!!.let { EnergyMode.valueOf(it) }
            val deviceId = parcel.readInt()
            val icon = parcel.readString()!!.let { NotificationIcon.valueOf(it) }
            val shortEventDescriptionText = parcel.readString()!!
            val eventDescriptionText = parcel.readString()!!
            val optOutConfirmationText = parcel.readString()!!
            val optOutConfSetpUp = parcel.readInt() != 0
            val optOutConfSetpDown = parcel.readInt() != 0
            // Number of opt-out ints that follow; 0 leaves the list empty.
            val size2 = parcel.readInt()

            // Capacity is preset to the count so the loop below never grows the list.
            val numberList = ArrayList<Int>(size2)
            var index = 0
            while (index != size2) {
                numberList.add(parcel.readInt())
                index += 1
            }
            return ThermostatEventTransparencyItem(
                air,
                deviceId,
                icon,
                shortEventDescriptionText,
                eventDescriptionText,
                optOutConfirmationText,
                optOutConfSetpUp,
                optOutConfSetpDown,
                numberList
            )

        }

        /**
         * Parcelable.Creator needs this to size arrays of items when a whole array is read from a
         * parcel.
         */
        override fun newArray(size: Int): Array<ThermostatEventTransparencyItem?> {
            return arrayOfNulls(size)
        }
    }
}
