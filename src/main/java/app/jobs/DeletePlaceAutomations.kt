/*
 * Deletes one automation of a place through the automation API when invoked.
 */
package app.jobs

class DeletePlaceAutomations(private val holder: AutomationRepository, private val placeId: Int, private val automationId: Int) {
    suspend operator fun invoke() = holder.automationApi.deletePlaceAutomations(placeId, automationId)
}
