/*
 * Saves an automation for a place and returns the mapped response. It converts the domain model to
 * its remote form and runs a SaveAutomation job through the repository's data source with callApi.
 * It then unwraps the remote response and converts it to a CreateUpdateAutomationResponse.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.automation.RemoteCreateUpdateAutomationResponse
import ai.nami.sdk.model.automation.AutomationModel
import ai.nami.sdk.model.automation.CreateUpdateAutomationResponse
import app.jobs.SaveAutomation
import app.mapper.toCreateUpdateAutomationResponse
import app.mapper.toRemoteAutomationModel

class SaveAutomationCoroutine(
    private val holder: AutomationRepository,
    private val placeId: Int,
    private val model: AutomationModel,
) {
    suspend operator fun invoke(): CreateUpdateAutomationResponse {
        val repository = holder.dataSource
        val remoteModel = model.toRemoteAutomationModel()
        // The job's invoke is handed to callApi as a function reference, so callApi decides when
        // the request runs; a remote model with a null id sends automationId 0.
        return repository.callApi(
            SaveAutomation(
                automationId = remoteModel.id ?: 0,
                holder = repository,
                placeId = placeId,
                automation = remoteModel,
            )::invoke,
        ).unwrapped(::toCreateUpdateAutomationResponse)
    }

    /**
     * The mapper is a private function so it can be passed to unwrapped as a reference.
     */
    private companion object {
        private fun toCreateUpdateAutomationResponse(
            remote: RemoteCreateUpdateAutomationResponse,
        ): CreateUpdateAutomationResponse {
            return remote.toCreateUpdateAutomationResponse()
        }
    }
}
