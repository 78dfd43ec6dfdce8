/*
 * Deletes one automation of a group and returns the result as the SDK's DeleteAutomationResponse.
 * callApi runs the DeletePlaceAutomations job, and unwrapped maps a successful result with the
 * private mapper below.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.automation.RemoteDeleteAutomationResponse
import ai.nami.sdk.model.automation.DeleteAutomationResponse
import app.jobs.DeletePlaceAutomations
import app.mapper.toAutomationModel

internal suspend fun deleteAutomation(
    repo: AutomationRepository,
    automationId: Int,
    groupId: Int
): DeleteAutomationResponse {
    return repo.dataSource
        .callApi(DeletePlaceAutomations(repo.dataSource, automationId, groupId)::invoke)
        .unwrapped(RemoteDeleteAutomationResponse::toDeleteAutomationResponse)
}

/**
 * Copies responseCode and error as they are; the automation is mapped only when present and stays
 * null otherwise.
 */
private fun RemoteDeleteAutomationResponse.toDeleteAutomationResponse(): DeleteAutomationResponse {
    return DeleteAutomationResponse(
        automation = automation?.let { it.toAutomationModel() },
        responseCode = responseCode,
        error = error
    )
}
