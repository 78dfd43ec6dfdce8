/*
 * Saves an automation at a place, choosing between update and create by the automation id.
 */
package app.jobs

import ai.nami.sdk.data.model.automation.RemoteAutomationModel

class SaveAutomation(private val automationId: Int, private val holder: AutomationRepository, private val placeId: Int, private val automation: RemoteAutomationModel) {
    /**
     * A positive id updates that automation; for example, id 5 updates automation 5, while 0 or -1
     * creates a new one.
     */
    suspend operator fun invoke() = if(automationId > 0) {
        holder.automationApi.updateAutomation(placeId, automationId, automation)
    } else {
        holder.automationApi.createAutomation(placeId, automation)
    }
}
