package app.thermostat

import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * What the thermostats screen shows: one page model per thermostat (the pager's pages and tabs),
 * the thermostats of the last list response, the customer they belong to, and the page the pager
 * starts on. The screen reads the page models as [thermostats].
 */
data class ThermostatsScreenState(
    val selectedCustomerId: Int = 0,
    val pageModels: List<ThermostatPageModel> = emptyList(),
    val presentableThermostats: ImmutableList<ThermostatItem> = persistentListOf(),
    val selectedIndex: Int = 0,
    val initialPage: Int = 0,
) {
    val thermostats: ImmutableList<ThermostatPageModel>
        get() = pageModels.toImmutableList()
}
