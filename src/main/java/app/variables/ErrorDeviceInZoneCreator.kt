/*
 * Rebuilds ErrorDeviceInZone objects from a Parcel and makes arrays of them for the Parcelable
 * framework.
 */
package app.variables

import ai.nami.sdk.model.ErrorDeviceInZone
import android.os.Parcel
import android.os.Parcelable

internal class ErrorDeviceInZoneCreator : Parcelable.Creator<ErrorDeviceInZone> {
    /**
     * The two string reads must follow the order in which the fields were written.
     */
    override fun createFromParcel(parcel: Parcel) = ErrorDeviceInZone(
        parcel.readString(), parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ErrorDeviceInZone?>(size)
}
