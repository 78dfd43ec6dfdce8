/*
 * Builds the main screen. onStart sets each section's visibility from permission filters, and the
 * save-contact section also needs a non-empty phoneList. Test-mode status text normally comes from
 * a cached GetCsAccountTestModeOptionsResponse. After onTestModeEnabled has set testModeStarted,
 * each later onStart asks the server instead through model. Replies arrive in showWebServiceResult
 * and update the status text, ask the view for an on/off change, or hide test mode. The remaining
 * overrides forward straight to view navigation.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.VelreTiaMainView
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCsAccountTestModeOptionsResponse
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.SetSystemOnTestResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.torvavio.RequestClient
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import alarm.requests.SystemOnTestApi
import alarm.requests.SystemOnTestClient
import app.control.filter.ExportMonitoringContactGranted
import app.control.filter.PutCsOnTestGranted
import app.control.filter.PutCsOnTestActive
import app.control.filter.UsesCsAutomatedServiceProviderActive
import app.control.filter.ViewChangeCsContactsGranted
import app.control.filter.ViewChangeCsSitePhoneGranted
import filter.ViewChangeCsVerbalPasscodeGranted

class VelreTiaMainPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val phoneList: List<String>
) : AlarmPresenterImpl<VelreTiaMainView, SystemOnTestApi>(alarmApplication, msaManager, requestProcessor),
    VelreTiaMainPresenter {

    /**
     * Set only by onTestModeEnabled and not cleared in this class. Once true, every later onStart
     * with PutCsOnTestGranted sends a request.
     */
    private var testModeStarted = false
    /**
     * Kept from the constructor for getResponse and customerId calls.
     */
    private val alarmApp: AlarmAppContract = alarmApplication

    override fun createComponent(): SystemOnTestClient {
        return SystemOnTestClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onDisableClicked() {
        view?.let { view ->
            view.navigateToUpdateVerbalPassword()
        }
    }

    /**
     * With no cached options the status counts as off.
     */
    override fun refreshTestModeStatus() {
        view?.let { view ->
            val response =
                alarmApp.getResponse(GetCsAccountTestModeOptionsResponse::class.java)
            val isOnTest = response != null && response.onTest
            view.setSystemTestModeText(isOnTest)
        }
    }

    override fun showSystemNotReady() {
        view?.let { view ->
            view.navigateToSaveContact()
        }
    }

    override fun onRetryClicked() {
        view?.let { view ->
            view.navigateToEmergencyContacts()
        }
    }

    override fun onTestModeEnabled() {
        testModeStarted = true
        view?.let { view ->
            view.navigateToSystemTestMode()
        }
    }

    override fun onSelectionCancelled() {
        view?.let { view ->
            view.navigateToLocationPhoneNumber()
        }
    }

    override fun onStart() {
        super.onStart()

        view?.let { view ->
            view.setLocationPhoneNumberVisible(validate(ViewChangeCsSitePhoneGranted()))
        }

        view?.let { view ->
            view.setVerbalPasscodeVisible(validate(ViewChangeCsVerbalPasscodeGranted()))
        }

        view?.let { view ->
            view.setEmergencyContactsVisible(validate(ViewChangeCsContactsGranted()))
        }

        // The first argument is the grant alone. The second needs both active filters; for
        // example, granted but not using the automated provider passes (true, false).
        view?.let { view ->
            view.setSystemTestModeVisible(
                validate(PutCsOnTestGranted()),
                validate(PutCsOnTestActive())
                        && validate(
                    UsesCsAutomatedServiceProviderActive()
                )
            )
        }

        // An empty phoneList hides this section even when the filter is granted.
        view?.let { view ->
            view.setSaveContactVisible(
                validate(ExportMonitoringContactGranted())
                        && phoneList.size > 0
            )
        }

        // Without PutCsOnTestGranted no status text is set and no request is sent.
        if (validate(PutCsOnTestGranted())) {
            if (!testModeStarted) {
                view?.let { view ->
                    val response =
                        alarmApp.getResponse(GetCsAccountTestModeOptionsResponse::class.java)
                    val isOnTest = response != null && response.onTest
                    view.setSystemTestModeText(isOnTest)
                }
            } else {
                startTestMode()
            }
        }
    }

    override fun onTestModeDismissed() {
        view?.let { view ->
            view.navigateToSystemTestMode()
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        view?.let { view ->
            view.setLoading(false)
        }

        // Replies that are not BaseMwsResponse are dropped once loading is cleared.
        if (response !is BaseMwsResponse) return

        if (response.didSeamlesslyLogin) {
            if (response is GetCsAccountTestModeOptionsResponse) {
                val data = response as GetCsAccountTestModeOptionsResponse
                view?.let { view ->
                    view.setSystemTestModeText(data.onTest)
                }
            } else if (response is SetSystemOnTestResponse) {
                val data = response as SetSystemOnTestResponse
                // On-test is taken as a non-empty onTestUntil.
                view?.let { view ->
                    view.setSystemTestModeText(data.onTestUntil.isNotEmpty())
                }
            }
        } else if (response is SetSystemOnTestResponse) {
            view?.let { view ->
                val data =
                    alarmApp.getResponse(GetCsAccountTestModeOptionsResponse::class.java)

                val isOnTest = data != null && !data.onTest
                view.requestSystemOnOffChange(isOnTest)
            }
        } else {
            view?.let { view ->
                view.hideSystemTestMode()
            }
        }
    }

    private fun startTestMode() {
        view?.let { view ->
            view.setLoading(true)
        }

        // setLoading(true) is cleared by setLoading(false) in showWebServiceResult.
        model?.requestSystemOnTest(alarmApp.customerId)
    }
}
