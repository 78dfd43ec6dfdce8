/*
 * Presenter for the drone feature: it passes the app contract, SystemGroupStore and RequestClient
 * up to AlarmPresenterImpl and supplies a DroneCardClientImpl as its component.
 */
package com.lorvirio.alarmmobile.android.feature.drone.feature.presenter

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.drone.cache.DroneDataCache
import app.drone.DroneCardClient
import app.drone.DroneCardClientImpl
import app.capability.MvpView
import dronefeature.DroneFeaturePresenter
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient

class DroneFeaturePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<MvpView<DroneFeaturePresenter>, DroneCardClient>(
    application,
    msaManager,
    requestProcessor
), DroneFeaturePresenter
{
    // Builds the client from the inherited mAlarmApplication and mRequestProcessor fields, this
    // presenter and DroneDataCache.
    override fun createComponent(): DroneCardClientImpl =
        DroneCardClientImpl(mAlarmApplication, mRequestProcessor, this, DroneDataCache)
}
