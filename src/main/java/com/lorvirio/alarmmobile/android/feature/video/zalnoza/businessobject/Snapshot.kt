package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

/**
 * Interface for interacting with snapshots.
 */
interface Snapshot : GalleryItem {

    /**
     * Snapshot identifier (as text).
     */
    val snapshotIdText: String

    /**
     * Filename for viewing the high resolution snapshot.
     */
    val highResFilename: String

    /**
     * Snapshot identifier.
     */
    val snapshotId: Long
}
