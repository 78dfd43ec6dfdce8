package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.model.automation.CreateUpdateAutomationResponse
import app.jobs.ToggleAutomation
import app.mapper.AutomationMapper

/**
 * Turns one automation on or off. Only the enabled flag is sent, and AutomationMapper maps the
 * response.
 */
internal suspend fun AutomationRepository.updateAutomationCoroutine(
    placeIndex: Int,
    automationIndex: Int,
    enabled: Boolean,
): CreateUpdateAutomationResponse {
    return automationDataSource.run {
        callApi(
            apiCall = ToggleAutomation(
                placeIndex = placeIndex,
                automationIndex = automationIndex,
                enabled = enabled,
                dataSource = automationDataSource,
            )
        ).unwrapped(AutomationMapper::toCreateUpdateAutomationResponse)
    }
}
