/*
 * Pairs an arming option with a selected flag so it can move through Gson (the two exposed fields)
 * and through Android parcels. In a parcel it is the option's enum name followed by 1 or 0 for the
 * flag, and createFromParcel reads them back in that same order.
 */
package com.lorvirio.alarmmobile.android.feature.security.businessobject

import android.os.Parcel
import android.os.Parcelable

import security.arming2.ArmingOption

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class ArmingOptionWithState(
    @Expose
    @SerializedName(value = "armingOptionEnum")
    var armingOptionEnum: ArmingOption = ArmingOption.BYPASS,
    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable {
    /** The option under the name its readers use. */
    val armingOption: ArmingOption get() = armingOptionEnum

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArmingOptionWithState> = object : Parcelable.Creator<ArmingOptionWithState> {
            override fun createFromParcel(parcel: Parcel): ArmingOptionWithState {
                // Reads must match the order in writeToParcel. A name that is not an ArmingOption
                // constant makes valueOf throw, and a null string fails the non-null assertion.
                return ArmingOptionWithState(
                    armingOptionEnum = ArmingOption.valueOf(parcel.readString()!!),
                    isSelected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ArmingOptionWithState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a separate instance, so changing isSelected on the copy leaves the original
     * unchanged.
     */
    fun duplicate(): ArmingOptionWithState {
        return ArmingOptionWithState(armingOptionEnum, isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(armingOptionEnum.name)
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
