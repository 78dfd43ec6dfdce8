/*
 * Carries a customer id, three feature flags and a time zone id as one Parcelable value, so it can
 * travel between Android components in a Bundle or Intent. writeToParcel and
 * ExtraPropertiesCreator.createFromParcel must handle the fields in the same order: customer id,
 * the three flags, then the time zone id. equals, hashCode and toString are written out by hand
 * over the same five fields, so instances with equal fields compare equal and hash alike.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject

import android.os.Parcel
import android.os.Parcelable

class ActivityHistoryExtraProperties(
    val customerId: Int,
    val shouldSkipCache: Boolean,
    val shouldDisplayCameraSettings: Boolean,
    val supportsGotoLive: Boolean,
    val unitTimeZoneId: String
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ActivityHistoryExtraProperties) {
            return false
        }

        if (customerId != other.customerId) {
            return false
        }
        if (shouldSkipCache != other.shouldSkipCache) {
            return false
        }
        if (shouldDisplayCameraSettings != other.shouldDisplayCameraSettings) {
            return false
        }
        if (supportsGotoLive != other.supportsGotoLive) {
            return false
        }
        if (unitTimeZoneId != other.unitTimeZoneId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the five field hashes in constructor order, multiplying the running value by 31
        // before adding the next one. It covers exactly the fields equals compares, so equal
        // objects always get equal hashes.
        return (31 * (31 * (31 * (31 * customerId.hashCode() + shouldSkipCache.hashCode())
                + shouldDisplayCameraSettings.hashCode()) + supportsGotoLive.hashCode())
                + unitTimeZoneId.hashCode())
    }

    override fun toString(): String {
        return "ActivityHistoryExtraProperties(customerId=$customerId" +
                ", shouldSkipCache=$shouldSkipCache" +
                ", shouldDisplayCameraSettings=$shouldDisplayCameraSettings" +
                ", supportsGotoLive=$supportsGotoLive" +
                ", unitTimeZoneId=$unitTimeZoneId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(customerId)
        // Booleans go out as 1 or 0, because the fields are written as ints; the reader treats any
        // nonzero int as true.
        dest.writeInt(if (shouldSkipCache) 1 else 0)
        dest.writeInt(if (shouldDisplayCameraSettings) 1 else 0)
        dest.writeInt(if (supportsGotoLive) 1 else 0)
        dest.writeString(unitTimeZoneId)
    }

    class ExtraPropertiesCreator : Parcelable.Creator<ActivityHistoryExtraProperties> {

        override fun createFromParcel(parcel: Parcel): ActivityHistoryExtraProperties {
            val customerId = parcel.readInt()
            val shouldSkipCache = parcel.readInt() != 0
            val shouldDisplayCameraSettings = parcel.readInt() != 0
            val supportsGotoLive = parcel.readInt() != 0
            // A null string read back becomes an empty id, so the non-null property always gets a
            // value.
            val unitTimeZoneId = parcel.readString().orEmpty()

            return ActivityHistoryExtraProperties(
                customerId,
                shouldSkipCache,
                shouldDisplayCameraSettings,
                supportsGotoLive,
                unitTimeZoneId
            )
        }

        override fun newArray(size: Int): Array<ActivityHistoryExtraProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActivityHistoryExtraProperties> = ExtraPropertiesCreator()
    }
}
