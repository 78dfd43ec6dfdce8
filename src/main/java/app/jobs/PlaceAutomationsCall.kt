/*
 * Fetches one place's automations through the repository's automationApi.
 */
package app.jobs

class PlaceAutomationsCall(
  private val repository: AutomationRepository,
  private val placeId: Int
) {
  suspend operator fun invoke() =
    repository.automationApi.getPlaceAutomations(placeId)
}
