/*
 * Drives the dashboard support card. It reads the cached SupportResponse from the host, pushes
 * logo, schedule-button and phone-row state to the view, and turns taps into navigation or a dial
 * request. The response and the phone number are kept in fields, so tap handlers and
 * hasDataChanged work from what was loaded last. Loading runs on both onReady and onResume. The
 * two permission flags are read from the validator again on every access rather than stored.
 */
package com.lorvirio.alarmmobile.android.feature.support.presenter

import app.permissions.gates.ServiceRequestsFeatureGate
import app.permissions.gates.ServiceRequestsGate

import com.lorvirio.alarmmobile.android.feature.support.view.CardSupportView
import com.lorvirio.alarmmobile.android.feature.support.webservice.response.SupportResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.torvavio.RequestClient
import branding.Branding

import dashboard5.DashboardTimer

class CardSupportPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val brandingManager: Branding
): AlarmPresenterImpl<CardSupportView, LoginCommandHandler>(
    alarmApplication,
    msaManager,
    requestProcessor
), CardSupportPresenter {

    /**
     * Because this is evaluated on each read, a permission change shows up at the next load or
     * tap.
     */
    private val isScheduleServiceEnabled: Boolean
        get() = validator.checkPermission(ServiceRequestsGate())

    private val isEmberEnabled: Boolean
        get() = validator.checkPermission(ServiceRequestsFeatureGate())

    /**
     * Holds the last response seen by loadSupportResponse or hasDataChanged, and is compared by
     * equality to detect changes.
     */
    private var supportResponse: SupportResponse? = null

    /**
     * This is set only when a view is attached, and onPhoneClicked ignores taps while it is null
     * or empty.
     */
    private var contactPhoneNumber: String? = null
    override fun createComponent(): LoginCommandHandler? {
        return NoOpCommandHandler()
    }

    private fun loadSupportResponse() {
        // The response is stored even when it is null or no view is attached, so hasDataChanged
        // later compares against this value.
        val supportResponse = host.getResponse(SupportResponse::class.java)
        this.supportResponse = supportResponse

        view?.let { fullscreenView ->
            fullscreenView.setLogoImage(
                brandingManager.footerLogo,
                brandingManager.footerLogo ?: brandingManager.logoData
            )
            fullscreenView.setScheduleButtonState(
                isScheduleServiceEnabled,
                isEmberEnabled
            )
            contactPhoneNumber = supportResponse?.contactUsPhoneNumber
            val presentation = supportResponse?.contactUsPhoneNumberPresentation
            // The shown text and the dialed number come from separate response fields. A null
            // response leaves both null and hides the phone row.
            if (presentation.isNullOrEmpty()) {
                fullscreenView.setPhoneVisible(false)
            } else {
                fullscreenView.setContactUsPhoneNumber(presentation)
                fullscreenView.setPhoneVisible(true)
            }
        }
    }

    override fun onMainHeaderClicked() {
        view?.openSupportMenu()
    }

    override fun onScheduleServiceClicked() {
        view?.openScheduleService()
    }

    override fun onHelpClicked() {
        // When scheduling is allowed but the feature gate is closed, a tap does nothing. The
        // support menu opens only when scheduling is not allowed.
        if (isScheduleServiceEnabled) {
            if (isEmberEnabled) {
                view?.openScheduleService()
            }
        } else {
            view?.openSupportMenu()
        }
    }

    override fun onPhoneClicked() {
        if (!contactPhoneNumber.isNullOrEmpty()) {
            view?.callPhoneNumber(contactPhoneNumber!!)
        }
    }

    override fun onResume() {
        super.onResume()
        loadSupportResponse()
    }

    override fun onReady() {
        // Unlike onResume, this also records a dashboard timestamp, and the layout's
        // refreshContent calls it again.
        loadSupportResponse()
        DashboardTimer.recordTimestamp()
    }

    override fun hasDataChanged(): Boolean {
        // A null cached response reports no change and keeps the previously stored response.
        val supportResponse = host.getResponse(SupportResponse::class.java)
        if (supportResponse == null) {
            return false
        }

        // Storing the new response means a second call with the same response returns false.
        val hasChanged = this.supportResponse != supportResponse
        this.supportResponse = supportResponse
        return hasChanged
    }
}
