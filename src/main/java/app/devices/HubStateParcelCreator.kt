/*
 * Rebuilds NsdService values from a Parcel when Android unparcels them.
 */
package app.devices

import android.os.Parcel
import android.os.Parcelable
import nsd.NsdService

internal class HubStateParcelCreator : Parcelable.Creator<NsdService> {

    override fun createFromParcel(parcel: Parcel): NsdService = NsdService(parcel)

    /**
     * The array starts filled with nulls for the framework to fill.
     */
    override fun newArray(size: Int): Array<NsdService?> = arrayOfNulls(size)
}
