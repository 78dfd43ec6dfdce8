/*
 * Carries one setting row for the thermostat action sheet (name, icon, tint, setting id) and
 * implements Parcelable by hand. writeToParcel writes the four fields in declaration order, and
 * the Parcel constructor reads them back in that same order. Adding or reordering a field
 * therefore means changing both.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.actionsheet

import android.os.Parcel
import android.os.Parcelable

data class ThermostatActionSheetSettingRowItemModel(
    val name: String,
    val icon: Int,
    val iconTint: Int,
    val settingId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(icon)
        dest.writeInt(iconTint)
        dest.writeInt(settingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThermostatActionSheetSettingRowItemModel> =
            object : Parcelable.Creator<ThermostatActionSheetSettingRowItemModel> {
                override fun createFromParcel(parcel: Parcel): ThermostatActionSheetSettingRowItemModel {
                    return ThermostatActionSheetSettingRowItemModel(parcel)
                }

                override fun newArray(size: Int): Array<ThermostatActionSheetSettingRowItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
