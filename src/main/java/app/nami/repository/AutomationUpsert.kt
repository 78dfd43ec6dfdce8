/*
 * Saves one automation for a place. Invoking the object converts the model to its remote form and
 * runs a SaveAutomation job through the repository's data source. It then passes the result to
 * unwrapped, which maps the remote response to a CreateUpdateAutomationResponse.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.automation.RemoteCreateUpdateAutomationResponse
import ai.nami.sdk.model.automation.AutomationModel
import ai.nami.sdk.model.automation.CreateUpdateAutomationResponse
import app.jobs.SaveAutomation
import app.mapper.toCreateUpdateAutomationResponse
import app.mapper.toRemoteAutomationModel

class AutomationUpsert(
    private val repository: AutomationRepository,
    private val placeId: Int,
    private val model: AutomationModel,
) {
    suspend operator fun invoke() = with(repository.dataSource) {
        val create = model.run { toRemoteAutomationModel() }
        // A model whose remote id is null is sent with id 0, and this is the data source bound by
        // with.
        unwrapped(callApi(SaveAutomation(create.id ?: 0, this, placeId, create)::invoke)) {
            it.toCreateUpdateResponse()
        }
    }

    companion object {
        fun RemoteCreateUpdateAutomationResponse.toCreateUpdateResponse(): CreateUpdateAutomationResponse {
            return toCreateUpdateAutomationResponse()
        }
    }
}
