package app.irrigation.actions

import app.image.ImageUrl
import app.util2.buildAspectRatioRequest
import app.util2.buildFrameRequest

/**
 * Builds the image requests of event thumbnails with the customer's request headers: an image
 * URL (optionally with the 16:9 aspect headers), or a camera frame of an event.
 */
class EventFilter : ActionRequestFactory {

    override fun createActionRequest(deviceRequestActionId: Int, sessionId: String, bypassTellaDor: Boolean): ImageUrl =
        buildAspectRatioRequest(deviceRequestActionId, sessionId, bypassTellaDor)

    override fun createTimedActionRequest(deviceRequestActionId: Int, requestValue: Long, requestValueType: Int, bypassTellaDor: Boolean): ImageUrl =
        buildFrameRequest(deviceRequestActionId, requestValue, requestValueType, bypassTellaDor)

    /**
     * The image at the given address, as [ImageUrl.create] makes it. The doorbell card passes its
     * camera's model for the preview; how a camera's preview address is made, no file gives.
     */
    fun toImageUrl(url: String): ImageUrl = ImageUrl.create(url)
}
