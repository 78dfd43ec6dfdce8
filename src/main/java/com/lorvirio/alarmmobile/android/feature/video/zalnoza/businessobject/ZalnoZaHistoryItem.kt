/*
 * Holds one history clip record from JSON, via a Moshi adapter keyed by the @Json names, and
 * carries it between Android components as a Parcelable. Each getter override maps a stored field
 * onto the BraleRio and gallery-item contract. writeToParcel and CREATOR.createFromParcel must
 * stay in lockstep: the reader takes back each primitive in the exact order and form the writer
 * put it down. Any constructor call, whether from JSON, copy() or the parcel path, runs the init
 * block again.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.doorbell2.BraleRioItemType

/**
 * Every property has a default, so a JSON object with missing keys still builds an item from those
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class ZalnoZaHistoryItem(
    @Json(name = "EventId")
    internal val eventId: Long = -1L,
    @Json(name = "ClipDate")
    internal val clipString: String = "",
    @Json(name = "CameraName")
    internal val cameraName: String = "",
    @Json(name = "ClipDescription")
    internal var clipDescription: String = "",
    @Json(name = "ClipDurationMiliSeconds")
    internal val clipDuration: Int = 0,
    @Json(name = "FileSizeKb")
    val fileSizeKb: Int = 0,
    @Json(name = "IsDeleted")
    val deleted: Boolean = false,
    @Json(name = "IsProtected")
    internal var `protected`: Boolean = false,
    @Json(name = "BroadSightInfo")
    val broadsightInfo: BroadsightInfo? = null,
    @Json(name = "IsDonated")
    internal var donated: Boolean = false,
    @Json(name = "ThumbnailUrl")
    internal val thumbnailUrl: String = "",
    @Json(name = "ClipUrl")
    val clipUrl: String = "",
    @Json(name = "StartClipAtSeconds")
    internal val startClipAtSeconds: Int = 0,
    @Json(name = "AcceptsFamiliarVehicleFeedback")
    internal val acceptsFamiliarVehicleFeedback: Boolean = false,
    @Json(name = "ClassificationInfos")
    override val classificationInfos: List<ZalnoZaClassificationInfo> = emptyList()
) : BaseGalleryItemImpl(), BraleRio, Parcelable {

    /**
     * Runs on every construction, so the inherited updateFromString gets the raw ClipDate text
     * even when the item is rebuilt from a Parcel or copied.
     */
    init {
        updateFromString(clipString)
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format. Inserting, dropping or reordering a write without the
     * matching change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(eventId)
        parcel.writeString(clipString)
        parcel.writeString(cameraName)
        parcel.writeString(clipDescription)
        parcel.writeInt(clipDuration)
        parcel.writeInt(fileSizeKb)
        // Booleans go out as 1 or 0 ints and are read back with != 0.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (`protected`) 1 else 0)
        val info = broadsightInfo
        // A presence flag comes before the optional info. Null writes just 0, while non-null
        // writes 1 and then the nested record, which the reader parses only after seeing a nonzero
        // flag.
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (donated) 1 else 0)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(clipUrl)
        parcel.writeInt(startClipAtSeconds)
        parcel.writeInt(if (acceptsFamiliarVehicleFeedback) 1 else 0)
        // Writes a count prefix and then each record, so two infos become 2 followed by two nested
        // records. The reader uses the count to size its list and loop.
        parcel.writeInt(classificationInfos.size)
        classificationInfos.forEach { it.writeToParcel(parcel, flags) }
    }
    
    override val type: BraleRioItemType get() {
        return BraleRioItemType.ALARM_CLIP_ITEM
    }

    override val previewUrl get() = thumbnailUrl

    override val duration: Long get() = eventId

    /**
     * With no broadsightInfo the score is 0.0.
     */
    override val score: Double get() = broadsightInfo?.relevance ?: 0.0

    /**
     * When broadsightInfo is null, fromValue receives null.
     */
    override val clipKind: ClipQuality get() {
        return ClipQuality.fromValue(broadsightInfo?.quality)
    }

    override val eventSessionId: String get() {
        return eventId.toString()
    }

    override val priority: Int get() = clipDuration

    override val isLongClip: Boolean get() {
        return broadsightInfo != null
    }

    override val hasPreview: Boolean get() {
        return donated
    }

    override val isDeletable: Boolean get() {
        return `protected`
    }

    override val clipCount: Int get() {
        return startClipAtSeconds
    }

    override val description: String get() {
        return clipDescription
    }

    override val deviceName: String get() {
        return cameraName
    }

    /**
     * Explicitly selects the BraleRio interface's implementation of manifestUrl.
     */
    override val manifestUrl: String get() {
        return super<BraleRio>.manifestUrl
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZalnoZaHistoryItem> = object : Parcelable.Creator<ZalnoZaHistoryItem> {
            override fun createFromParcel(parcel: Parcel): ZalnoZaHistoryItem {
                val eventId = parcel.readLong()
                // The !! throws if a null string is read. writeToParcel only writes the non-null
                // String properties here.
                val clipString = parcel.readString()!!
                val cameraName = parcel.readString()!!
                val clipDescription = parcel.readString()!!
                val clipDuration = parcel.readInt()
                val fileSizeKb = parcel.readInt()
                val deleted = parcel.readInt() != 0
                val isProtected = parcel.readInt() != 0
                // Matches the writer's presence flag: 0 means no info, and anything else means a
                // nested BroadsightInfo follows.
                val broadsightInfo = if (parcel.readInt() == 0) null else BroadsightInfo.CREATOR.createFromParcel(parcel)
                val donated = parcel.readInt() != 0
                val thumbnailUrl = parcel.readString()!!
                val clipUrl = parcel.readString()!!
                val startClipAtSeconds = parcel.readInt()
                val acceptsFamiliarVehicleFeedback = parcel.readInt() != 0
                val size = parcel.readInt()
                val classificationInfos = ArrayList<ZalnoZaClassificationInfo>(size)
                for (i in 0 until size) {
                    classificationInfos.add(ZalnoZaClassificationInfo.CREATOR.createFromParcel(parcel))
                }
                // Arguments are positional and follow the constructor's parameter order, so a
                // reorder there must be mirrored here.
                return ZalnoZaHistoryItem(
                    eventId, clipString, cameraName, clipDescription, clipDuration, fileSizeKb, deleted,
                    isProtected, broadsightInfo, donated, thumbnailUrl, clipUrl, startClipAtSeconds,
                    acceptsFamiliarVehicleFeedback, classificationInfos
                )
            }

            // Required by Parcelable.Creator to build typed arrays of the given size, filled with
            // nulls.
            override fun newArray(size: Int): Array<ZalnoZaHistoryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
