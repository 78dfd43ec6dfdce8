package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.automation.GetAutomationResponse
import ai.nami.sdk.data.model.automation.RemoteAutomationModel
import app.mapper.AutomationMapper

/**
 * Fetches the automations for the given id and maps each remote automation model with
 * AutomationMapper.toAutomationModel; a missing list becomes an empty one.
 */
internal class AutomationsFetch(
    private val repository: AutomationRepository,
    private val zoneId: Int,
) {

    suspend fun fetch(): List<NamiAutomationModel> {
        val dataSource = repository.automationApi

        return dataSource.callApi {
            dataSource.api.getAutomations(zoneId)
        }.unwrapped(::toAutomations)
    }

    /**
     * A null automations list maps to an empty list, so callers never see null. This differs from
     * the motion events fetch, which keeps null.
     */
    private fun toAutomations(data: GetAutomationResponse): List<NamiAutomationModel> =
        data.automations?.map { remote: RemoteAutomationModel ->
            AutomationMapper.toAutomationModel(remote)
        } ?: emptyList()
}
