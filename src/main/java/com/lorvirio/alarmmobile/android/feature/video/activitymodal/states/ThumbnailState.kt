package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

/**
 * Thumbnail holder class used to keep track of the current state of the thumbnail
 */
sealed class ThumbnailState constructor(val url: String = "") {
    object ThumbnailNoUrl: ThumbnailState()
    /**
     * This is a plain class, so two instances with the same url are not equal.
     */
    class ThumbnailWithUrl(url: String): ThumbnailState(url = url)
    object ThumbnailAwaitingUrl: ThumbnailState()
}
