/*
 * Builds one ThermostatPageModel per thermostat from the cached GetThermostatsListResponse held by
 * the app contract. loadPageModels wraps each ThermostatItem in a ThermostatItemEntry and a
 * ThermostatCardModel, then createPageModel adds an optional humidity card. The action sheet view
 * provider is held as mutable state, so pages built after a setActionSheetViewProvider call
 * capture the new provider, while models built earlier keep the old one. The result never comes
 * back empty, because a missing or empty list becomes a single placeholder page.
 */
package app.thermostat

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.items.ThermostatItemEntry
import app.resources2.R
import app.schedule.ThermostatRequestBuilder
import app.shades.ShadeRepository
import app.thermostat2.ThermostatSettingsView
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse

class ThermostatPageModelMapper(private var actionSheetViewProvider: (()-> ThermostatSettingsView)): ThermostatPagesSource {

    companion object

    /**
     * The humidity card is built only for connected thermostats. A signal of -1 shows the
     * double-dash string, and any other value shows its decimal text, so a signal of 42 shows
     * "42". The pro HVAC model is never set here and stays null.
     */
    private fun createPageModel(context: Context, item: ThermostatItem, cardModel: ThermostatCardModel): ThermostatPageModel {
        val humidityModel = if(item.isConnected) {
            if (item.signal == -1) {
                HumidityCardModel(context.getString(R.string.double_dash))
            } else {
                HumidityCardModel(item.signal.toString())
            }
        } else {
            null
        }
        return ThermostatPageModel(thermostatDeviceName = item.name, humidityCardModel = humidityModel, cardModel = cardModel)
    }

    override fun setActionSheetViewProvider(actionSheetViewProvider: (()-> ThermostatSettingsView)) {
        this.actionSheetViewProvider = actionSheetViewProvider
    }

    override fun loadPageModels(
        alarmApplication : AlarmAppContract,
        uberPollingManager : ShadeRepository,
        msaManager : SystemGroupStore,
        thermostatRequestBuilder : ThermostatRequestBuilder
    ) : List<ThermostatPageModel> {
        // Both a missing cached response and a missing list inside it come out as null here.
        val list = alarmApplication.getResponse(GetThermostatsListResponse::class.java)?.thermostatsList
        val result: MutableList<ThermostatPageModel>? =
            if (!list.isNullOrEmpty()) {
                ArrayList(list.size)
            } else {
                null
            }
        // For a null or empty list, the only page carries the "no thermostats found" text as its
        // device name and has no cards.
        if (result == null) {
            val dfltString = alarmApplication.context.getString(R.string.no_thermostats_found_message)
            return listOf(ThermostatPageModel(dfltString))
        }
        // The list is known to be non-empty here, so this makes one page per thermostat, in list
        // order. Each page gets PresentableParams(true) and the provider held at call time.
        list?.forEach {
            val presentable = ThermostatItemEntry(alarmApplication.customerId, uberPollingManager, it, PresentableParams(true) )
            result.add(createPageModel(alarmApplication.context, it, ThermostatCardModel(presentable, alarmApplication, uberPollingManager, msaManager, thermostatRequestBuilder, actionSheetViewProvider )))
        }
        return result
    }
}
