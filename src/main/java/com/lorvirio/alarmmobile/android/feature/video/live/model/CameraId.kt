/*
 * Identifies a camera by two ids, deviceId and unitId, each -1 unless given, and lets it pass
 * through a Parcel. Two instances are equal when both ids match, and the hash is built from the
 * same two ids, so value lookups work in sets, maps and lists.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class CameraId (
    var deviceId: Int = -1,
    var unitId: Int = -1
) : Parcelable{

    override fun describeContents() = 0

    /**
     * Writes deviceId and then unitId. createFromParcel reads them back in the same order, so the
     * two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deviceId)
        dest.writeInt(unitId)
    }

    class Creator : Parcelable.Creator<CameraId> {
        override fun createFromParcel(parcel: Parcel): CameraId = CameraId(
            deviceId = parcel.readInt(),
            unitId = parcel.readInt()
        )

        override fun newArray(size: Int): Array<CameraId?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraId) return false
        return deviceId == other.deviceId && unitId == other.unitId
    }

    /**
     * For example, deviceId 2 and unitId 5 give 2 * 31 + 5 = 67, because Int.hashCode returns the
     * value itself.
     */
    override fun hashCode(): Int {
        return deviceId.hashCode() * 31 + unitId.hashCode()
    }

    override fun toString(): String {
        return "CameraId(deviceId=$deviceId, unitId=$unitId)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraId> = Creator()
    }
}
