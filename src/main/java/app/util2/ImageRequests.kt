package app.util2

import app.image.ImageUrl
import app.resources2.AlarmMobileSettings
import java.util.Locale
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Builds an [ImageUrl] for the given [customerId] and image [url]
 * with the default request headers.
 */
fun buildImageRequest(customerId: Int, url: String): ImageUrl {
    // Uses the default headers from RequestHeaderBuilder for this customer.
    val headers = createRequestHeaders(customerId)
    return ImageUrl(url, headers, customerId, true)
}

/**
 * Builds the default request headers for the given [customerId].
 */
private fun createRequestHeaders(customerId: Int): LazyHeaders =
    RequestHeaderBuilder(customerId)
        .build2()

/**
 * Builds an [ImageUrl] for a camera frame of the given event.
 */
fun buildFrameRequest(
    customerId: Int,
    eventId: Long,
    frameNumber: Int,
    thumbnail: Boolean,
): ImageUrl {
    val url = buildFrameUrl(
        eventId = eventId,
        frameNumber = frameNumber,
        thumbnail = thumbnail,
    )
    val headers = createRequestHeaders(customerId)
    return ImageUrl(url, headers, customerId, true)
}

/**
 * Builds the frame URL with frame number, event id and thumbnail query parameters.
 */
private fun buildFrameUrl(
    eventId: Long,
    frameNumber: Int,
    thumbnail: Boolean,
): String =
    String.format(
        Locale.US,
        "%s?FrameNumber=%d&EventId=%d&Thumbnail=%s",
        AlarmMobileSettings.getDalleLioFrameUrl(),
        frameNumber,
        eventId,
        thumbnail.toString(),
    )

/**
 * Builds an [ImageUrl] whose headers optionally carry a 16:9 aspect ratio.
 */
fun buildAspectRatioRequest(
    customerId: Int,
    url: String,
    adjustAspectRatio: Boolean,
): ImageUrl {
    val headers = buildAspectRatioHeaders(
        customerId = customerId,
        addAspectRatioToHeader = adjustAspectRatio,
    )
    return ImageUrl(url, headers, customerId, true)
}

/**
 * Builds the request headers, adding the 16:9 aspect headers when requested.
 */
private fun buildAspectRatioHeaders(
    customerId: Int,
    addAspectRatioToHeader: Boolean,
): LazyHeaders {
    return RequestHeaderBuilder(customerId)
        .builder
        .apply {
            // Adds aspect-width 16 and aspect-height 9 only when requested. Otherwise the
            // builder's headers are left unchanged.
            if (addAspectRatioToHeader) {
                addHeader("aspect-width", "16")
                    .addHeader("aspect-height", "9")
            }
        }.build()
}
