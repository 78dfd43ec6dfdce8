/*
 * Carries the name, manual pairing code and commissioning-window expiry time of a multi-admin
 * device, and packs them into a Parcel. CommissioningSession writes and reads it inline through
 * writeToParcel and CREATOR, so the order of these three fields is part of that session's parcel
 * layout.
 */
package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MatterMultiAdminDevice (
    private val name: String,
    val manualPairingCode: String,
    val commissioningWindowExpirationTimeMillis: Long
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MatterMultiAdminDevice> = MatterMultiAdminDeviceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(manualPairingCode)
        parcel.writeLong(commissioningWindowExpirationTimeMillis)
    }

    class MatterMultiAdminDeviceCreator : Parcelable.Creator<MatterMultiAdminDevice> {
        /**
         * Reads the name, then the code, then the expiry, mirroring writeToParcel; a null string
         * for either text field raises a NullPointerException through !!.
         */
        override fun createFromParcel(parcel: Parcel): MatterMultiAdminDevice {
            return MatterMultiAdminDevice(
                name = parcel.readString()!!,
                manualPairingCode = parcel.readString()!!,
                commissioningWindowExpirationTimeMillis = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MatterMultiAdminDevice?> {
            // Return an array with null references for the provided size
            return arrayOfNulls(size)
        }
    }
}
