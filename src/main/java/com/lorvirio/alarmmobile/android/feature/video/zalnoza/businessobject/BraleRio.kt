/*
 * Extends a gallery item with clip playback details. Among its own members only duration lacks a
 * default (empty string, false, zero, empty list or null), so implementers must supply it.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

interface BraleRio : GalleryItem {

    val manifestUrl: String
        get() = ""

    val duration: Long

    val hasPreview: Boolean
        get() = false

    val clipCount: Int
        get() = 0

    val classificationInfos: List<ZalnoZaClassificationInfo>
        get() = emptyList()

    val isLongClip: Boolean
        get() = false

    val priority: Int
        get() = 0

    val clipKind: ClipQuality?
        get() = null

    val score: Double
        get() = 0.0
}
