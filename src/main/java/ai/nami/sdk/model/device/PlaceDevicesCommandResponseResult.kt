/*
 * Reports one result: a nullable uid, a required success flag, and an optional error message and
 * code.
 */
package ai.nami.sdk.model.device

data class PlaceDevicesCommandResponseResult(
    val uid: Long?,
    val success: Boolean,
    val errorMessage: String?,
    val errorCode: String?,
)
