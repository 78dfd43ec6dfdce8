/*
 * Keeps the selected lock id of the action sheet screen in a Parcelable, so the state can be saved
 * and restored.
 */
package com.lorvirio.alarmmobile.android.feature.developerscreen.debug.feature.uicatalog.actionsheet

import android.os.Parcel
import android.os.Parcelable

data class ActionSheetScreenState(val selectedLockId: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionSheetScreenState> = ActionSheetScreenStateCreator()
    }

    class ActionSheetScreenStateCreator : Parcelable.Creator<ActionSheetScreenState> {
        /**
         * Reads the single int that writeToParcel writes. Adding a field means updating both
         * methods in the same order.
         */
        override fun createFromParcel(parcel: Parcel): ActionSheetScreenState = ActionSheetScreenState(parcel.readInt())
        override fun newArray(size: Int): Array<ActionSheetScreenState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedLockId)
    }
}
