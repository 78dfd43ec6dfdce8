/*
 * Holds one Wi-Fi network entry read from JSON through Moshi, with each property mapped to a
 * capitalised JSON key, and lets the entry be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must agree on field order. Each nullable number or
 * flag is written as a presence int (0 for null, 1 otherwise) followed by its value. The client
 * list is written as a presence flag, a count, and then each client's own parcel form. Reordering,
 * adding or removing a field means editing both methods together.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.webservice.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so the object can be built when JSON keys are missing: id falls
 * back to an empty string and all others to null. The properties are var, so callers can change an
 * instance after parsing.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class IQRouterWifiNetworkItem(
    @Json(name = "Id") var id: String = "",
    @Json(name = "DevicePanelType") var devicePanelType: Int? = null,
    @Json(name = "Ssid") var ssid: String? = null,
    @Json(name = "Password") var password: String? = null,
    @Json(name = "Channel") var channel: Int? = null,
    @Json(name = "Frequency") var frequency: String? = null,
    @Json(name = "NetworkGroup") var networkGroup: Int? = null,
    @Json(name = "NetworkType") var networkType: Int? = null,
    @Json(name = "SecondaryNetworkType") var secondaryNetworkType: Int? = null,
    @Json(name = "Encryption") var encryption: Int? = null,
    @Json(name = "IsEnabled") var isEnabled: Boolean? = null,
    @Json(name = "CanBeDisabled") var canBeDisabled: Boolean? = null,
    @Json(name = "IsVisible") var isVisible: Boolean? = null,
    @Json(name = "IsManaged") var isManaged: Boolean? = null,
    @Json(name = "Clients") var wifiClients: List<IQRouterWifiClientItem>? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // id is non-null, so it is written with no presence flag; createFromParcel relies on this
        // when it reads it back with !!.
        writeString(id)
        // Example: devicePanelType 3 is written as the two ints 1, 3, while null is written as the
        // single int 0. The reader must therefore test the flag before reading a value.
        if (devicePanelType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(devicePanelType!!)
        }
        writeString(ssid)
        writeString(password)
        if (channel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(channel!!)
        }
        writeString(frequency)
        if (networkGroup == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(networkGroup!!)
        }
        if (networkType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(networkType!!)
        }
        if (secondaryNetworkType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(secondaryNetworkType!!)
        }
        if (encryption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(encryption!!)
        }
        // Booleans use the same presence flag followed by 1 for true or 0 for false, so isEnabled
        // = false becomes 1, 0.
        if (isEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isEnabled == true) 1 else 0)
        }
        if (canBeDisabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (canBeDisabled == true) 1 else 0)
        }
        if (isVisible == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isVisible == true) 1 else 0)
        }
        if (isManaged == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isManaged == true) 1 else 0)
        }
        // An empty list writes 1, 0 and is read back as an empty list, not as null.
        if (wifiClients == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(wifiClients!!.size)
            wifiClients!!.forEach {
                // Each client writes itself into the same parcel, so its layout must match what
                // IQRouterWifiClientItem.CREATOR reads at this position.
                it.writeToParcel(dest, flags)
            }
        }
    }

    @Suppress("DuplicatedCode")
    companion object CREATOR : Parcelable.Creator<IQRouterWifiNetworkItem> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. Each flag readInt decides
         * whether the next int belongs to this field, so one missed or extra read shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): IQRouterWifiNetworkItem {
            val id = parcel.readString()!!
            val devicePanelType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val ssid = parcel.readString()
            val password = parcel.readString()
            val channel: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val frequency = parcel.readString()
            val networkGroup: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val networkType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val secondaryNetworkType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val encryption: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // A present boolean is read as true for any non-zero value.
            val isEnabled: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val canBeDisabled: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isVisible: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isManaged: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var wifiClients : ArrayList<IQRouterWifiClientItem>? = null
            // The list stays null only when its flag is 0; otherwise the count is read first and
            // sizes the ArrayList.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                wifiClients = ArrayList(size)
                for (i in 0 until size) {
                    wifiClients.add(IQRouterWifiClientItem.CREATOR.createFromParcel(parcel))
                }
            }

            return IQRouterWifiNetworkItem(
                id,
                devicePanelType,
                ssid,
                password,
                channel,
                frequency,
                networkGroup,
                networkType,
                secondaryNetworkType,
                encryption,
                isEnabled,
                canBeDisabled,
                isVisible,
                isManaged,
                wifiClients
            )
        }

        override fun newArray(size: Int): Array<IQRouterWifiNetworkItem?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
