/*
 * Holds one remote temperature sensor's state and lets it travel between Android components as a
 * Parcel. It exposes deviceId and description as the id and name its poll-item base type asks for.
 * It compares and hashes on all twelve fields. It writes those fields in a fixed order that the
 * nested Creator reads back in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.businessobject

import android.os.Parcel
import android.os.Parcelable

import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem

/**
 * Every field has a default, so a no-argument instance has id 0, an empty description, zero
 * numbers and all flags false.
 */
class RemoteTemperatureSensorItem(
    var deviceId: Int = 0,
    var description: String = "",
    var isPaired: Boolean = false,
    var pairedDeviceId: Int = 0,
    var isInMalfunction: Boolean = false,
    var currentTempConverted: Double = 0.0,
    var stepValue: Double = 0.0,
    var isTemperatureOutsideOfThreshold: Boolean = false,
    var updateCommandWasSent: Boolean = false,
    var hasRealValue: Boolean = false,
    var supportsHumidityDisplay: Boolean = false,
    var humidity: Int = 0) : UberPollItem(), Parcelable {

    override val id: Int
        get() = deviceId

    override val name: String
        get() = description

    /**
     * Returns only the description, so two sensors with the same description print alike.
     */
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteTemperatureSensorItem) return false

        val item = other as RemoteTemperatureSensorItem?
        if (deviceId != item!!.deviceId) return false
        if (description != item.description) return false
        if (isPaired != item.isPaired) return false
        if (pairedDeviceId != item.pairedDeviceId) return false
        if (isInMalfunction != item.isInMalfunction) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        if (java.lang.Double.compare(item.currentTempConverted, currentTempConverted) != 0) return false
        if (java.lang.Double.compare(item.stepValue, stepValue) != 0) return false
        if (isTemperatureOutsideOfThreshold != item.isTemperatureOutsideOfThreshold) return false
        if (updateCommandWasSent != item.updateCommandWasSent) return false
        if (hasRealValue != item.hasRealValue) return false
        if (supportsHumidityDisplay != item.supportsHumidityDisplay) return false
        if (humidity != item.humidity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (isPaired) 1 else 0)
        result = 31 * result + pairedDeviceId
        result = 31 * result + (if (isInMalfunction) 1 else 0)
        // Each double is folded into an Int by XOR-ing the high and low halves of its bits, so
        // values that Double.compare calls equal give equal hashes.
        var temp = java.lang.Double.doubleToLongBits(currentTempConverted)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(stepValue)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (if (isTemperatureOutsideOfThreshold) 1 else 0)
        result = 31 * result + (if (updateCommandWasSent) 1 else 0)
        result = 31 * result + (if (hasRealValue) 1 else 0)
        result = 31 * result + (if (supportsHumidityDisplay) 1 else 0)
        result = 31 * result + humidity

        return result
    }

    /**
     * Booleans go out as 1 or 0 ints. The field order here is a contract with createFromParcel, so
     * adding or reordering a field means changing both in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(deviceId)
        out.writeString(description)
        out.writeInt(if (isPaired) 1 else 0)
        out.writeInt(pairedDeviceId)
        out.writeInt(if (isInMalfunction) 1 else 0)
        out.writeDouble(currentTempConverted)
        out.writeDouble(stepValue)
        out.writeInt(if (isTemperatureOutsideOfThreshold) 1 else 0)
        out.writeInt(if (updateCommandWasSent) 1 else 0)
        out.writeInt(if (hasRealValue) 1 else 0)
        out.writeInt(if (supportsHumidityDisplay) 1 else 0)
        out.writeInt(humidity)
    }

    class Creator : Parcelable.Creator<RemoteTemperatureSensorItem> {
        /**
         * Reads fields in write order and turns any nonzero int back into true. The description
         * read is asserted non-null, so a Parcel holding no string there throws.
         */
        override fun createFromParcel(parcel: Parcel): RemoteTemperatureSensorItem {
            return RemoteTemperatureSensorItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<RemoteTemperatureSensorItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteTemperatureSensorItem> = Creator()
    }
}
