/*
 * Adds device, event session, preview and description details to a base gallery item; deletable
 * defaults to false.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

interface GalleryItem : BaseGalleryItem {

    val deviceName: String

    val eventSessionId: String

    val previewUrl: String

    val description: String

    val isDeletable: Boolean
        get() = false
}
