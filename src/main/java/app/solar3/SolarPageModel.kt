/*
 * Immutable state for one solar page: its type and title, units, the consumption flag, and
 * optional weather, current-power and graph sections.
 */
package app.solar3

data class SolarPageModel(
    val pageType: Int,
    val pageTitleRes: Int,
    val showConsumption: Boolean,
    val unitConfig: SolarUnitConfig,
    val weatherModel: SolarWeatherModel?,
    val currentDataModel: SolarCurrentDataModel?,
    val productionGraphModel: SolarProductionGraphModel?,
    val totalDataModel: SolarTotalDataModel,
    val savingsDataModel: SolarSavingsDataModel
)
