/*
 * Drives the card view with three device groups from the dummy generator. At construction they are
 * turned once into pollers through the registry's source, using a permission check and hub
 * resources. onReady, onResume6 and refresh each push that same poller list to the attached view.
 * A device action opens the action sheet with every group when its flag is set. The list is never
 * rebuilt, so those calls only show it again.
 */
package com.lorvirio.alarmmobile.android.feature.tellalix.presenter

import app.core2.AlarmAppContract
import app.items.FactoryRegistry
import app.requests.AppRequestHandler
import app.requests.RequestHandler
import app.ui.card.PresentableParams
import app.util2.ResourceCollections
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceGroup
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDummyGenerator
import com.lorvirio.alarmmobile.android.feature.tellalix.ui.view.CardTellaLixView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import tellalix.TellaLixDeviceGroupPoller
import permissions7.SfgPermissions

/**
 * The Presenter for [CardTellaLixLayout]
 */
class CardTellaLixPresenterImpl(
    application: AlarmAppContract,
) : AlarmPresenterImpl<CardTellaLixView, RequestHandler>(application),
    CardTellaLixPresenter {
    /**
     * Declared before presentables because property initializers run in order and
     * createPresentables reads this list; swapping the two would hand it an uninitialized field.
     */
    private var deviceGroups: ArrayList<TellaLixDeviceGroup> =
        TellaLixDummyGenerator.createDummyGroups(3)
    private var presentables: List<TellaLixDeviceGroupPoller> = createPresentables()

    override fun createComponent(): RequestHandler = AppRequestHandler(mAlarmApplication, mRequestProcessor, this)

    override fun refresh() {
        updateView()
    }

    override fun onDeviceAction(
        deviceId: Int,
        shouldShowActionSheet: Boolean,
        tag: String,
    ) {
        // deviceId and tag are not read; with a false flag the call does nothing.
        if (shouldShowActionSheet) {
            val view = this.view
            view?.showTellaLixActionSheet(deviceGroups)
        }
    }

    override fun onResume6() {
        updateView()
    }

    override fun onReady() {
        super.onReady()
        updateView()
    }

    private fun createPresentables(): List<TellaLixDeviceGroupPoller> {
        val permissionCheck = validate(SfgPermissions())
        val params =
            PresentableParams(
                permissionCheck,
                ResourceCollections.hubResources(mAlarmApplication.context),
            )
        return FactoryRegistry.getTellaLixSource(mAlarmApplication, permissionCheck)
            .createPresentableList(deviceGroups, params)
    }

    private fun updateView() {
        val view = this.view
        // With no view attached nothing is shown, and the list stays for the next call.
        view?.showPresentables(presentables)
    }
}
