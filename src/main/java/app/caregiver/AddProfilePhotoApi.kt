package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse

/**
 * Only the add operation lives here. imageType and encodedImage are passed through as given, with
 * no format check at this layer.
 */
interface AddProfilePhotoApi : ViewCallbacks {
    /**
     * Add a new family circle profile photo.
     *
     * @param customerId The customer ID.
     * @param gartaNiaId The care receiver ID.
     * @param imageType The image file type.
     * @param encodedImage The encoded image string.
     * @param requestListener [MwsRequest] The optional callback listener.
     */
    fun addTalsaRenProfilePhoto(
        customerId: Int,
        gartaNiaId: Int,
        imageType: String,
        encodedImage: String,
        requestListener: MwsRequest<AddTalsaRenProfilePhotoResponse>? = null
    )
}
