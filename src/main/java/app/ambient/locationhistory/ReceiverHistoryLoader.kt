/*
 * Fills the shared presenter state with the receiver's location events, split into today's
 * features and other features, each list taken sorted from the map settings helper.
 */
package app.ambient.locationhistory

import app.ambient.map.AmbientMapComponent

class ReceiverHistoryLoader(strategyInjectorUtils: AmbientMapComponent) : strategy.EventStrategy {
    private val receiverItemSource = strategyInjectorUtils.createDataSource()
    private val historyStore = strategyInjectorUtils.presenterState
    private val locationRepository = strategyInjectorUtils.createMapSettings()

    /**
     * The load runs only while both lists are empty, so repeated runs do not append the same
     * events a second time.
     */
    override fun shouldExecute(): Boolean {
        return historyStore.todayFeatures.isEmpty() && historyStore.otherFeatures.isEmpty()
    }

    override fun execute() {
        // With no receiver item, both lists stay empty, so shouldExecute remains true and a later
        // run can try again.
        val item = receiverItemSource.getReceiverItem() ?: return
        historyStore.todayFeatures.addAll(locationRepository.getSortedZonePoints(item.events).toList())
        historyStore.otherFeatures.addAll(locationRepository.getSortedRegionPoints(item.events).toList())
    }
}
