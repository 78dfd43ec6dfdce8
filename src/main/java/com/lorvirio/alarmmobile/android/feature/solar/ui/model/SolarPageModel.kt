/*
 * Holds everything one solar page shows: its type, title resource, consumption flag, unit
 * settings, and the weather, current, graph, total and savings models, which may be null.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui.model

data class SolarPageModel(val pageType: Int,
                          val pageTitleRes: Int,
                          val showConsumption: Boolean,
                          val unitConfig: UnitConfig,
                          val weatherModel: SolarWeatherModel?,
                          val currentDataModel: SolarCurrentDataModel?,
                          val productionGraphModel: SolarProductionGraphModel?,
                          val totalDataModel: SolarTotalDataModel?,
                          val savingsDataModel: SolarSavingsDataModel?) {
    /**
     * The empty companion lets extension functions be declared on SolarPageModel.Companion.
     */
    companion object {}
}
