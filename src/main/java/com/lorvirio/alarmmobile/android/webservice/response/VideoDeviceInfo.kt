/*
 * Carries one video device's id, MAC address, camera description, VPN delay, streaming buffer
 * sizes and a direct-connection flag. It lets Android pass the device between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the same
 * order and with the same types, because a parcel is read back by position.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import android.os.Parcel
import android.os.Parcelable

data class VideoDeviceInfo(
    val deviceId: Int,
    val macAddress: String?,
    val cameraDescription: String?,
    val vpnForcedDelayMs: Int,
    val directConnectionMayWork: Boolean,
    val bufferForMobileRtspVpnStreamingInMs: Int,
    val bufferForMobileRtspDirectStreamingInMs: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes deviceId, the two strings, the delay, the flag and then the two buffers; the Boolean
     * goes out as the Int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deviceId)
        dest.writeString(macAddress)
        dest.writeString(cameraDescription)
        dest.writeInt(vpnForcedDelayMs)
        dest.writeInt(if (directConnectionMayWork) 1 else 0)
        dest.writeInt(bufferForMobileRtspVpnStreamingInMs)
        dest.writeInt(bufferForMobileRtspDirectStreamingInMs)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoDeviceInfo> =
            object : Parcelable.Creator<VideoDeviceInfo> {
                override fun createFromParcel(parcel: Parcel): VideoDeviceInfo {
                    // Reads the fields in the order writeToParcel wrote them; the flag becomes
                    // true for any non-zero Int, matching the 1 written for true.
                    return VideoDeviceInfo(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<VideoDeviceInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
