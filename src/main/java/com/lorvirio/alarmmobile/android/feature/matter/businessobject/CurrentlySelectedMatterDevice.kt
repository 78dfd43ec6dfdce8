/*
 * Describes the Matter product chosen for installation through the shared CurrentlySelectedDevice
 * contract, answering its queries from the product name and image URL supplied at construction.
 * Only those two values are parceled, in the order the creator reads them back; the name given
 * through setDeviceName stays in memory.
 */
package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class CurrentlySelectedMatterDevice (
    var productName: String,
    var deviceImageUrl: String
) : CurrentlySelectedDevice {
    private var deviceName = ""

    override fun getModelName() = productName

    override fun getImageUrl() = deviceImageUrl

    /**
     * The title and the menu both resolve to the same string resource.
     */
    override fun getTitleResource() = StringResources.matter_add_device

    override fun setDeviceName(deviceName: String) { this.deviceName = deviceName }

    override fun getExitDestination() = ""

    /**
     * Cancelling blanks both values, so later getModelName and getImageUrl calls return empty
     * strings.
     */
    override fun cancelInstallation() {
        productName = ""
        deviceImageUrl = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getMenuResource() = StringResources.matter_add_device

    /**
     * Writes productName and then deviceImageUrl; the creator reads them in that order and applies
     * !! to each.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(deviceImageUrl)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CurrentlySelectedMatterDevice> = CurrentlySelectedMatterDeviceCreator()
    }

    class CurrentlySelectedMatterDeviceCreator : Parcelable.Creator<CurrentlySelectedMatterDevice> {
        override fun createFromParcel(parcel: Parcel): CurrentlySelectedMatterDevice {
            return CurrentlySelectedMatterDevice(
                productName = parcel.readString()!!,
                deviceImageUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CurrentlySelectedMatterDevice?> {
            // Return an array with null references for the provided size
            return arrayOfNulls(size)
        }
    }
}
