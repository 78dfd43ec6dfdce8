package app.camera.presentation

/**
 * Where a camera's live stream endpoint comes from. A doorbell or camera whose endpoint comes
 * from the web service first finds its local IP, then asks for the live stream endpoint (SRTP);
 * the debug sample-app link for it opens the SRTP sample app. [ENDPOINT_FROM_WEBSERVICE] is 0: the
 * device id that a member carries when the camera list gave it none (the list's ids are the
 * server's device ids, all above 0).
 */
enum class EndpointSource(
    /** The backend value the camera's endpoint source is compared with. */
    val value: Int
) {
    ENDPOINT_FROM_WEBSERVICE(0);
}
