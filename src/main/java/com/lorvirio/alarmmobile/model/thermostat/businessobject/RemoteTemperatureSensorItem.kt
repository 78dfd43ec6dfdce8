/*
 * Holds one remote temperature sensor as read from JSON and lets Android components pass it around
 * as a Parcelable. Moshi maps each constructor property to the capitalized key in its @Json
 * annotation and uses the declared default when that key is absent. writeToParcel and CREATOR
 * flatten and rebuild the same fourteen values in one fixed order, so the two must always change
 * together.
 */
package com.lorvirio.alarmmobile.model.thermostat.businessobject

import android.os.Parcel
import android.os.Parcelable
import app.device2.IdentifiedEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to generate a JSON adapter for this class; the defaults below are what a missing key
 * yields, so an absent TempUnits gives 1, not 0.
 */
@JsonClass(generateAdapter = true)
data class RemoteTemperatureSensorItem(
    @Json(name ="DeviceId") override val id: Int = 0,
    @Json(name ="CustomerId") override val customerId: Int = 0,
    @Json(name ="Description") override val name: String = "",
    @Json(name ="IsPaired") val isPaired: Boolean = false,
    @Json(name ="PairedDeviceId") val pairedDeviceId: Int = 0,
    @Json(name ="IsInMalfunction") val isInMalfunction: Boolean = false,
    @Json(name ="CurrentTempConverted") var currentTempConverted: Double = 0.toDouble(),
    @Json(name ="StepValue") val stepValue: Double = 0.toDouble(),
    @Json(name ="IsOutsideTempThresholds") var isTemperatureOutsideOfThreshold: Boolean = false,
    @Json(name ="UpdateCommandWasSent") val updateCommandWasSent: Boolean = false,
    @Json(name ="HasRealValue") val hasRealValue: Boolean = false,
    @Json(name ="SupportsHumidityDisplay") val supportsHumidityDisplay: Boolean = false,
    @Json(name ="Humidity") val humidity: Int = 0,
    @Json(name ="TempUnits") val tempUnits: Int = 1
) : IdentifiedEntity(id, customerId), Parcelable {

    /**
     * Writes values in constructor order, with booleans as 1 or 0 ints, because createFromParcel
     * reads them back by position; adding, removing or reordering a property needs the same change
     * there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(customerId)
        dest.writeString(name)
        dest.writeInt(if (isPaired) 1 else 0)
        dest.writeInt(pairedDeviceId)
        dest.writeInt(if (isInMalfunction) 1 else 0)
        dest.writeDouble(currentTempConverted)
        dest.writeDouble(stepValue)
        dest.writeInt(if (isTemperatureOutsideOfThreshold) 1 else 0)
        dest.writeInt(if (updateCommandWasSent) 1 else 0)
        dest.writeInt(if (hasRealValue) 1 else 0)
        dest.writeInt(if (supportsHumidityDisplay) 1 else 0)
        dest.writeInt(humidity)
        dest.writeInt(tempUnits)
    }

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns only the description instead of the data-class rendering of every field.
     */
    override fun toString(): String {
        return name
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteTemperatureSensorItem> {
            override fun createFromParcel(parcel: Parcel): RemoteTemperatureSensorItem {
                // Reads values in exactly the order writeToParcel wrote them and turns each int
                // back into a boolean with != 0; the !! holds because name is a non-null String
                // when it is written.
                return RemoteTemperatureSensorItem(
                    parcel.readInt(),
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
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RemoteTemperatureSensorItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
