/*
 * Models a story with its ZalnoZa history items and snapshots, read from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable. The hand-written
 * writeToParcel and StoryItemCreator must stay mirror images: fields go in the same order, the
 * Boolean as an Int, and each list as a count followed by its items.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except the two lists has a default, so the generated adapter fills any of the other
 * keys that are missing from the JSON.
 */
@JsonClass(
    generateAdapter = true
)
/**
 * ZalnoZa and Snapshots have no defaults, so the JSON must contain both keys.
 */
data class StoryItem(
    @Json(name = "StoryId") val storyGuid: String = "",
    @Json(name = "DeviceId") val deviceId: Int = -1,
    @Json(name = "UnitId") val unitId: Int = -1,
    @Json(name = "Title") val title: String = "",
    @Json(name = "Description") val description: String = "",
    @Json(name = "IsProtected") val isProtected: Boolean = false,
    @Json(name = "ThumbnailUrl") val thumbnailUrl: String = "",
    @Json(name = "StartTimeUtc") val startTimeString: String = "",
    @Json(name = "EndTimeUtc") val endTimeString: String = "",
    @Json(name = "CameraName") val cameraName: String = "",
    @Json(name = "ZalnoZa") val zalnoZaHistoryItems: List<ZalnoZaHistoryItem>,
    @Json(name = "Snapshots") val snapshotItems: List<SnapshotItem>
) : Parcelable {
    /**
     * 0 reports that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyGuid)
        dest.writeInt(deviceId)
        dest.writeInt(unitId)
        dest.writeString(title)
        dest.writeString(description)
        // Encoded as 1 or 0, and createFromParcel treats any nonzero Int as true.
        dest.writeInt(if (isProtected) 1 else 0)
        dest.writeString(thumbnailUrl)
        dest.writeString(startTimeString)
        dest.writeString(endTimeString)
        dest.writeString(cameraName)

        // The size goes first so the creator knows how many items to read back; each item then
        // appends its own fields in sequence.
        dest.writeInt(zalnoZaHistoryItems.size)
        zalnoZaHistoryItems.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(snapshotItems.size)
        snapshotItems.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryItem> = StoryItemCreator()
    }

    class StoryItemCreator : Parcelable.Creator<StoryItem> {
        /**
         * Reads in exactly the order writeToParcel wrote, so a single mismatched read shifts every
         * later value. The !! assertions hold for parcels written by writeToParcel, because it
         * only writes these non-null String properties.
         */
        override fun createFromParcel(source: Parcel): StoryItem {
            val storyId = source.readString()
            val deviceId = source.readInt()
            val unitId = source.readInt()
            val title = source.readString()
            val description = source.readString()
            val isProtected = source.readInt() != 0
            val thumbnailUrl = source.readString()
            val startTimeString = source.readString()
            val endTimeString = source.readString()
            val cameraName = source.readString()

            val nSaves = source.readInt()
            val saves = ArrayList<ZalnoZaHistoryItem>(nSaves)
            (0 until nSaves).forEach { _ ->
                saves.add(ZalnoZaHistoryItem.CREATOR.createFromParcel(source))
            }

            // Snapshots are read through the creator that kotlinx.parcelize's parcelableCreator
            // resolves for SnapshotItem, while history items use their CREATOR field directly.
            val nSnapshots = source.readInt()
            val snapshots = ArrayList<SnapshotItem>(nSnapshots)
            (0 until nSnapshots).forEach { _ ->
                snapshots.add(parcelableCreator<SnapshotItem>().createFromParcel(source))
            }

            return StoryItem(
                storyId!!,
                deviceId,
                unitId,
                title!!,
                description!!,
                isProtected,
                thumbnailUrl!!,
                startTimeString!!,
                endTimeString!!,
                cameraName!!,
                saves,
                snapshots
            )
        }

        /**
         * Supplies typed arrays for unparceling, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<StoryItem?> {
            return arrayOfNulls(size)
        }
    }

}
