package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.automation.RemoteDeleteAutomationResponse
import ai.nami.sdk.model.automation.DeleteAutomationResponse
import app.jobs.DeletePlaceAutomations
import app.mapper.AutomationMapper

/**
 * Runs DeletePlaceAutomations and converts the remote result into the model type.
 */
internal suspend fun deleteAutomation(
    repo: AutomationRepository,
    automationId: Int,
    groupId: Int
): DeleteAutomationResponse {
    return repo.automationDataSource
        .execute(DeletePlaceAutomations(repo.automationDataSource, automationId, groupId))
        .unwrapped(RemoteDeleteAutomationResponse::toDeleteAutomationResponse)
}

private fun RemoteDeleteAutomationResponse.toDeleteAutomationResponse(): DeleteAutomationResponse {
    // A null automation stays null and is not mapped. responseCode and error pass through
    // unchanged.
    return DeleteAutomationResponse(
        automation = automation?.let { AutomationMapper.toAutomationModel(it) },
        responseCode = responseCode,
        error = error
    )
}
