/*
 * Builds a GatePresentable for each GateItem handed to the shared presentable factory base class,
 * adding the selected customer id and polling manager taken from the application object.
 */
package com.lorvirio.alarmmobile.android.util.factory

import com.lorvirio.alarmmobile.android.businessobject.BasePresentableFactory
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.GatePresentable
import app.gate.GateItem
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Factory for creating Presentables around [GateItem].
 */
class GatePresentableFactory(alarmApplication: AlarmApplication, defaultParams: PresentableParams)
    : BasePresentableFactory<GateItem, GatePresentable>(alarmApplication, defaultParams) {

    /**
     * The customer id and polling manager are read from the application on every call, so each new
     * presentable gets the values current at that moment.
     */
    override fun newPresentable(item: GateItem, params: PresentableParams): GatePresentable {
        return GatePresentable(
            mAlarmApplication.selectedCustomerId,
            mAlarmApplication.uberPollingManager,
            item,
            params
        )
    }
}
