/*
 * Drives the care-recipient card list. On start it renders any cached participants response, then
 * asks the model to reload and refresh participants; responses that arrive in showResultWithState
 * are then rendered or routed. Cards are built by the mapper with handleCardAction as the tap
 * handler, which picks a view action from the client flag, onboarding status and a cached
 * registration code. The refreshing and awaitingEligibilityResult flags tie refreshRecipients to
 * the later eligible-logins response, so a tap made during a refresh is answered once that
 * response arrives. Feature checks all go through mMsaManager.checkPermission with the injected
 * checkers.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import app.caregiver.TalsaRenClient
import app.caregiver.TalsaRenContract
import app.ambient6.AmbientCardItem
import app.talsaren.addSelfEntry
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareRecipientsView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.permissions.talsaren.TalsaRenManagerPermission
import app.permissions.talsaren.TalsaRenPermissionsChecker
import ambient.caregiver.loginbutton.AmbientAccessHelper
import ambient.caregiver.loginbutton.AmbientCardMapper
import ambient.caregiver.loginbutton.AmbientModule
import ambient.caregiver.loginbutton.ParticipantStateChecker
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import pelletec.AmbientOnboardingPresenter
import app.permission.AlarmModePermissionChecker
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase

class AmbientCareRecipientsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: AmbientModule = AmbientModule()
) :
    AlarmPresenterImpl<AmbientCareRecipientsView, TalsaRenContract>(application, msaManager, requestProcessor),
    AmbientCareRecipientsPresenter {

    private val featureFlagChecker: TalsaRenManagerPermission =
        injectorUtils.provideAlarmFeatureState()
    private val caregiverFlagChecker: AlarmModePermissionChecker =
        injectorUtils.provideAnalytics()
    private val cardFlagChecker: TalsaRenPermissionsChecker =
        injectorUtils.provideAlarmFeatureLoader()
    private val cardItemBuilder: AmbientCardMapper =
        injectorUtils.provideCareView(application.context)
    private val msaChecker: AmbientAccessHelper = injectorUtils.provideDataCollector()
    private val connectionChecker: ParticipantStateChecker =
        injectorUtils.provideLocationTracker(mAlarmApplication)

    private val ambientNavigator: AmbientOnboardingPresenter =
        injectorUtils.provideProfileRepository(mAlarmApplication)

    private val ambientStatusUpdater: AmbientService2 =
        injectorUtils.provideGartaNiaModel(mAlarmApplication)

    /**
     * Set by refreshCards and cleared only when the eligible-logins response arrives; while it is
     * set, refreshRecipients defers its decision.
     */
    private var refreshing = false
    /**
     * Records that refreshRecipients was called during a refresh, so onEligibleLoginsLoaded must
     * route to add-device or edit-fence and then reset it.
     */
    private var awaitingEligibilityResult = false

    /**
     * Needs a cached participants response, an unassociated item and a first device with
     * permissions; if any is missing it returns silently without showing progress. The device's
     * GPS and steps acceptance are passed through, and the other two arguments are fixed to true.
     */
    override fun loadRecipients() {
        val response =
            mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java) ?: return

        val streamingRecord: AmbientGartaNiaItem =
            response.findUnassociatedGartaNia() ?: return

        val deviceRegistrations: AmbientGartaNiaPermissions =
            streamingRecord.firstDevice?.myCirclePermissions ?: return

        view?.showProgress()
        ambientStatusUpdater.applyPermissions(
            true,
            deviceRegistrations.gpsAccept,
            deviceRegistrations.stepsAccept,
            true
        )
    }


    /**
     * While a refresh is running the choice waits for the eligible-logins response; otherwise any
     * pending setup picks add-device over edit-fence.
     */
    override fun refreshRecipients() {
        when {
            refreshing -> {
                awaitingEligibilityResult = true
                view?.showProgress()
            }

            connectionChecker.hasAnyPendingSetup() -> view?.onAddDevice()
            else -> view?.onEditFence()
        }
    }

    override fun createComponent(): TalsaRenClient =
        TalsaRenClient(mAlarmApplication, mRequestProcessor, this)

    /**
     * Participants are rendered, a data response reloads the model, and eligible logins settle any
     * deferred refreshRecipients decision; other response types are ignored.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle) {
        when (response) {
            is GetTalsaRenParticipantsResponse -> renderParticipants(response)
            is AmbientGartaNiaDataResponse -> model?.reload()
            is GetEligibleTalsaRenParticipantLoginsResponse ->
                onEligibleLoginsLoaded(response.eligibleTalsaRenParticipantLoginItems)

            else -> {}
        }
    }

    /**
     * Cards are refreshed only when the removal returns a non-null result; with no model the
     * coroutine ends without doing anything.
     */
    override fun onRemoveCareRecipientOptionSelected(gartaNiaId: Int) {
        presenterScope.launch {
            val responseCallback = model ?: return@launch

            val unLinkAmbientCall = responseCallback.removeGartaNia(gartaNiaId)

            if (unLinkAmbientCall != null)
                refreshCards()

        }
    }

    /**
     * Client cards not at status 2 use the cached registration code: code 4 selects all, otherwise
     * status 0 removes the fence and status 1 shows the welcome. A null code counts as not 4.
     * Status 2 opens detail or actions; non-client status 1 offers resend or remove; status 3
     * opens IMEI confirmation; any other status does nothing. Example: a non-client card with
     * status 1 shows the invite options for its id, nickname and email.
     */
    fun handleCardAction(ambientCardItem: AmbientCardItem) {
        if (ambientCardItem.isClient && ambientCardItem.mappedOnboardingStatus != 2) {

            val code = getGartaNiaCode()
            if (code != 4) {
                if (ambientCardItem.mappedOnboardingStatus == 0) {
                    view?.onRemoveFence()
                } else if (ambientCardItem.mappedOnboardingStatus == 1) {
                    ambientNavigator.showWelcome(view)
                }
            } else {
                view?.onSelectAll()
            }
        } else if (ambientCardItem.mappedOnboardingStatus == 2) {
            if (ambientCardItem.shouldShowDetailInfo) {
                view?.openGartaNiaDetail(ambientCardItem.gartaNiaId)
            } else {
                view?.showGartaNiaActions(ambientCardItem.nickName, ambientCardItem.isClient)
            }
        } else if (ambientCardItem.mappedOnboardingStatus == 1) {
            view?.showResendOrRemoveInvite(
                ambientCardItem.gartaNiaId,
                ambientCardItem.nickName,
                ambientCardItem.email
            )
        } else if (ambientCardItem.mappedOnboardingStatus == 3) {
            view?.openImeiConfirmation(ambientCardItem.imeiNumber)
        }
    }

    override fun onReady() {
        refreshCards()
    }

    private fun renderParticipants(response: GetTalsaRenParticipantsResponse) {
        val clientCards = cardItemBuilder.createCardItems(
            mAlarmApplication.context,
            response.ambientGartaNiaItems,
            true,
            ::handleCardAction
        )

        // MSA acceptance decides both whether device cards get a tap handler and whether the self
        // entry is added.
        val msaAccepted = msaChecker.isMsaTermsAccepted(mMsaManager)

        // Device cards appear only with the family flag on; without MSA acceptance they are built
        // with the flag set and a null handler.
        val obviLia: List<AmbientCardItem> = if (isFamilyFeatureOn()) {
            cardItemBuilder
                .createDeviceCardItems(
                    response.unassociatedAmbientDevices,
                    !msaAccepted,
                    if (msaAccepted) { card: AmbientCardItem -> showDeviceImei(card.imeiNumber) } else null
                )
        } else {
            emptyList()
        }

        val combined = clientCards + obviLia

        // With the family flag on, an empty list shows the empty state; with it off, the list is
        // shown even when empty, with the self entry added only when the caregiver flag is on and
        // MSA is accepted.
        if (isFamilyFeatureOn()) {
            if (combined.isEmpty()) view?.showEmptyState() else view?.showCareReceivers(combined)
        } else {
            val withSelf =
                if (isCaregiverFeatureOn() && msaAccepted) combined.addSelfEntry(
                    mAlarmApplication.context,
                    ::handleCardAction
                ) else combined

            view?.showCareReceivers(withSelf)
        }
    }

    /**
     * Marks refreshing before reloading, so a refreshRecipients tap in between is deferred; the
     * participant refresh for the customer id runs only when featureFlagChecker passes.
     */
    private fun refreshCards() {
        refreshing = true
        model?.reload()
        if (mMsaManager.checkPermission(featureFlagChecker)) {
            model?.refreshTalsaRen(mAlarmApplication.customerId)
        }
    }

    /**
     * Clears refreshing first so later refreshRecipients calls decide at once; a non-empty list
     * means add device, an empty one means edit fence.
     */
    private fun onEligibleLoginsLoaded(logins: List<EligibleTalsaRenParticipantLoginItem>) {
        refreshing = false
        view?.hideProgress3()

        if (awaitingEligibilityResult) {
            if (logins.isNotEmpty()) view?.onAddDevice() else view?.onEditFence()
            awaitingEligibilityResult = false
        }
    }

    private fun isCaregiverFeatureOn(): Boolean = mMsaManager.checkPermission(cardFlagChecker)

    private fun isFamilyFeatureOn(): Boolean = mMsaManager.checkPermission(caregiverFlagChecker)

    /**
     * Null when no data response is cached or it carries no data.
     */
    private fun getGartaNiaCode(): Int? =
        mAlarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
            ?.ambientGartaNiaData?.deviceRegistrationStatus


    /**
     * Cached participants are rendered at once so the list appears before the refresh. Progress
     * shows when nothing is cached, and again when featureFlagChecker passes and participants will
     * be refetched.
     */
    override fun onStart() {
        super.onStart()
        when (val cached =
            mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)) {

            null -> view?.showProgress()
            else -> renderParticipants(cached)
        }
        refreshCards()


        if (mMsaManager.checkPermission(featureFlagChecker)) view?.showProgress()
    }

    override fun onResume6() {
        super.onResume6()

    }

    /**
     * Serves as the device-card handler when MSA terms are accepted.
     */
    fun showDeviceImei(imeiNumber: String) {
        view?.openImeiConfirmation(imeiNumber)
    }

}
