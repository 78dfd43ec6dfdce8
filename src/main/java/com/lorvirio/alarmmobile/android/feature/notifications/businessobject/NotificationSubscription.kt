/*
 * Holds one notification subscription as a mutable data class that can move three ways: as JSON
 * under the keys in its @Json annotations, through an Android Parcel via writeToParcel and the
 * nested creator, and as a single XML element from toXml. The state is kept as a raw int, and
 * notificationState converts it on each access. A Parcel carries no field names, so writeToParcel
 * and createFromParcel must list the fields in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.subscriptions.NotificationState
import app.util4.StringUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Only name, description and editUrl lack defaults. Every other field falls back to zero, false or
 * the UNSET state when omitted.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class NotificationSubscription(
    @Json(name = "Name")
    var name: String,
    @Json(name = "NotificationDescription")
    var description: String,
    @Json(name = "NotificationType")
    var notificationType: Int = 0,
    @Json(name = "NotificationId")
    var notificationId: Long = 0,
    @Json(name = "EditUrl")
    var editUrl: String,
    @Json(name = "NotificationState")
    var notificationStateValue: Int = NotificationState.UNSET.toInt(),
    @Json(name = "IsSubscribed")
    var isSubscribed: Boolean = false,
    @Json(name = "NumRecipients")
    var numRecipients: Int = 0,
    @Json(name = "ReadOnly")
    var isReadOnly: Boolean = false,
    @Json(name = "CanBeDeleted")
    var canBeDeleted: Boolean = false,
    @Json(name = "CanBePaused")
    var canBePaused: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSubscription> =
            NotificationSubscriptionCreator()

        /**
         * Gives empty strings, zero type, id and recipients, UNSET state and all flags false; the
         * id of 0 makes getIsIdUnset return true.
         */
        fun createDefault(): NotificationSubscription {
            return NotificationSubscription(
                "",
                "",
                0,
                0,
                "",
                NotificationState.UNSET.toInt(),
                false,
                0,
                false,
                false,
                false,
            )
        }
    }

    fun toXml(): String {
        // Locale.US keeps %d output in ASCII digits whatever the device locale. The three strings
        // are URL-encoded before going into the attributes, and each %b prints true or false.
        return String.format(
            Locale.US,
            "<nsi n=\"%s\" d=\"%s\" nt=\"%d\" ni=\"%d\" eu=\"%s\" nst=\"%d\" " +
                "s=\"%b\" nr=\"%d\" ro=\"%b\" cbd=\"%b\" cbp=\"%b\"/>",
            StringUtils.urlEncode(name),
            StringUtils.urlEncode(description),
            notificationType,
            notificationId,
            StringUtils.urlEncode(editUrl),
            notificationStateValue,
            isSubscribed,
            numRecipients,
            isReadOnly,
            canBeDeleted,
            canBePaused
        )
    }

    /**
     * There is no backing field: each read converts notificationStateValue, so a change to the raw
     * int shows up here at once.
     */
    var notificationState: NotificationState
        get() = NotificationState.fromInt(notificationStateValue)
        set(state) {
            notificationStateValue = state.toInt()
        }

    fun getIsIdUnset(): Boolean {
        // Both zero and negative ids count as unset.
        return this.notificationId <= 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints and are read back as nonzero. Any reordering here must be
     * mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(notificationType)
        dest.writeLong(notificationId)
        dest.writeString(editUrl)
        dest.writeInt(notificationStateValue)
        dest.writeInt(if (isSubscribed) 1 else 0)
        dest.writeInt(numRecipients)
        dest.writeInt(if (isReadOnly) 1 else 0)
        dest.writeInt(if (canBeDeleted) 1 else 0)
        dest.writeInt(if (canBePaused) 1 else 0)
    }

    class NotificationSubscriptionCreator : Parcelable.Creator<NotificationSubscription> {
        override fun createFromParcel(parcel: Parcel): NotificationSubscription {
            // The !! on each readString fails if the Parcel holds null at that position.
            // writeToParcel never puts null there, because the three string fields are non-null.
            return NotificationSubscription(
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                notificationType = parcel.readInt(),
                notificationId = parcel.readLong(),
                editUrl = parcel.readString()!!,
                notificationStateValue = parcel.readInt(),
                isSubscribed = parcel.readInt() != 0,
                numRecipients = parcel.readInt(),
                isReadOnly = parcel.readInt() != 0,
                canBeDeleted = parcel.readInt() != 0,
                canBePaused = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
