/*
 * Drives the ambient profile settings screen for one gartaNiaId, using an events summary response
 * that the application caches. onStart either renders a cached summary or shows loading and asks
 * the client for a new one. Responses come back through onUpdate, which hides loading and renders.
 * The row click handlers read the cached response again when clicked. Any missing field falls back
 * to an empty string, so the view always receives non-null text.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.GetAmbientGartaNiaEventsSummaryClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.client.GetAmbientGartaNiaEventsSummaryClientImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.UiModelFactory
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientProfileSettingsView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.torvavio.RequestClient

class AmbientProfileSettingsPresenterImpl(
        application: AlarmApplication?,
        msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
        requestProcessor: RequestClient = RequestProcessor(),
        private val gartaNiaId: Int,
        private val modelFactory: UiModelFactory = UiModelFactory()
) : AlarmPresenterImpl<AmbientProfileSettingsView, GetAmbientGartaNiaEventsSummaryClient>(
        application,
        msaManager,
        requestProcessor
), AmbientProfileSettingsPresenter {

    /**
     * The getter reads the application cache on every access, so each row click uses whatever
     * summary is cached at that moment; when nothing is cached, the click handlers pass empty
     * strings.
     */
    private val cachedResponse: GetAmbientGartaNiaEventsSummaryResponse?
        get() = mAlarmApplication.getCachedResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)

    override fun createClient(): GetAmbientGartaNiaEventsSummaryClientImpl =
            GetAmbientGartaNiaEventsSummaryClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onStart() {
        super.onStart()

        var cachedResponse = mAlarmApplication.getCachedResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)

        // The cache is reused only when its item belongs to this presenter's id; for example, a
        // cached summary for id 7 while this presenter holds id 9, or a summary with no item,
        // triggers a fresh request.
        if (cachedResponse == null || cachedResponse.ambientGartaNiaItem?.gartaNiaId != gartaNiaId) {
            view?.updateLoading(true)
            client?.doGetAmbientGartaNiaEventsSummaryRequest(gartaNiaId, 1)
        } else {
            updateUiLayout(cachedResponse)
        }
    }

    /**
     * Other response types are ignored here, so loading is hidden only when this summary type
     * arrives.
     */
    override fun <T : BaseMwsResponse> onUpdate(response: T?, bundle: Bundle?) {
        if (response is GetAmbientGartaNiaEventsSummaryResponse) {
            view?.updateLoading(false)
            updateUiLayout(response)
        }
    }

    override fun primaryDeviceRowClicked() {
        val ambientPrimaryDeviceDescription = cachedResponse?.ambientGartaNiaItem
                ?.ambientGartaNiaPermissions
                ?.ambientPrimaryDeviceDescription ?: ""
        view?.launchPrimaryDeviceFragment(ambientPrimaryDeviceDescription)
    }

    override fun loginRowClicked() {
        val ambientGartaNiaItem = cachedResponse?.ambientGartaNiaItem
        view?.launchLoginInfoFragment(gartaNiaId, ambientGartaNiaItem?.username
                ?: "", ambientGartaNiaItem?.userEmail ?: "")
    }

    override fun primaryLocationRowClicked() {
        view?.launchPrimaryLocationFragment(gartaNiaId, cachedResponse?.ambientGartaNiaItem
                ?.nickName ?: "")
    }

    /**
     * The layout depends on the type of the first device only; an item with no devices, or no
     * item, sends type 0 to the factory.
     */
    private fun updateUiLayout(response: GetAmbientGartaNiaEventsSummaryResponse) {
        val ambientGartaNiaItem = response.ambientGartaNiaItem
        val device = ambientGartaNiaItem?.devices?.firstOrNull()
        val models = modelFactory.getProfileSettingsUiModel(device?.type ?: 0)
        view?.updateUi(models)
        view?.updateName(ambientGartaNiaItem?.username ?: "")
        // The primary device text is pushed only when the model built for that device type enables
        // the row, so other device types never receive it.
        if (models.showPrimaryDevice) {
            view?.updatePrimaryDevice(ambientGartaNiaItem
                    ?.ambientGartaNiaPermissions
                    ?.ambientPrimaryDeviceDescription ?: "")
        }
    }
}
