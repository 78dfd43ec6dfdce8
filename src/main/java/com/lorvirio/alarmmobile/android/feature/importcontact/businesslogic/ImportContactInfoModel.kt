/*
 * Collects a contact's name and the chosen phone numbers and email addresses for import, and
 * passes them through a Parcel. The fields are private vars changed only through the setters, so
 * one instance can be filled step by step and handed to the view. It implements Parcelable
 * directly rather than ParcelableKt, so it supplies describeContents itself.
 */
package com.lorvirio.alarmmobile.android.feature.importcontact.businesslogic

import android.os.Parcel
import android.os.Parcelable

data class ImportContactInfoModel(
        private var firstName: String = "",
        private var lastName: String = "",
        private var phoneNumbers: List<String> = ArrayList(),
        private var emailAddresses: List<String> = ArrayList()
) : Parcelable {
    /**
     * The non-null assertions throw if the parcel holds null where a string or list is expected;
     * the read order matches writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
    ) {
    }

    fun setFirstName(firstName: String) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String) {
        this.lastName = lastName
    }

    fun setPhoneNumbers(phoneNumbers: List<String>) {
        // Keeps the given list reference without copying it, so later changes to that list show up
        // in the model.
        this.phoneNumbers = phoneNumbers
    }

    fun setEmailAddresses(emailAddresses: List<String>) {
        this.emailAddresses = emailAddresses
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeStringList(phoneNumbers)
        parcel.writeStringList(emailAddresses)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImportContactInfoModel> {
        override fun createFromParcel(parcel: Parcel): ImportContactInfoModel {
            return ImportContactInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<ImportContactInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
