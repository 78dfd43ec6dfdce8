/*
 * Holds one thirteen-field client record, read from the JSON keys named in the @Json annotations
 * and passed between Android components as a Parcelable. Every property has a default, which the
 * generated JSON adapter relies on when keys are absent. writeToParcel and
 * CreatorImpl.createFromParcel must handle the same fields in the same order, because a Parcel
 * carries no field names.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter tells Moshi to use a generated adapter. Id defaults to an empty string and every
 * other property defaults to null.
 */
@JsonClass(generateAdapter = true)
data class IQRouterWifiClientItem(
    @Json(name = "Id")
    var id: String = "",

    @Json(name = "DeviceId")
    var deviceId: String? = null,

    @Json(name = "DeviceName")
    var deviceName: String? = null,

    @Json(name = "Description")
    var description: String? = null,

    @Json(name = "DeviceType")
    var deviceType: Int? = null,

    @Json(name = "DeviceVendor")
    var deviceVendor: String? = null,

    @Json(name = "DeviceModel")
    var deviceModel: String? = null,

    @Json(name = "StatusDate")
    var statusDate: String? = null,

    @Json(name = "SignalStrength")
    var signalStrength: Int? = null,

    @Json(name = "SignalStrengthLevel")
    var signalStrengthLevel: Int? = null,

    @Json(name = "SignalStrengthWord")
    var signalStrengthWord: String? = null,

    @Json(name = "MACAddress")
    var macAddress: String? = null,

    @Json(name = "IPAddress")
    var ipAddress: String? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.deviceId)
        dest.writeString(this.deviceName)
        dest.writeString(this.description)
        // Nullable integers are written as a presence flag followed by the value
        val deviceType = this.deviceType
        // For example, a deviceType of 3 writes 1 and then 3, while null writes only 0. The reader
        // must therefore test the flag before reading a value, or every later field would shift.
        if (deviceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deviceType)
        }
        dest.writeString(this.deviceVendor)
        dest.writeString(this.deviceModel)
        dest.writeString(this.statusDate)
        val signalStrength = this.signalStrength
        if (signalStrength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(signalStrength)
        }
        val signalStrengthLevel = this.signalStrengthLevel
        if (signalStrengthLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(signalStrengthLevel)
        }
        dest.writeString(this.signalStrengthWord)
        dest.writeString(this.macAddress)
        dest.writeString(this.ipAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IQRouterWifiClientItem> = CreatorImpl()
    }

    class CreatorImpl : Parcelable.Creator<IQRouterWifiClientItem> {
        override fun createFromParcel(parcel: Parcel): IQRouterWifiClientItem {
            // writeToParcel always stores a non-null id, so the !! only fails on a Parcel that
            // writeToParcel did not produce.
            val id = parcel.readString()!!
            val deviceId = parcel.readString()
            val deviceName = parcel.readString()
            val description = parcel.readString()
            val deviceType = if (parcel.readInt() == 0) null else parcel.readInt()
            val deviceVendor = parcel.readString()
            val deviceModel = parcel.readString()
            val statusDate = parcel.readString()
            val signalStrength = if (parcel.readInt() == 0) null else parcel.readInt()
            // The test is written the other way round from the two lines above but means the same
            // thing: a non-zero flag means a value follows.
            val signalStrengthLevel = if (parcel.readInt() != 0) parcel.readInt() else null
            val signalStrengthWord = parcel.readString()
            val macAddress = parcel.readString()
            val ipAddress = parcel.readString()
            return IQRouterWifiClientItem(id, deviceId, deviceName, description, deviceType, deviceVendor, deviceModel, statusDate, signalStrength, signalStrengthLevel, signalStrengthWord, macAddress, ipAddress)
        }

        override fun newArray(size: Int): Array<IQRouterWifiClientItem?> {
            return arrayOfNulls(size)
        }
    }
}
