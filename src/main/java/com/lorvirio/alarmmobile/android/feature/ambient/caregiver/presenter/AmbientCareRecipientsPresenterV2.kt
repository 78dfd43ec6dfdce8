/*
 * Declares the contract for the newer care-recipients screen: a presenter bound to its V2 view and
 * the TalsaRen model that also publishes AmbientCareRecipientsState through StateProvider. The
 * view reports user taps, sheet changes and map movement through these callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.TalsaRenContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareRecipientsViewV2
import com.google.android.gms.maps.model.VisibleRegion
import app.mvp.BasePresenter
import app.model6.AmbientCareRecipientsState
import app.model6.SheetState
import state.StateProvider

interface AmbientCareRecipientsPresenterV2 :
    BasePresenter<AmbientCareRecipientsViewV2, TalsaRenContract>,
    StateProvider<AmbientCareRecipientsState> {

    fun onInviteExisting()
    /**
     * Takes the map's current zoom together with its visible region.
     */
    fun onMapIdle(zoom: Float, visibleRegion: VisibleRegion)
    fun onCreateMyProfile()
    fun onSheetStateChange(state: SheetState)
    fun onCareRecipientSelected(id: Int)
    fun onInviteNew()
    fun loadPermissions()
    fun onCareRecipientOptionSelected(id: Int)
}
