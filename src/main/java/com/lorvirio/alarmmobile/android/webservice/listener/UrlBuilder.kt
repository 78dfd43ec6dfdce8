package com.lorvirio.alarmmobile.android.webservice.listener

import app.image.ImageUrl
import app.util2.buildAspectRatioRequest
import app.util2.buildFrameRequest
import app.util2.buildImageRequest

/**
 * Builds the image requests of the signed-in customer: live video frame thumbnails and the frames
 * of image sensor events, each with the request headers of that customer.
 */
class UrlBuilder(private val alarmApplication: AlarmApplication) {

    fun getLiveVideoFrameUrl(url: String): ImageUrl =
        buildImageRequest(alarmApplication.selectedCustomerId, url)

    fun getDalleLioEventUrl(customerId: Int, eventId: Long, frameNumber: Int, isThumbnail: Boolean): ImageUrl =
        buildFrameRequest(customerId, eventId, frameNumber, isThumbnail)

    fun getVideoClipFrameUrl(customerId: Int, url: String, adjustAspectRatio: Boolean): ImageUrl =
        buildAspectRatioRequest(customerId, url, adjustAspectRatio)
}
