/*
 * Names the recommendations screen's base route and destination; its route pattern, arguments and
 * argument readers come from NamiPositioningNavigation.
 */
package ai.nami.sdk.routing.positioning.ui.screens.recommendations

import ai.nami.sdk.routing.positioning.ui.navigation.NamiPositioningNavigation

object WidarRecommendationsNavigation : NamiPositioningNavigation() {
  override val baseRoute = "widar_recommendations_route"
  override val destination = "widar_recommendations_destination"
}
