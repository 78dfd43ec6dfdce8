/*
 * Carries an arming state together with a flag for whether the system can be bypassed. In a parcel
 * it is the state's enum name followed by 1 or 0.
 */
package com.lorvirio.alarmmobile.android.feature.security.businessobject

import android.os.Parcel
import android.os.Parcelable

import arming.ArmingState

/**
 * Arming state along with whether the system can be bypassed.
 */
data class ArmingStateBypass(
    val armingState: ArmingState,
    val isSystemBypassible: Boolean
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ArmingStateBypass> = object : Parcelable.Creator<ArmingStateBypass> {
            override fun createFromParcel(parcel: Parcel): ArmingStateBypass {
                // Reads in the order writeToParcel writes. An unknown name makes
                // ArmingState.valueOf throw, and any nonzero int reads back as true.
                return ArmingStateBypass(
                    armingState = ArmingState.valueOf(parcel.readString()!!),
                    isSystemBypassible = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ArmingStateBypass?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(armingState.name)
        dest.writeInt(if (isSystemBypassible) 1 else 0)
    }
}
