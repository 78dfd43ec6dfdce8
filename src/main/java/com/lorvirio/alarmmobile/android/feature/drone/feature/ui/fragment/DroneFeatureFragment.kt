/*
 * Hosts the drone feature screen as an MVP fragment that acts as its own view, building its
 * presenter from the alarm application plus a new store delegate and session manager.
 */
package com.lorvirio.alarmmobile.android.feature.drone.feature.ui.fragment

import com.lorvirio.alarmmobile.android.feature.drone.feature.presenter.DroneFeaturePresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.drone.DroneCardClient
import dronefeature.DroneFeaturePresenter
import app.capability.MvpView
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate

class DroneFeatureFragment : AlarmMvpFragment<DroneCardClient, MvpView<DroneFeaturePresenter>, DroneFeaturePresenter>(), MvpView<DroneFeaturePresenter> {

    /**
     * Every call constructs a new presenter with its own new SystemGroupStoreDelegate and
     * SessionManager2 instances.
     */
    override fun createPresenter() = DroneFeaturePresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager2())

    companion object
}
