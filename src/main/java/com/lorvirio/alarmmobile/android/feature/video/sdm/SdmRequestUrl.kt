/*
 * Builds an endpoint string by appending segments to baseUrl, each only when its value is
 * non-empty. The order is fixed as enterprises, devices, structures, suffix, then
 * ":executeCommand". The Builder collects the values, build copies them into an immutable
 * instance, and url is computed from them on first access.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

class SdmRequestUrl  private constructor(private val baseUrl: String,
                                      private val projectId: String,
                                      private val deviceId: String,
                                      private val structureId: String,
                                      private val requestSuffix: String,
                                      private val isCommand: Boolean) {

    /**
     * Returns the argument when the receiver is non-empty, otherwise "". This lets empty ids drop
     * their whole segment.
     */
    private fun String.takeLengthGreaterThanZero(stringValue: String): String = if (this.isNotEmpty()) stringValue else ""

    /**
     * For example, base "B", projectId "p", deviceId "d" and isCommand true give
     * "B/enterprises/p/devices/d:executeCommand". The order of setter calls does not matter.
     */
    private fun constructUrl(): String {
        return (baseUrl
                + projectId.takeLengthGreaterThanZero("/enterprises/$projectId")
                + deviceId.takeLengthGreaterThanZero("/devices/$deviceId")
                + structureId.takeLengthGreaterThanZero("/structures/$structureId")
                + requestSuffix.takeLengthGreaterThanZero(requestSuffix)
                + if (isCommand) ":executeCommand" else "")
    }

    /**
     * Computed once and cached, which holds because every input is a val.
     */
    val url: String by lazy { constructUrl() }

    /**
     * Setters return the same Builder for chaining. build takes a snapshot, so later changes to
     * the Builder leave instances already built unchanged.
     */
    data class Builder(
            var baseUrl: String = "",
            var projectId: String = "",
            var deviceId: String = "",
            var structureId: String = "",
            var requestSuffix: String = "",
            var isCommand: Boolean = false)
    {
        fun setBaseUrl(baseUrl: String): Builder = apply { this.baseUrl = baseUrl }
        fun setProjectId(projectId: String): Builder = apply { this.projectId = projectId }
        fun setDeviceId(deviceId: String): Builder = apply { this.deviceId = deviceId }
        fun setStructureId(structureId: String): Builder = apply { this.structureId = structureId }
        /**
         * With a structureId also set, this yields ".../structures/s/structures".
         */
        fun useStructuresSuffix(): Builder = apply { this.requestSuffix = "/structures" }
        fun setCommand(isCommand: Boolean): Builder  = apply { this.isCommand = isCommand }

        fun build(): SdmRequestUrl {
            return SdmRequestUrl(
                baseUrl,
                projectId,
                deviceId,
                structureId,
                requestSuffix,
                isCommand
            )
        }

    }

    companion object


}
