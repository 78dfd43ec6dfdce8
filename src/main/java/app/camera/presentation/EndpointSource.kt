package app.camera.presentation

/**
 * Where a camera's live stream endpoint comes from. A doorbell or camera whose endpoint comes
 * from the web service first finds its local IP, then asks for the live stream endpoint (SRTP);
 * the debug sample-app link for it opens the SRTP sample app. The backend number of
 * [ENDPOINT_FROM_WEBSERVICE] is given by no file, so [value] throws.
 */
enum class EndpointSource {
    ENDPOINT_FROM_WEBSERVICE;

    /** The backend value the camera's endpoint source is compared with. */
    val value: Int
        get() = throw UnsupportedOperationException("the endpoint sources' backend numbers are given by no file")
}
