package app.nami.repository

import ai.nami.sdk.data.common.unwrapped
import ai.nami.sdk.data.model.automation.GetAutomationResponse
import ai.nami.sdk.data.model.automation.RemoteAutomationModel
import ai.nami.sdk.model.automation.AutomationModel as NamiAutomationModel
import app.mapper.toAutomationModel

/**
 * Fetches the automations for the given id and maps each remote automation model with
 * toAutomationModel; a missing list becomes an empty one.
 */
internal class AutomationsFetch(
    private val repository: AutomationRepository,
    private val zoneId: Int,
) {

    suspend fun fetch(): List<NamiAutomationModel> {
        val dataSource = repository.dataSource

        return dataSource.callApi {
            dataSource.automationApi.getPlaceAutomations(zoneId)
        }.unwrapped(::toAutomations)
    }

    /**
     * A null automations list maps to an empty list, so callers never see null. This differs from
     * the motion events fetch, which keeps null.
     */
    private fun toAutomations(data: GetAutomationResponse): List<NamiAutomationModel> =
        data.automations?.map { remote: RemoteAutomationModel ->
            remote.toAutomationModel()
        } ?: emptyList()
}
