/*
 * Stores three booleans, answers the EventHistoryCapabilities queries from them, and writes them
 * to and reads them from a Parcel. canDelete returns isEligibleToBeLinked, canShare returns
 * canBeInformedByVideo and canSave returns isGeneratedByVideoDevice.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.model.presentable

import android.os.Parcel
import android.os.Parcelable
import app.eventhistory.model.EventHistoryCapabilities

data class AssociateDeviceEventInfoPresentable(
    private val isEligibleToBeLinked: Boolean,
    private val canBeInformedByVideo: Boolean,
    private val isGeneratedByVideoDevice: Boolean
): EventHistoryCapabilities, Parcelable {

    override fun canDelete(): Boolean = isEligibleToBeLinked

    override fun canShare(): Boolean = canBeInformedByVideo

    override fun canSave(): Boolean = isGeneratedByVideoDevice

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0 in declaration order; createFromParcel reads them back in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEligibleToBeLinked) 1 else 0)
        dest.writeInt(if (canBeInformedByVideo) 1 else 0)
        dest.writeInt(if (isGeneratedByVideoDevice) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AssociateDeviceEventInfoPresentable> {

        override fun createFromParcel(parcel: Parcel): AssociateDeviceEventInfoPresentable {
            // Any nonzero int reads back as true; changing the write order would swap flags
            // silently.
            return AssociateDeviceEventInfoPresentable(
                isEligibleToBeLinked = parcel.readInt() != 0,
                canBeInformedByVideo = parcel.readInt() != 0,
                isGeneratedByVideoDevice = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AssociateDeviceEventInfoPresentable?> = arrayOfNulls(size)
    }
}
