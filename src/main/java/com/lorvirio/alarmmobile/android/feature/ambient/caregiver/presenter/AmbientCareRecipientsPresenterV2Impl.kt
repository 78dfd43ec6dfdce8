/*
 * Drives the care recipients screen by keeping an AmbientCareRecipientsState in stateDelegate,
 * which the view observes through state. onStart restores the bottom sheet position, renders any
 * cached participants response at once, then asks the model for fresh data. Results come back
 * through showWebServiceResult into helpers that build new copies of the state. Tap callbacks read
 * the current careRecipients to decide which view screen to open. Camera placement depends on
 * mapReady (set by onMapIdle) and contentLoaded (set by applyParticipants), so both the map and
 * the data must arrive before loading clears.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.caregiver.TalsaRenClient
import app.caregiver.TalsaRenContract
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.model6.AmbientCareRecipientsState
import app.model6.CareRecipientModel
import app.model6.MapModel
import app.model6.SheetState
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ui2.MailboxKeyHolder
import app.webservice.coroutine.ResponseBase
import ambient.caregiver.loginbutton.AmbientModule
import ambient.charts.MarkerCameraHelper
import presenter.cache.PresenterCache
import state.StateHolder
import state.StateProvider

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareRecipientsViewV2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.google.android.gms.maps.model.VisibleRegion

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Presenter implementation for Ambient Care Recipients V2 screen.
 * Orchestrates data flow between TalsaRenClient and ambient domain mappers,
 * producing [AmbientCareRecipientsState] for the view layer.
 */
