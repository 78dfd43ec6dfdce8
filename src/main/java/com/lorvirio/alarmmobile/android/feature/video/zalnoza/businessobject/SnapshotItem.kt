/*
 * Holds one snapshot record that Moshi decodes from a JSON object and exposes it through the
 * Snapshot and gallery item properties. Every field falls back to its default when its key is
 * absent. The object can also be passed in Parcels. Construction hands the raw TimestampUtc text
 * to the base class's updateFromString.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.doorbell2.BraleRioItemType
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SnapshotItem(
    @Json(name = "SnapshotId")
    val snapshotID: Long = -1,

    @Json(name = "StoryId")
    val storyId: String = "",

    @Json(name = "DeviceId")
    val deviceId: Int = -1,

    @Json(name = "UnitId")
    val unitId: Int = -1,

    @Json(name = "OvReadyEventId")
    val eventId: Long = -1,

    @Json(name = "CameraName")
    val camerasName: String = "",

    @Json(name = "LowResolutionFilename")
    val lowResolutionFilename: String = "",

    @Json(name = "HighResolutionFilename")
    val highResolutionFilename: String = "",

    @Json(name = "Description")
    val snapshotDescription: String = "",

    @Json(name = "IsProtected")
    val `protected`: Boolean = false,

    @Json(name = "TimestampUtc")
    val timestamp: String = "",

) : BaseGalleryItemImpl(),
    Snapshot {

    /**
     * Runs on every construction, including copies and cases where TimestampUtc was absent and
     * timestamp holds its empty default.
     */
    init {
        updateFromString(timestamp)
    }

    override val previewUrl: String get() = lowResolutionFilename

    override val snapshotIdText: String
        get() = snapshotID.toString()

    override val highResFilename: String
        get() = highResolutionFilename

    override val snapshotId: Long
        get() = snapshotID

    override val isDeletable: Boolean get() = `protected`

    override val description: String get() = snapshotDescription

    override val type: BraleRioItemType get() = BraleRioItemType.SNAPSHOT_ITEM

    /**
     * The OvReadyEventId is given as text, so a payload without that key yields "-1" here.
     */
    override val eventSessionId: String get() = eventId.toString()

    override val deviceName: String get() = camerasName
}
