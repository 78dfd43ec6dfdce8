/*
 * A callable that wraps the sensitivity level in an UpdatePlaceSensitivityLevelRequest and sends
 * it for one place through the place API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.UpdatePlaceSensitivityLevelRequest

class UpdatePlaceSensitivityRequest(
    private val repository: PlaceApiHolder,
    private val placeId: Int,
    private val sensitivityLevel: Int,
) {

    suspend operator fun invoke() = repository.placeApi.updateSensitivityLevel(
        placeId,
        UpdatePlaceSensitivityLevelRequest(sensitivityLevel)
    )
}
