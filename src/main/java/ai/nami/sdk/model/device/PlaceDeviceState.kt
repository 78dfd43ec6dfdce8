/*
 * Holds a mutable, nullable sequence time, string payload and update-time string.
 */
package ai.nami.sdk.model.device

data class PlaceDeviceState(
    var seqTime: Long?,
    var payload: String?,
    var updatedAt: String?,
)
