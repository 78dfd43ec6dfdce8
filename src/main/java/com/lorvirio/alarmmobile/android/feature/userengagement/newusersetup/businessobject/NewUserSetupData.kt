/*
 * Holds the setup values for the new-user experience: geofence center and radius bounds,
 * notification subscriptions, login and account flags, an address and analytics onboarding data.
 * The Moshi annotations map each property to its capitalized JSON key, while the hand-written
 * Parcelable code lets the object travel in a Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order and encoding, since a Parcel carries no field
 * names. createDefault builds an instance from the constructor defaults and passes an empty
 * subscription list, because that property has no default.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.feature.analytics.businessobject.AnalyticsOnboardingData
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.NotificationSubscription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Contains the setup data for the new user experience.
 */
@JsonClass(generateAdapter = true)
data class NewUserSetupData(
        @Json(name = "GeoFenceLongitude") var geoFenceLongitude: Double = 0.0,
        @Json(name = "GeoFenceLatitude") var geoFenceLatitude: Double = 0.0,
        @Json(name = "MinRadius") var minRadius: Double = 0.0,
        @Json(name = "DefaultRadius") var defaultRadius: Double = 0.0,
        @Json(name = "MaxRadius") var maxRadius: Double = 0.0,
        @Json(name = "NotificationSubscriptions") var notificationSubscriptions: List<NotificationSubscription>,
        @Json(name = "IsPrimaryLogin") var isPrimaryLogin: Boolean = false,
        @Json(name = "IsCommercial") var isCommercial: Boolean = false,
        @Json(name = "StreetAddress") var streetAddress: String? = null,
        @Json(name = "ShouldShowAddDevice") var shouldShowAddDevice: Boolean = false,
        @Json(name = "AnalyticsOnboardingData") var analyticsOnboardingData: AnalyticsOnboardingData = AnalyticsOnboardingData()
) : Parcelable {

    /**
     * Required when implementing, returns whether there are file descriptors within the Parcelable.
     *
     * @return
     */
    override fun describeContents(): Int {
        // Zero means no file-descriptor flags are reported for this object.
        return 0
    }

    /**
     * Writes the data of the object to the Parcel for later inflation.
     *
     * @param dest
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This field order is the wire format: createFromParcel reads the same eleven values back
        // in this sequence, so adding or reordering a field needs the same change on both sides.
        dest.writeDouble(this.geoFenceLongitude)
        dest.writeDouble(this.geoFenceLatitude)
        dest.writeDouble(this.minRadius)
        dest.writeDouble(this.defaultRadius)
        dest.writeDouble(this.maxRadius)
        // The list goes out as its size followed by each element written inline, with no
        // per-element type or null marker; two subscriptions become one int and then two element
        // records.
        dest.writeInt(this.notificationSubscriptions.size)
        for (notificationSubscription in this.notificationSubscriptions) {
            notificationSubscription.writeToParcel(dest, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        dest.writeInt(if (this.isPrimaryLogin) 1 else 0)
        dest.writeInt(if (this.isCommercial) 1 else 0)
        // writeString accepts null, so a missing address comes back as null.
        dest.writeString(this.streetAddress)
        dest.writeInt(if (this.shouldShowAddDevice) 1 else 0)
        // Written inline with no class header, so the reader must call
        // AnalyticsOnboardingData.CREATOR directly at this same position.
        this.analyticsOnboardingData.writeToParcel(dest, flags)
    }

    companion object {

        /**
         * Required when implementing, inflates the object based on the Parcel.
         *
         * @return
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserSetupData> = object : Parcelable.Creator<NewUserSetupData> {
            override fun createFromParcel(parcel: Parcel): NewUserSetupData {
                val geoFenceLongitude = parcel.readDouble()
                val geoFenceLatitude = parcel.readDouble()
                val minRadius = parcel.readDouble()
                val defaultRadius = parcel.readDouble()
                val maxRadius = parcel.readDouble()
                // The count written by writeToParcel sizes the list up front and bounds the loop;
                // a count of 0 yields an empty list.
                val notificationSubscriptionsLength = parcel.readInt()
                val notificationSubscriptions = ArrayList<NotificationSubscription>(notificationSubscriptionsLength)
                for (it in 0 until notificationSubscriptionsLength) {
                    notificationSubscriptions.add(NotificationSubscription.CREATOR.createFromParcel(parcel))
                }
                val isPrimaryLogin = parcel.readInt() != 0
                val isCommercial = parcel.readInt() != 0
                val streetAddress = parcel.readString()
                val shouldShowAddDevice = parcel.readInt() != 0
                val analyticsOnboardingData = AnalyticsOnboardingData.CREATOR.createFromParcel(parcel)

                return NewUserSetupData(
                        geoFenceLongitude,
                        geoFenceLatitude,
                        minRadius,
                        defaultRadius,
                        maxRadius,
                        notificationSubscriptions,
                        isPrimaryLogin,
                        isCommercial,
                        streetAddress,
                        shouldShowAddDevice,
                        analyticsOnboardingData
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<NewUserSetupData?> = arrayOfNulls(size)
        }

        /**
         * Returns an "empty" object with default values.
         */
        fun createDefault(): NewUserSetupData {
            // Only notificationSubscriptions lacks a default, so it gets an empty list; every
            // other property takes its declared default, such as 0.0, false or null.
            return NewUserSetupData(notificationSubscriptions = listOf())
        }
    }
}
