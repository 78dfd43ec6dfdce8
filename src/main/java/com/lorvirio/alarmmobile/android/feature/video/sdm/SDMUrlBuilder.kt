package com.lorvirio.alarmmobile.android.feature.video.sdm

/**
 * Builds the request URL that will be used to communicate with the Smart Device Mgmt API.
 *
 **/
class SDMUrlBuilder private constructor(
    private val baseUrl: String,
    private val projectId: String,
    private val deviceId: String,
    private val structureId: String,
    private val requestSuffix: String,
    private val isCommand: Boolean
) {
    /**
     * Helper for concatenating SDMUrl components.  Returns [addition] if the
     * [requester] is not empty, otherwise an empty string.
     */
    private fun concatenateHelper(requester: String, addition: String): String {
        // An empty component drops its whole segment, including the path prefix.
        return if (requester.isNotEmpty()) {
            addition
        } else {
            ""
        }
    }

    /**
     * The url built by this builder when it is accessed.
     */
    val url: String by lazy {
        // Segments always appear in this order, and each empty one is dropped. For example, base
        // "B", projectId "p", deviceId "d" and isCommand true give
        // "B/enterprises/p/devices/d:executeCommand".
        baseUrl +
            concatenateHelper(projectId, "/enterprises/$projectId") +
            concatenateHelper(deviceId, "/devices/$deviceId") +
            concatenateHelper(structureId, "/structures/$structureId") +
            concatenateHelper(requestSuffix, requestSuffix) +
            if (isCommand) {
                ":executeCommand"
            } else {
                ""
            }
    }

    data class Builder(
        private var baseUrl: String = "",
        private var projectId: String = "",
        private var deviceId: String = "",
        private var structureId: String = "",
        private var requestSuffix: String = "",
        private var isCommand: Boolean = false
    ) {
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun projectId(projectId: String) = apply { this.projectId = projectId }
        fun deviceId(deviceId: String) = apply { this.deviceId = deviceId }
        /**
         * If structureIdSuffix is also used, the URL ends in "/structures/<id>/structures".
         */
        fun structureId(structureId: String) = apply { this.structureId = structureId }

        /**
         * Adds to the end of the Builder that this list of structures should be returned.
         */
        fun structureIdSuffix() = apply { this.requestSuffix = "/structures" }
        fun isCommand(isCommand: Boolean) = apply { this.isCommand = isCommand }

        /**
         * Values are captured at build time, so later setter calls on this Builder do not change
         * an already built URL.
         */
        fun build() = SDMUrlBuilder(baseUrl, projectId, deviceId, structureId, requestSuffix, isCommand)
    }

    companion object
}