@StabilityInferred(parameters = 0)
class AmbientCareRecipientsPresenterV2Impl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: AmbientModule = AmbientModule(),
    private val stateDelegate: StateHolder<AmbientCareRecipientsState> =
        StateHolder(AmbientCareRecipientsState())
) : AlarmPresenterImpl<AmbientCareRecipientsViewV2, TalsaRenContract>(
    application, msaManager, requestProcessor
), AmbientCareRecipientsPresenterV2, StateProvider<AmbientCareRecipientsState> {

    /**
     * Last zoom and region reported by onMapIdle; both stay null until the map first idles and are
     * passed to MarkerCameraHelper for every camera computation.
     */
    private var zoomLevel: Float? = null
    private var visibleRegion: VisibleRegion? = null
    /**
     * mapReady becomes true after the first onMapIdle, and contentLoaded after the first non-null
     * participants response; applyParticipantsState keeps loading on until both are true.
     */
    private var mapReady: Boolean = false
    private var contentLoaded: Boolean = false

    private val itemMapper = injectorUtils.provideCareView(mAlarmApplication.context)
    private val sharingModel = injectorUtils.provideGartaNiaModel(mAlarmApplication)
    /**
     * These three values are used only as arguments to mMsaManager.checkPermission in the flag
     * helpers below.
     */
    private val loginFlagEnabled = injectorUtils.provideAlarmFeatureState()
    private val gartaNiaFlagEnabled = injectorUtils.provideMsaManager()
    private val eligibilityEnabled = injectorUtils.provideAnalytics()
    /**
     * Sheet position is kept in PresenterCache under a fixed key, so a later onStart can load it
     * back.
     */
    private var bottomSheetState: MailboxKeyHolder<SheetState> =
        MailboxKeyHolder("BOTTOM_SHEET_STATE")

    override val state: StateFlow<AmbientCareRecipientsState> get() = stateDelegate.state

    // Actions
    override fun onStart() {
        super.onStart()
        // On first start nothing is stored, so HALF_OPEN is used and written back; afterwards the
        // cache holds a value.
        val savedSheetState = bottomSheetState.load(PresenterCache)
            ?: SheetState.HALF_OPEN
        bottomSheetState.store(PresenterCache, savedSheetState)
        // Besides storing the sheet position, this also turns loading on and sets canAddNew from
        // the login flag.
        stateDelegate.update { applySheetState(savedSheetState, it) }

        // Render cached data immediately
        val cachedResponse = mAlarmApplication.getResponse<GetTalsaRenParticipantsResponse>(
            GetTalsaRenParticipantsResponse::class.java
        )
        // applyParticipants returns without changing state when nothing is cached.
        applyParticipants(cachedResponse)

        // Request fresh data
        reloadData()
    }

    override fun onReady() {
        stateDelegate.update { markLoading(it) }
        reloadData()
    }

    override fun onInviteNew() { view?.showAddLoginInfoForNewUser() }
    override fun onInviteExisting() { view?.showSelectLoginScreen() }
    override fun onCreateMyProfile() {
        // Only the first client card is used; with no client card, nothing happens.
        val clientCard = stateDelegate.state.value.careRecipients.firstOrNull { it.isClient }
        if (clientCard != null) {
            handleMemberAction(clientCard)
        }
    }
    override fun onCareRecipientSelected(id: Int) {
        val member = stateDelegate.state.value.careRecipients.firstOrNull { it.id == id } ?: return
        if (member.isClient) { handleMemberAction(member); return }
        // Client cards skip this branch. Status 2 opens detail or the share flow depending on
        // dataShareOn. Status 1 shows resend or remove only when the login flag passes. Status 3
        // asks for IMEI confirmation. Any other status, or 1 with the flag off, does nothing.
        if (member.inviteStatus == 2) {
            if (member.dataShareOn) { view?.showMemberDetail(id) } else { view?.launchCareRecipientShare(member.nickName) }
        } else if (member.inviteStatus == 1 && isLoginFlagEnabled()) {
            view?.showResendOrRemoveInvite(id, member.nickName, member.email)
        } else if (member.inviteStatus == 3) {
            view?.showImeiConfirmation(member.imeiNumber)
        }
    }
    override fun onCareRecipientOptionSelected(id: Int) {
        presenterScope.launch {
            // A null result, including when model is null, skips the reload, so the list is not
            // refetched.
            val response = model?.removeGartaNia(id)
            if (response != null) { reloadData() }
        }
    }
    override fun loadPermissions() {
        val talsaRenResponse =
            mAlarmApplication.getResponse<GetTalsaRenParticipantsResponse>(
                GetTalsaRenParticipantsResponse::class.java
            )
        val firstDevice = talsaRenResponse?.findUnassociatedGartaNia()?.firstDevice
        // Returns without touching state when the cached response, the unassociated entry, its
        // first device or that device's permissions are missing.
        val permissions = firstDevice?.myCirclePermissions ?: return
        stateDelegate.update { markLoadingState(it) }
        sharingModel.applyPermissions(true, permissions.gpsAccept, permissions.stepsAccept, true)
    }
    override fun onMapIdle(zoom: Float, visibleRegion: VisibleRegion) {
        zoomLevel = zoom
        this.visibleRegion = visibleRegion
        // Recomputes the viewport from the stored markers only on the first idle after content has
        // loaded. Later idles just record zoom and region for the next applyParticipants.
        if (!mapReady && contentLoaded) {
            stateDelegate.update { applyMapViewport(it) }
        }
        mapReady = true
    }
    override fun onSheetStateChange(state: SheetState) {
        // Only persisted here, not pushed into state, so storedSheetState keeps the value set in
        // onStart.
        bottomSheetState.store(PresenterCache, state)
    }

    // Response processing
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // AmbientGartaNiaDataResponse only triggers a participant refetch; its data is read later
        // from the application cache by getGartaNiaCount. Other response types are ignored.
        when (response) {
            is GetTalsaRenParticipantsResponse -> applyParticipants(response)
            is GetEligibleTalsaRenParticipantLoginsResponse -> applyEligibleLogins(response)
            is AmbientGartaNiaDataResponse -> model?.fetchTalsaRenParticipants()
        }
    }

    override fun createComponent(): TalsaRenClient = TalsaRenClient(mAlarmApplication, mRequestProcessor, this)

    // Flag checks
    private fun isLoginFlagEnabled(): Boolean = mMsaManager.checkPermission(loginFlagEnabled)
    private fun isGartaNiaFlagEnabled(): Boolean = mMsaManager.checkPermission(gartaNiaFlagEnabled)
    private fun isEligibilityEnabled(): Boolean = mMsaManager.checkPermission(eligibilityEnabled)

    /**
     * Null when the response or its data is absent; handleMemberAction compares the result with 4.
     */
    private fun getGartaNiaCount(): Int? {
        val response = mAlarmApplication.getResponse<AmbientGartaNiaDataResponse>(
            AmbientGartaNiaDataResponse::class.java
        )
        return response?.ambientGartaNiaData?.deviceRegistrationStatus
    }

    // Private helpers
    private fun applyParticipants(response: GetTalsaRenParticipantsResponse?) {
        response ?: return

        // Client items are dropped unless the gartaNia flag check passes, so with the flag off no
        // real client card reaches the list.
        val registeredMembers = response.ambientGartaNiaItems
            .filter { isGartaNiaFlagEnabled() || !it.isClient }
            .map { with(itemMapper) { it.toRecipientUiModel(mAlarmApplication.context) } }

        val unregisteredDevices = response.unassociatedAmbientDevices
            .map { with(itemMapper) { it.toDeviceUiModel() } }

        // Registered members come first, followed by unassociated devices.
        var allMembers: List<CareRecipientModel> = registeredMembers + unregisteredDevices

        // With eligibility off and the care receiver flag on, add a placeholder self card when none is present
        if (!isEligibilityEnabled() && isGartaNiaFlagEnabled()) {
            // The placeholder is appended at the end, after devices, and only when no client card
            // survived the filter above.
            if (allMembers.find { it.isClient } == null) {
                val selfName = mAlarmApplication.context.getString(StringResources.me)
                val selfInitials = mAlarmApplication.context.getString(StringResources.plus_sign)
                val selfModel = CareRecipientModel(
                    isClient = true,
                    nickName = selfName,
                    initials = selfInitials,
                    detailText = mAlarmApplication.context.getString(StringResources.family_circle_start_sharing),
                    detailTextActionable = true
                )
                allMembers = allMembers + selfModel
            }
        }

        // Map camera markers for members that have location and data share on
        val markers = allMembers
            .filter { it.location != null && it.dataShareOn }
            .map { with(itemMapper) { it.toDetailUiModel() } }

        // Only members with a location and data sharing on become markers, so an empty list still
        // yields a camera update from the stored zoom and region.
        val mapModel = MarkerCameraHelper.computeCameraUpdate(markers, zoomLevel, visibleRegion)
            .copy(myLocationEnabled = true)

        stateDelegate.update { applyParticipantsState(allMembers, mapModel, it) }
        // contentLoaded is set only after the update, so on the first response
        // applyParticipantsState still sees false and leaves loading on.
        contentLoaded = true
    }

    private fun applyMapViewport(state: AmbientCareRecipientsState): AmbientCareRecipientsState {
        val cameraModel = MarkerCameraHelper.computeCameraUpdate(
            state.mapModel.markers, zoomLevel, visibleRegion
        ).copy(myLocationEnabled = true)
        // Clears loading regardless of how many markers exist.
        return state.copy(loading = false, mapModel = cameraModel)
    }

    private fun applyParticipantsState(
        members: List<CareRecipientModel>,
        mapModel: MapModel,
        current: AmbientCareRecipientsState
    ): AmbientCareRecipientsState {
        val showLoading = !contentLoaded || !mapReady
        // noDevices is reported only when the eligibility check passes and the list is empty.
        val noDevices = isEligibilityEnabled() && members.isEmpty()
        // With a client card, the flag is true when that card has no devices. Without one, it is
        // true only when the eligibility check fails. For example, eligibility on and no client
        // card gives false.
        val updatedAccountOps = current.accountOps.copy(
            canCreateMyProfile = members.find { it.isClient }?.hasDevices?.not() ?: !isEligibilityEnabled()
        )
        return current.copy(
            loading = showLoading,
            noDevices = noDevices,
            careRecipients = members,
            mapModel = mapModel,
            accountOps = updatedAccountOps
        )
    }

    private fun applySheetState(
        sheetState: SheetState,
        current: AmbientCareRecipientsState
    ): AmbientCareRecipientsState = current.copy(
        loading = true,
        storedSheetState = sheetState,
        accountOps = current.accountOps.copy(canAddNew = isLoginFlagEnabled())
    )

    private fun applyEligibleLogins(
        response: GetEligibleTalsaRenParticipantLoginsResponse
    ) {
        stateDelegate.update { applyEligibleLoginsState(response, it) }
    }

    /**
     * canAddExisting is true when at least one eligible login is returned.
     */
    private fun applyEligibleLoginsState(
        response: GetEligibleTalsaRenParticipantLoginsResponse,
        current: AmbientCareRecipientsState
    ): AmbientCareRecipientsState = current.copy(
        accountOps = current.accountOps.copy(
            canAddExisting = response.eligibleTalsaRenParticipantLoginItems.isNotEmpty()
        )
    )

    private fun handleMemberAction(member: CareRecipientModel) {
        // Order matters: a card with id 0 goes to profile setup before its devices or sharing are
        // checked.
        when {
            member.id == 0 ->
                view?.showSetupUserProfile()
            !member.hasDevices -> {
                // Any other status, including null when no data is cached, shows the welcome
                // dialog.
                if (getGartaNiaCount() != 4) {
                    view?.showWelcomeDialog(mMsaManager.checkPermission(loginFlagEnabled))
                } else {
                    view?.showOnboardingNotPossible()
                }
            }
            member.dataShareOn -> view?.showMemberDetail(member.id)
            else -> view?.launchCareRecipientShare(member.nickName, member.isClient)
        }
    }

    private fun reloadData() {
        // Participants are always refetched; refreshTalsaRen runs only when the login flag check
        // passes.
        model?.fetchTalsaRenParticipants()
        if (isLoginFlagEnabled()) {
            model?.refreshTalsaRen(mAlarmApplication.customerId)
        }
    }

    private fun markLoading(
        current: AmbientCareRecipientsState
    ): AmbientCareRecipientsState = current.copy(loading = true)

    /**
     * Used by loadPermissions; it applies the same transform as markLoading.
     */
    private fun markLoadingState(
        current: AmbientCareRecipientsState
    ): AmbientCareRecipientsState = current.copy(loading = true)
}
