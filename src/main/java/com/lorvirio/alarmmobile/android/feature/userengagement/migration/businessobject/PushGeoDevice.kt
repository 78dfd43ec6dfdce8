/*
 * Models one device as an id, a name and an integer type. Moshi serialises it to JSON under
 * capitalised keys, and it is written to Android parcels field by field.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushGeoDevice(
    @Json(name = "DeviceId")
    var deviceId: String,
    @Json(name = "DeviceName")
    var deviceName: String,
    @Json(name = "DeviceType")
    var deviceType: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written as id, name, type; createFromParcel reads in this same order, and a null string read
     * back fails its non-null assertion.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(deviceName)
        dest.writeInt(deviceType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushGeoDevice> {
            override fun createFromParcel(parcel: Parcel): PushGeoDevice {
                return PushGeoDevice(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<PushGeoDevice?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a device with empty id and name and type 0, the same value as the deviceType
         * default.
         */
        fun createEmpty(): PushGeoDevice {
            return PushGeoDevice("", "", 0)
        }
    }
}
