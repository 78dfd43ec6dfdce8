/*
 * Represents a Nest clip history entry as a BraleRio, built either from explicit fields or from an
 * alarm notification. From a notification, the date serves as both start and end time, and a
 * missing session id becomes an empty string. The date is parsed from startTime on every access,
 * duration is always -1, and description reduces the raw event names to a short readable label.
 * equals, hashCode and toString cover the seven constructor properties. The parcel form writes
 * those properties in constructor order.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcel
import android.os.Parcelable
import app.doorbell2.BraleRioItemType
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.AlarmNotificationData
import java.util.Date
import java.util.Locale

class NestBraleRioHistoryItem(
    override val deviceName: String = "",
    override val eventSessionId: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val events: List<String> = emptyList(),
    override val previewUrl: String = "",
    override val manifestUrl: String = ""
) : BraleRio {

    constructor(notificationContent: AlarmNotificationData) : this(eventSessionId = notificationContent.cloudEventSessionId ?: "", startTime = notificationContent.date, endTime = notificationContent.date)

    override val timeString: String
        get() = startTime

    override val duration: Long
        get() = -1

    override val date: Date
        get() = DateUtils2.parseGmtXmlDate(startTime)

    override val type: BraleRioItemType
        get() = BraleRioItemType.NEST_CLIP_ITEM

    /**
     * Each event keeps its text before the first dot; Chime becomes Doorbell, and a space is
     * inserted wherever a lowercase letter is followed by an uppercase one. For example,
     * PersonDetected.x gives Person Detected. Names starting with unknown are dropped in any case.
     * Names starting with motion are also dropped, unless that would leave nothing, so [Motion,
     * Person Detected] gives [Person Detected] while [Motion] stays [Motion].
     */
    override val description: String
        get() = events.map { event ->
            val set = event.substringBefore(".")
            (if (set == "Chime") "Doorbell" else set).replace("([a-z])([A-Z])".toRegex()) { result ->
                "${result.value[0]} ${result.value[1]}"
            }
        }.let { eventNames ->
            eventNames.filterNot { it.lowercase(Locale.ENGLISH).startsWith("unknown") }.let { known ->
                known.filterNot { it.lowercase(Locale.ENGLISH).startsWith("motion") }.let { filted ->
                    if (filted.isNotEmpty()) filted else known
                }
            }.let { list ->
                when {
                    // With several names, keeps the first plus the first one that differs from it,
                    // so at most two labels are joined with a comma and space. For example,
                    // [Doorbell, Doorbell, Person, Package] gives "Doorbell, Person".
                    list.size > 1 -> mutableListOf(list.first()).apply {
                        list.firstOrNull { it != first() }?.let { add(it) }
                    }
                    else -> list
                }
            }.joinToString()
        }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NestBraleRioHistoryItem) return false
        if (deviceName != other.deviceName) return false
        if (eventSessionId != other.eventSessionId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (events != other.events) return false
        if (previewUrl != other.previewUrl) return false
        if (manifestUrl != other.manifestUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceName.hashCode()
        result = 31 * result + eventSessionId.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + previewUrl.hashCode()
        result = 31 * result + manifestUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "NestBraleRioHistoryItem(deviceName=$deviceName, eventSessionId=$eventSessionId, startTime=$startTime, endTime=$endTime, events=$events, previewUrl=$previewUrl, manifestUrl=$manifestUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceName)
        dest.writeString(eventSessionId)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeStringList(events)
        dest.writeString(previewUrl)
        dest.writeString(manifestUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NestBraleRioHistoryItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NestBraleRioHistoryItem> {
        /**
         * Reads values in the exact order that writeToParcel writes them; each !! throws if its
         * slot held null.
         */
        override fun createFromParcel(parcel: Parcel) =
            NestBraleRioHistoryItem(
                deviceName = parcel.readString()!!,
                eventSessionId = parcel.readString()!!,
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                events = parcel.createStringArrayList()!!,
                previewUrl = parcel.readString()!!,
                manifestUrl = parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<NestBraleRioHistoryItem>(size)
    }
}
