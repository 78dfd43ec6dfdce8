/*
 * Lets a page loader be swapped out. loadPageModels returns the thermostat pages built from the
 * app contract, repository, store and request builder it is given. setActionSheetViewProvider
 * replaces the function that later pages use to produce their settings view.
 */
package app.thermostat

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.schedule.ThermostatRequestBuilder
import app.shades.ShadeRepository
import app.thermostat2.ThermostatSettingsView

interface ThermostatPagesSource {
    fun loadPageModels(alarmApplication : AlarmAppContract, uberPollingManager : ShadeRepository, msaManager : SystemGroupStore, thermostatRequestBuilder : ThermostatRequestBuilder) : List<ThermostatPageModel>
    fun setActionSheetViewProvider(actionSheetViewProvider: (()-> ThermostatSettingsView))

}
