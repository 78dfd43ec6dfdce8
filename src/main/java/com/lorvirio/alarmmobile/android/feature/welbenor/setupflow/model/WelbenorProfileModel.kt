/*
 * Carries one person's profile through the Welbenor setup flow. It is built either from defaults
 * or from a PelreRelProfileResponse, changed through its public var fields and setCoordinates, and
 * passed between Android components as a Parcelable. writeToParcel and
 * WelbenorProfileModelCreator.createFromParcel must handle the eleven fields in the same order and
 * with the same encodings. equals, hashCode and toString cover all eleven fields, including the
 * private status, so two models are equal only when every field matches.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelProfileResponse
import app.alarm.model.DeviceStatus

/**
 * Data only class used to pass around info used by the Welbenor setup flow.
 */
class WelbenorProfileModel(
    val loginId: Int = 0,
    private val status: DeviceStatus = DeviceStatus.NOT_SET,
    var firstName: String = "",
    var lastName: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var phoneNumber: String = "",
    var pin: String = "",
    var isManager: Boolean = false,
    var deviceUid: String = "",
    var checkInSnoozeDuration: Int = 0
) : Parcelable {

    /**
     * Only loginId, status and the two names come from the response; coordinates stay 0.0, strings
     * stay empty, isManager stays false and checkInSnoozeDuration stays 0.
     */
    constructor(profileResponse: PelreRelProfileResponse) : this(
        profileResponse.loginId,
        DeviceStatus.fromStatusCode(profileResponse.status),
        profileResponse.firstName,
        profileResponse.lastName
    )

    /**
     * Always joins with one space, so firstName "Ana" and an empty lastName give "Ana " with a
     * trailing space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * take(1) returns an empty string for an empty name, so "Ana" and "" give "A", and two empty
     * names give "".
     */
    val initials: String
        get() = "${firstName.take(1)}${lastName.take(1)}"

    /**
     * Returns the same instance so the call can be chained; nothing is copied.
     */
    fun setCoordinates(latitude: Double, longitude: Double): WelbenorProfileModel {
        this.latitude = latitude
        this.longitude = longitude
        return this
    }

    /**
     * The write order here is the read order in createFromParcel. status is written by enum name
     * and isManager as 1 or 0, so both sides must keep these encodings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loginId)
        dest.writeString(status.name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(phoneNumber)
        dest.writeString(pin)
        dest.writeInt(if (isManager) 1 else 0)
        dest.writeString(deviceUid)
        dest.writeInt(checkInSnoozeDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelbenorProfileModel) return false

        if (loginId != other.loginId) return false
        if (status != other.status) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches how Double.hashCode behaves in hashCode below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (phoneNumber != other.phoneNumber) return false
        if (pin != other.pin) return false
        if (isManager != other.isManager) return false
        if (deviceUid != other.deviceUid) return false
        return checkInSnoozeDuration == other.checkInSnoozeDuration
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so models that are equal
     * also hash equally.
     */
    override fun hashCode(): Int {
        var result = loginId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + isManager.hashCode()
        result = 31 * result + deviceUid.hashCode()
        result = 31 * result + checkInSnoozeDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "WelbenorProfileModel(loginId=$loginId, status=$status, firstName=$firstName, lastName=$lastName, latitude=$latitude, longitude=$longitude, phoneNumber=$phoneNumber, pin=$pin, isManager=$isManager, deviceUid=$deviceUid, checkInSnoozeDuration=$checkInSnoozeDuration)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WelbenorProfileModel> = WelbenorProfileModelCreator()
    }

    class WelbenorProfileModelCreator : Parcelable.Creator<WelbenorProfileModel> {
        /**
         * Reads fields in the order writeToParcel wrote them. valueOf throws if the stored status
         * name is not a DeviceStatus constant, and each !! throws if a string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = WelbenorProfileModel(
            parcel.readInt(),
            DeviceStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<WelbenorProfileModel>(size)
    }
}
