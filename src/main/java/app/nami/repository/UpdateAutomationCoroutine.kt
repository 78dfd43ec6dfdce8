/*
 * Enables or disables one automation of a place through the automation data source and maps the
 * remote response with toCreateUpdateAutomationResponse.
 */
package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.model.automation.CreateUpdateAutomationResponse
import app.jobs.ToggleAutomation
import app.mapper.toCreateUpdateAutomationResponse
import ai.nami.sdk.data.model.automation.RemoteCreateUpdateAutomationResponse

internal suspend fun AutomationRepository.updateAutomationCoroutine(
    placeIndex: Int,
    automationIndex: Int,
    enabled: Boolean,
): CreateUpdateAutomationResponse {
    // The data source is passed as holder and enabled is passed as enable to ToggleAutomation,
    // whose invoke becomes the callApi block.
    return dataSource.run {
        callApi(
            block = ToggleAutomation(
                placeId = placeIndex,
                automationId = automationIndex,
                enable = enabled,
                holder = this,
            )::invoke
        ).unwrapped(RemoteCreateUpdateAutomationResponse::toCreateUpdateAutomationResponse)
    }
}
