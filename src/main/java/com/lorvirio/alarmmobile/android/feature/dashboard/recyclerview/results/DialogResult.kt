/*
 * Packs a dialog's request code, result code and returned Intent into a Parcelable so they can
 * travel together through a Bundle or an Intent. writeToParcel and the creator must use the same
 * field order: two ints, then the Intent.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class DialogResult(val requestCode: Int, val resultCode: Int, val intent: Intent) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DialogResult> = DialogResultCreator()
    }

    class DialogResultCreator : Parcelable.Creator<DialogResult> {
        /**
         * The read order mirrors writeToParcel: request code, then result code, then Intent. A
         * null Intent in the parcel throws at the !! because the field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): DialogResult = DialogResult(parcel.readInt(), parcel.readInt(), parcel.readParcelable(DialogResult::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<DialogResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestCode)
        dest.writeInt(resultCode)
        dest.writeParcelable(intent, flags)
    }
}
