/*
 * Mutable StrategyModel holding one LocationEvent; a null event is allowed.
 */
package evtaRex

import app.models.LocationEvent
import strategy.StrategyModel

data class UpdateLocationEventModel(
    var locationEvent: LocationEvent?
): StrategyModel
