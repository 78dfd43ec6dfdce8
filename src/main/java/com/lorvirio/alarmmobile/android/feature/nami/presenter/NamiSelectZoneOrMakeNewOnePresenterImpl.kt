/*
 * Drives a screen where the user picks an existing zone or goes on to create a new one. On start
 * it shows zones from the cached place-details response at once, then fetches fresh details.
 * Depending on whether any zones exist and whether the cached account response is marked as
 * created, it shows the list, opens zone creation, or opens zone naming for the first zone. The
 * selection lives in selectedZoneId, which both the list builder and the create button read. The
 * next button requests a session code and starts a room session for that zone.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiSelectZoneOrMakeNewOneView
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiCreateAccountResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiPlaceDetailsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.ambient.data.SystemGroupStoreDelegate as DefaultMsaManager
import app.ambient.data.SystemGroupStore as MsaManager
import app.torvavio.RequestClient as RequestProcessor
import resources.StringResources
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import kotlinx.coroutines.launch
import app.core2.AlarmAppContract
import namiservice.NamiWebService
import namiservice.NamiWebServiceImpl
import namizones.NamiZoneItemFactory
import namiitems.NamiActionItem

class NamiSelectZoneOrMakeNewOnePresenterImpl(
    application: AlarmAppContract,
    msaManager: MsaManager = DefaultMsaManager(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
) : NamiSelectZoneOrMakeNewOnePresenter,
    AlarmPresenterImpl<NamiSelectZoneOrMakeNewOneView, NamiWebService>(
        application, msaManager, requestProcessor
    ) {

    override fun createWebService(): NamiWebService = NamiWebServiceImpl(mApplication, this, mRequestProcessor)

    /**
     * An empty string means no zone is chosen, and the create button is enabled only when this is
     * non-empty.
     */
    private var selectedZoneId = ""

    fun onItemSelected(id: String) {
        // Tapping the zone that is already selected returns early, so the list is not rebuilt.
        if (id == selectedZoneId) {
            return
        }
        selectedZoneId = id
        // The list is rebuilt from the cache so the item factory can mark the newly selected zone.
        view?.showZones(
            items = buildZoneItems()
        )
        view?.setCreateButtonEnabled(true)
    }

    /**
     * Unlike onItemSelected, this does not redraw the list, and it disables the button when the id
     * is empty.
     */
    override fun onZoneSelected(id: String) {
        selectedZoneId = id
        view?.setCreateButtonEnabled(selectedZoneId.isNotEmpty())
    }

    fun onNextButtonClicked() {
        presenterScope.launch {
            view?.setLoading(loading = true)
            val sessionCodeResponse = webService()?.generateSessionCode()
            // If there is no web service or no response, the session still starts, with an empty
            // session code from orEmpty.
            view?.startRoomSession(
                zoneId = selectedZoneId,
                sessionCode = sessionCodeResponse?.sessionCode.orEmpty()
            )
            view?.setLoading(loading = false)
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                // An exception or cancellation skips setLoading(false), so the content is shown
                // here in its place.
                view?.showContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        view?.setLoading(loading = true)
        // With an empty cache, loading stays visible until the fetch below finishes.
        if (buildZoneItems().isNotEmpty()) {
            // Show cached zones right away while fresh details are requested
            view?.showZones(buildZoneItems())
            view?.setLoading(loading = false)
        }
        view?.setCreateButtonEnabled(selectedZoneId.isNotEmpty())
        requestPlaceDetailsAndSetupView()
    }

    override fun onCancelClicked() {
        view?.showNoZones()
    }

    private fun requestPlaceDetailsAndSetupView() {
        presenterScope.launch {
            webService()?.fetchPlaceDetails()?.let { placeDetailsResponse ->
                val createAccountResponse = mApplication.getCachedResponse(NamiCreateAccountResponse::class.java)
                // The branches are checked in order: no zones opens creation; an account marked
                // created shows the list with the add-new item; otherwise the naming screen opens.
                if (placeDetailsResponse.zones.isEmpty()) {
                    view?.navigateToCreateZone()
                } else if (createAccountResponse?.accountCreated == true) {
                    view?.showZones(
                        items = withAddNewZoneItem(
                            NamiZoneItemFactory.create(placeDetailsResponse, selectedZoneId) { id ->
                                onItemSelected(id)
                            }
                        )
                    )
                } else {
                    // If no account response is cached, nothing is marked, but the naming screen
                    // still opens with the first zone's id, or null.
                    createAccountResponse?.accountCreated = true
                    view?.navigateToNameSensingZoneFragment(placeDetailsResponse.zones.firstOrNull()?.zoneId)
                }
            }
            // This also runs when the fetch yields null, which leaves the current view in place.
            view?.setLoading(loading = false)
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                view?.showContent()
            }
        }
    }

    /**
     * Returns an empty list when no place details are cached or the factory returns null;
     * otherwise it returns the zones followed by the add-new item.
     */
    private fun buildZoneItems(): List<Any> = mApplication
        .getCachedResponse(NamiPlaceDetailsResponse::class.java)
        ?.let { cachedResponse ->

            NamiZoneItemFactory.create(cachedResponse, selectedZoneId) { id ->
                onItemSelected(id)
            }?.let { zoneItems -> withAddNewZoneItem(zoneItems) }
        } ?: emptyList()

    private fun withAddNewZoneItem(items: List<Any>): List<Any> {
        // The add-new action is always appended last, after the zones.
        return items + NamiActionItem(StringResources.nami_add_new_zone) {
            view?.navigateToCreateZone()
        }
    }
}
