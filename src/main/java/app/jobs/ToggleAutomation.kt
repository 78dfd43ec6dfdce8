/*
 * Sets one automation's enabled state at a place by wrapping the enable flag in a request for the
 * automation API.
 */
package app.jobs

import ai.nami.sdk.data.model.datarequest.EnableDisableAutomationRequest

class ToggleAutomation(private val holder: AutomationRepository, private val placeId: Int, private val automationId: Int, private val enable: Boolean) {
    suspend operator fun invoke() = holder.automationApi.enableDisableAutomation(placeId, automationId, EnableDisableAutomationRequest(enable))
}
