/*
 * Bundles the inputs for one thermostat card: its item entry, the app contract, the repository and
 * store passed in by the page loader, the request builder, and a function that produces the
 * settings view.
 */
package app.thermostat

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import app.schedule.ThermostatRequestBuilder
import app.shades.ShadeRepository
import app.thermostat2.ThermostatSettingsView

data class ThermostatCardModel(
    val presentable: ThermostatItemEntry,
    val alarmApplication: AlarmAppContract,
    val uberPollingManger: ShadeRepository,
    val msaManager: SystemGroupStore,
    val thermostatRequestBuilder: ThermostatRequestBuilder,
    val actionSheetLauncherViewProvider: (()-> ThermostatSettingsView)
)
