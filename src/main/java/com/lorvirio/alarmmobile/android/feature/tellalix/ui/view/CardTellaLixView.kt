package com.lorvirio.alarmmobile.android.feature.tellalix.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import com.lorvirio.alarmmobile.android.feature.tellalix.presenter.CardTellaLixPresenter
import tellalix.TellaLixDeviceGroupPoller

/**
 * The dashboard card of the device groups: a page per group, and the action sheet of the groups.
 */
interface CardTellaLixView : MvpView<CardTellaLixPresenter> {
    fun showPresentables(presentables: List<TellaLixDeviceGroupPoller>)

    fun showTellaLixActionSheet(tellaLixGroupItems: ArrayList<TellaLixDeviceGroup>)
}
