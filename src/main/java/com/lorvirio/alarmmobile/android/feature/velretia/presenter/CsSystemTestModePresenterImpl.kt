/*
 * Runs the test-mode screen. On start it uses a cached GetCsAccountTestModeOptionsResponse if one
 * is present and logged in; otherwise it requests the options from the server. Every server reply
 * comes back through showWebServiceResult, which routes it by type. An options reply sets
 * testModeOn, durations and statusMessage. A set reply flips testModeOn locally. durations is
 * lateinit, so starting, toggling, getSelectedDuration and updateView all need an options reply to
 * have been applied first.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CsSystemTestModeView
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCsAccountTestModeOptionsResponse
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.SetSystemOnTestResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.torvavio.RequestClient
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import alarm.requests.SystemOnTestApi
import alarm.requests.SystemOnTestClient

class CsSystemTestModePresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<CsSystemTestModeView, SystemOnTestApi>(alarmApplication, msaManager, requestProcessor),
    CsSystemTestModePresenter {

    /**
     * Index into durations picked by the user. Callers must keep it within durations, and index 0
     * needs a non-empty list.
     */
    private var selectedDurationIndex = 0
    /**
     * Local copy of the on-test flag. It is set from an options reply and flipped on each
     * successful set reply.
     */
    private var testModeOn = false
    private lateinit var durations: ArrayList<Int>
    /**
     * The onTestUntil text, passed to the view as onTestUntil.
     */
    private var statusMessage = ""

    override fun createComponent(): SystemOnTestClient {
        return SystemOnTestClient(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * The view is switched to started before the request goes out. The outcome is handled later in
     * handleSetSystemOnTestResponse.
     */
    override fun startTestWithDuration() {
        view?.let { currentView ->
            currentView.onTestModeStarted()
        }

        model?.doSetSystemOnTestRequest(
            mAlarmApplication.customerId, true, durations[selectedDurationIndex]
        )
    }

    override fun setSelectedDurationIndex(position: Int) {
        selectedDurationIndex = position
    }

    override fun showDurationPicker() {
        view?.let { currentView ->
            currentView.showWarningDialog()
        }
    }

    /**
     * showLoading here is cleared by hideLoading in showWebServiceResult. Only replies that reach
     * that method clear it.
     */
    override fun onTestToggleClicked() {
        view?.let { currentView ->
            currentView.showLoading()
        }

        if (testModeOn) {
            // Stopping uses the overload without a duration.
            model?.doSetSystemOnTestRequest(mAlarmApplication.customerId, false)
        } else {
            model?.doSetSystemOnTestRequest(
                mAlarmApplication.customerId, true, durations[selectedDurationIndex]
            )
        }
    }

    override fun stopTest() {
        view?.let { currentView ->
            currentView.onTestModeStopped()
        }

        model?.doSetSystemOnTestRequest(mAlarmApplication.customerId, false)
    }
    override fun getSelectedDuration(): Int {
        return durations[selectedDurationIndex]
    }

    override fun onStart() {
        super.onStart()
        loadTestModeOptions()
    }

    override fun updateView() {
        view?.let { currentView ->
            currentView.showTestModeLayout(testModeOn, durations, onTestUntil = statusMessage)
        }
    }

    /**
     * Loading is hidden for every reply type. Types other than the two below are otherwise
     * ignored.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        view?.let { currentView ->
            currentView.hideLoading()
        }

        if (response is GetCsAccountTestModeOptionsResponse) {
            handleTestModeOptions(response)
        } else if (response is SetSystemOnTestResponse) {
            handleSetSystemOnTestResponse(response)
        }
    }

    private fun loadTestModeOptions() {
        val response =
            mAlarmApplication.getResponse(GetCsAccountTestModeOptionsResponse::class.java)

        // A missing cache, or a cached reply whose login failed, triggers a network request.
        // Otherwise the cached options are applied with no request.
        if (response == null ||
            !response.didSeamlesslyLogin
        ) {
            model?.requestSystemOnTest(mAlarmApplication.customerId)
            view?.let { currentView ->
                currentView.showLoading()
            }
            return
        }

        applyTestModeOptions(response)
    }

    private fun handleTestModeOptions(response: GetCsAccountTestModeOptionsResponse) {
        // On a failed login the error is shown with urlToken, and no state changes.
        if (!response.didSeamlesslyLogin
        ) {
            view?.let { currentView ->
                currentView.showError(response.urlToken)
            }
            return
        }

        applyTestModeOptions(response)
    }

    private fun applyTestModeOptions(response: GetCsAccountTestModeOptionsResponse) {
        testModeOn = response.onTest

        // A null duration list becomes an empty list, so durations is always initialised after
        // this call.
        durations = response.optionDurationsHours ?: ArrayList()
        // The cast requires onTestUntil to be a non-null String.
        statusMessage = response.onTestUntil as String

        view?.let { currentView ->
            currentView.showTestModeLayout(response.onTest, durations, selectedDurationIndex, statusMessage)
        }
    }

    private fun handleSetSystemOnTestResponse(response: SetSystemOnTestResponse) {
        // testModeOn stays unchanged here, so the dialog asks for the opposite state; for example,
        // with testModeOn true it gets false.
        if (!response.didSeamlesslyLogin) {
            view?.let { currentView ->
                currentView.showConfirmDialog(!testModeOn)
            }
            return
        }

        // The flag is toggled, not read from the reply. For example, off becomes true after a
        // successful start.
        testModeOn = !testModeOn

        statusMessage = response.onTestUntil
        // An empty onTestUntil shows the layout with durations and the selected index. A non-empty
        // one shows the on-test layout with that text, passing true whatever testModeOn is.
        if (response.onTestUntil.isEmpty()) {
            view?.let { currentView ->
                currentView.showTestModeLayout(testModeOn, durations, selectedDurationIndex)
            }
        } else {
            view?.let { currentView ->
                currentView.showTestModeLayout(
                    true, onTestUntil = response.onTestUntil
                )
            }
        }

        view?.let { currentView ->
            currentView.showAccessibilityStatus(testModeOn)
        }
    }
}
