/*
 * Carries the name of one device found on the network, read from the JSON key "DeviceName" and
 * parcelled as that single string; createFromParcel reads back exactly the one string that
 * writeToParcel writes.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceOnNetwork(
    @Json(name = "DeviceName") val deviceName: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceOnNetwork> {
        override fun createFromParcel(parcel: Parcel): DeviceOnNetwork {
            return DeviceOnNetwork(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeviceOnNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
