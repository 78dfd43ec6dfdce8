/*
 * Fills the event transparency details view from one optional ThermostatEventTransparencyItem
 * given at construction, on each onStart, and opens the thermostat for smart schedule events. With
 * a null item, every method leaves the view untouched. The component is a NoOpCommandHandler, and
 * the store and request client default to new instances when not supplied.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatEventTransparencyDetailsView
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatEventTransparencyItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import iconmapping.IconKind
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import thermostat.EnergyMode
import app.thermostat3.TransparencyIconColors

@StabilityInferred(parameters = 0)
class ThermostatEventTransparencyDetailsPresenterImpl(
    private val application : AlarmAppContract,
    private val eventTransparencyItem: ThermostatEventTransparencyItem?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<ThermostatEventTransparencyDetailsView, LoginCommandHandler>(application, msaManager, requestProcessor),
    ThermostatEventTransparencyDetailsPresenter {
    override fun onStart() {
        super.onStart()
        populateDetailsView()
    }
    override fun createComponent() : LoginCommandHandler
    {
        return NoOpCommandHandler()
    }
    /**
     * Title and description come from the short and full event texts, and both icon and tint
     * derive from the item's icon. Transparency is enabled only for SmartSchedule events, so a
     * DemandResponse event is shown with it disabled.
     */
    fun populateDetailsView() {
        if (eventTransparencyItem != null) {
            getView()?.setTitleAndDescription(
                eventTransparencyItem.shortEventDescriptionText,
                eventTransparencyItem.eventDescriptionText
            )
            getView()?.setIconAndTint(
                IconKind.fromNotificationIcon(eventTransparencyItem.icon),
                TransparencyIconColors().getTransparencyIconColor(eventTransparencyItem.icon)
            )
            getView()?.setTransparencyEnabled(
                eventTransparencyItem.eventTransparencyType == EnergyMode.SmartSchedule
            )
        }
    }

    override fun showSmartScheduleInfo() {
        if (eventTransparencyItem != null) {
            // Only SmartSchedule events load the thermostat by the item's deviceId; other types do
            // nothing.
            if (eventTransparencyItem.eventTransparencyType == EnergyMode.SmartSchedule) {
                getView()?.loadThermostat(eventTransparencyItem.deviceId)
            }
        }
    }
}
