/*
 * Handles the screen for naming a sensing zone, where a null zoneId means the new-zone form.
 * Typing enables Save only for names with non-blank content. Saving trims the name and sends it
 * through the interactor. It then returns to the previous screen with a room id, taken from cached
 * place details first and from the save response second. Loading is cleared however the save
 * coroutine ends.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiNameSensingZoneView
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiPlaceDetailsResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiZoneResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import nami.NamiInteractor
import nami.NamiInteractorImpl
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor

class NamiNameSensingZonePresenterImpl(
    application: AlarmApplication?,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
    private val zoneId: String?
) : AlarmPresenterImpl<NamiNameSensingZoneView, NamiInteractor>(application, msaManager, requestProcessor), NamiNameSensingZonePresenter {

    override fun createInteractor(): NamiInteractorImpl = NamiInteractorImpl(mApplication, this, mRequestProcessor)

    // Looks up the zone with zoneId in the cached place details.
    private fun getCachedZone(): NamiZoneResponse? {
        // Null when no place details are cached, the zones list is null, or no zone id matches.
        return mApplication.getCachedResponse(NamiPlaceDetailsResponse::class.java)
            ?.zones
            ?.firstOrNull { it.zoneId == zoneId }
    }

    override fun onSensingZoneNameChanged(sensingZoneName: String) {
        // trim() keeps Save disabled for whitespace-only input such as "   ".
        view?.setNextButtonEnabled(sensingZoneName.trim().isNotEmpty())
    }

    override fun onSaveButtonClicked(sensingZoneName: String) {
        presenterScope.launch {
            view?.setLoading(true)

            // The trimmed name is saved, matching the check that enabled the button.
            val sensingZoneResponse = interactor?.saveSensingZone(sensingZoneName.trim(), zoneId)

            view?.let {
                // The cached zone wins over the save response. The first room's id is used, and if
                // neither has rooms, an existing zone passes back its own zoneId.
                val zoneResponse = getCachedZone() ?: sensingZoneResponse
                it.returnToPreviousScreen(zoneResponse?.rooms?.firstOrNull()?.roomId ?: zoneId)
            }
        }.invokeOnCompletion {
            // Runs on success, failure and cancellation, so loading is cleared on every outcome.
            view?.setLoading(false)
        }
    }

    override fun onInitialize() {
        if (zoneId == null) {
            view?.showNewZoneForm()
        } else {
            view?.showContent()
        }
    }
}
