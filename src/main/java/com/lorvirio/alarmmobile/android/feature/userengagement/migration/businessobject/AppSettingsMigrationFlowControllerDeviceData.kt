/*
 * Holds the migration flow's device-related state and flattens it into an Android Parcel so it can
 * be restored later. writeToParcel emits the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, relying on Kotlin evaluating
 * constructor arguments left to right. Any field that is added, removed or reordered must change
 * both sides together. Nested PushGeoDevice records are written without a type tag and read back
 * through PushGeoDevice.CREATOR directly.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import android.os.Parcel
import android.os.Parcelable

import app.util4.DeviceInfo

data class AppSettingsMigrationFlowControllerDeviceData(
    var pushGeoDevicesList: List<PushGeoDevice>? = ArrayList(),
    var selectedDeviceType: DeviceType = DeviceType.NOT_SET,
    var selectedPushGeoDevice: PushGeoDevice = AppSettingsMigrationFlowController.getEmptyDevice()!!,
    var previousDeviceHasNordeVio: Boolean = false,
    var pushSucceeded: Boolean = true,
    var geoSucceeded: Boolean = true,
    var removeDevice: Boolean = false,
    var micPermissionSucceeded: Boolean = true,
    var hasUnifyMobileDeviceNamesPermission: Boolean = false,
    var newPhoneDeviceName: String = BaseVersionUtils.getPhoneDescription()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 or 0 marks whether the list exists, so null and empty stay distinct: null
        // writes just 0, an empty list writes 1 then size 0, and two devices write 1, 2, then both
        // records.
        pushGeoDevicesList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { device -> device.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        // Stored by enum name, so a parcel holding a name that no DeviceType constant has makes
        // valueOf throw IllegalArgumentException when read back.
        dest.writeString(selectedDeviceType.name)
        selectedPushGeoDevice.writeToParcel(dest, flags)
        // Each boolean travels as an int, 1 for true and 0 for false, and the reading side treats
        // any nonzero value as true.
        dest.writeInt(if (previousDeviceHasNordeVio) 1 else 0)
        dest.writeInt(if (pushSucceeded) 1 else 0)
        dest.writeInt(if (geoSucceeded) 1 else 0)
        dest.writeInt(if (removeDevice) 1 else 0)
        dest.writeInt(if (micPermissionSucceeded) 1 else 0)
        dest.writeInt(if (hasUnifyMobileDeviceNamesPermission) 1 else 0)
        dest.writeString(newPhoneDeviceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppSettingsMigrationFlowControllerDeviceData> {
            override fun createFromParcel(parcel: Parcel): AppSettingsMigrationFlowControllerDeviceData {
                return AppSettingsMigrationFlowControllerDeviceData(
                    if (parcel.readInt() == 0) null else ArrayList<PushGeoDevice>().apply {
                        val listSize = parcel.readInt()
                        repeat(listSize) { add(PushGeoDevice.CREATOR.createFromParcel(parcel)) }
                    },
                    DeviceType.valueOf(parcel.readString()!!),
                    PushGeoDevice.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AppSettingsMigrationFlowControllerDeviceData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
