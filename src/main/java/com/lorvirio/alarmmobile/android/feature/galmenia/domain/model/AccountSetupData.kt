/*
 * Carries three strings, login, key and source, through Android Parcels. writeToParcel writes them
 * in that order and ParcelCreator reads them back in the same order, so the two sides must change
 * together.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds the identification fields for account setup.
 */
public class AccountSetupData(public val login: String, public val key: String, public val source: String) : Parcelable {

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<AccountSetupData> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(login)
        dest.writeString(key)
        dest.writeString(source)
    }

    public class ParcelCreator : Parcelable.Creator<AccountSetupData> {
        override fun createFromParcel(parcel: Parcel): AccountSetupData = AccountSetupData(parcel)

        override fun newArray(size: Int): Array<AccountSetupData?> = arrayOfNulls(size)

        /**
         * This private helper shares the class name and builds the object through the real
         * constructor using named arguments. Each non-null assertion throws NullPointerException
         * if a null string was written.
         */
        private fun AccountSetupData(parcel: Parcel): AccountSetupData = AccountSetupData(
            login = parcel.readString()!!,
            key = parcel.readString()!!,
            source = parcel.readString()!!
        )
    }
}
