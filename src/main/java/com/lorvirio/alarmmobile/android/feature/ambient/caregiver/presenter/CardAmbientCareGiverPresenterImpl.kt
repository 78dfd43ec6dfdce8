/*
 * Builds the caregiver ambient card. When the view is ready, it makes client cards and device
 * cards from the cached participants response, then picks the header, empty state, buttons and
 * rows the view shows. Card taps go through handleCardAction, which sends each one to a dialog or
 * a listener callback based on its onboarding and invite status. Two flags link the
 * eligible-logins request started by showMsaPrompt to setListener, so a listener call that arrives
 * during that request is answered later by handleLogins. Web service results chain the care data
 * response into a participants fetch and then a dashboard refresh.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.callbacks6.DeviceActions2 as DeviceActions
import ambient.caregiver.loginbutton.AmbientModule
import android.os.Bundle
import app.core2.AlarmAppContract
import app.ambient6.AmbientCardItem
import app.caregiver.TalsaRenParticipantsApi
import app.caregiver.TalsaRenParticipantsClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.CardAmbientCareGiverView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.util2.FeatureFlags
import app.talsaren.applyPrimaryLabel
import kotlinx.coroutines.launch
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import dashboard5.DashboardTimer

class CardAmbientCareGiverPresenterImpl(
    application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injector: AmbientModule = AmbientModule()
) : AlarmPresenterImpl<CardAmbientCareGiverView, TalsaRenParticipantsApi>(application, msaManager, requestProcessor),
    CardAmbientCareGiverPresenter {

    /**
     * These four values are used only as arguments to mMsaManager.checkPermission, so they decide
     * which branches of refreshCards and showMsaPrompt run.
     */
    private val gartaNiaFeature = injector.provideMsaManager()
    private val ambientFeature = injector.provideAnalytics()
    private val caregiverFeature = injector.provideAlarmFeatureLoader()
    private val loginFeature = injector.provideAlarmFeatureState()
    private val cardItemMapper = injector.provideCareView(application.context)
    private val msaAccountChecker = injector.provideDataCollector()
    private val cardActionHandler = injector.provideProfileRepository(mAlarmApplication)
    private val permissionsUpdater = injector.provideGartaNiaModel(mAlarmApplication)
    /**
     * Holds the participants response last seen by isEligible. It is null after onResume6 until
     * isEligible runs again, and while it is null refreshCards builds both card lists from empty
     * lists.
     */
    private var participantsResponse: GetTalsaRenParticipantsResponse? = null

    /**
     * awaitingLoginItems stays true while the logins request from showMsaPrompt is running.
     * pendingLoginCallback records that setListener was called during that time, so handleLogins
     * must answer it.
     */
    private var awaitingLoginItems = false
    private var pendingLoginCallback = false

    /**
     * Null when no care data response is cached. handleCardAction gives the value 4 its own
     * branch.
     */
    private val careId: Int?
        get() {
            val response = mAlarmApplication.getResponse(
                    AmbientGartaNiaDataResponse::class.java)
            return response?.ambientGartaNiaData?.deviceRegistrationStatus
        }

    private val eligibleLoginItems: List<EligibleTalsaRenParticipantLoginItem>?
        get() {
            val response = mAlarmApplication.getResponse(GetEligibleTalsaRenParticipantLoginsResponse::class.java)
            return response?.eligibleTalsaRenParticipantLoginItems
        }

    /**
     * Does nothing unless the loginFeature permission passes. The flag is set before launching, so
     * a setListener call made while the request runs is deferred.
     */
    private fun showMsaPrompt() {
        if (mMsaManager.checkPermission(loginFeature)) {
            awaitingLoginItems = true
            presenterScope.launch {
                // handleLogins returns Unit, so handled is non-null whenever the model, the
                // response and the view all exist. A null at any of those steps leaves handled
                // null.
                val handled = model?.getEligibleTalsaRenParticipantLogins(mAlarmApplication.customerId)?.let { response ->
                    view?.let { handleLogins(response, it) }
                }
                // On that null path both flags are reset and loading is hidden, so a deferred
                // setListener call is dropped instead of leaving the spinner waiting.
                if (handled == null) {
                    awaitingLoginItems = false
                    pendingLoginCallback = false
                    view?.hideLoading()
                }
            }
        }
    }

    private fun isCareGiverEligible(): Boolean {
        return mMsaManager.checkPermission(ambientFeature)
    }

    private fun refreshCards() {
        val participantsResponse1 = this.participantsResponse
        // Each client card's action is routed to handleCardAction.
        val clientCards: List<AmbientCardItem> = cardItemMapper.createCardItems(
                mAlarmApplication.context,
                participantsResponse1?.ambientGartaNiaItems ?: emptyList()
        ) { handleCardAction(it) }

        val participantsResponse2 = this.participantsResponse
        // Device cards get the terms-accepted flag, and a tap passes the card's imeiNumber to
        // showImei.
        val caregiverCards: List<AmbientCardItem> = cardItemMapper.createDeviceCardItems(
                participantsResponse2?.unassociatedAmbientDevices ?: emptyList(),
                msaAccountChecker.isMsaTermsAccepted(mMsaManager)
        ) { showImei(it.imeiNumber) }

        // With no client cards, the caregiverFeature permission is checked before any device
        // cards. Example: caregiverFeature is denied, ambient eligibility passes, there is one
        // device card and terms are accepted, so its status description and the main header are
        // hidden. With two device cards, refreshCard runs instead, and in both cases the rows are
        // shown. If no branch matches, only the optional empty state appears.
        if (clientCards.isEmpty()) {
            if (FeatureFlags.isSecureAccessEnabled()) {
                view?.showGetStartedEmptyState()
            }
            if (mMsaManager.checkPermission(caregiverFeature)) {
                view?.showSetupButton()
                if (mMsaManager.checkPermission(gartaNiaFeature)) {
                    view?.showAddProfileButton()
                    // The logins request starts here only when both caregiverFeature and
                    // gartaNiaFeature pass.
                    showMsaPrompt()
                } else {
                    view?.refreshCard()
                }
            } else if (isCareGiverEligible() && caregiverCards.isNotEmpty()) {
                if (caregiverCards.size == 1 && msaAccountChecker.isMsaTermsAccepted(mMsaManager)) {
                    // The flag is set before toCardRows, so the single row is built with the
                    // description hidden.
                    caregiverCards.firstOrNull()?.showStatusDescription = false
                    view?.hideMainHeader()
                } else {
                    view?.refreshCard()
                }
                view?.showReceivers(cardItemMapper.toCardRows(caregiverCards))
            } else if (isCareGiverEligible()) {
                view?.showNoDevicesDetected()
                view?.refreshCard()
            }
        } else {
            view?.showMainHeader()
            // Client cards come first, followed by device cards, and the primary label is applied
            // to the merged rows before they are shown.
            val mergedCards = cardItemMapper.toCardRows(clientCards + caregiverCards)
            mergedCards.applyPrimaryLabel(mAlarmApplication.context)
            view?.showReceivers(mergedCards)
            view?.refreshCard()
        }
    }

    override fun refresh() {
        val participantsResponse1 = mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)
        // Runs only when the first device of the unassociated entry has myCirclePermissions. Its
        // gps and steps acceptance are passed through, and the other two arguments are fixed to
        // true.
        participantsResponse1?.findUnassociatedGartaNia()?.firstDevice?.myCirclePermissions?.run {
            view?.showProgress()
            permissionsUpdater.applyPermissions(true, gpsAccept, stepsAccept, true)
        }
    }

    override fun createComponent() = TalsaRenParticipantsClient(mAlarmApplication, mRequestProcessor, this)

    fun handleCardAction(ambientCardItem: AmbientCardItem) {
        // Only the first matching branch runs. A client card whose mappedOnboardingStatus is 2
        // skips the first branch and is checked by inviteStatus: 2 on a read-only card shows
        // details, 2 otherwise shows the client dialog, 1 offers resend or remove, and 3 asks for
        // IMEI confirmation. Any other status does nothing.
        when {
            ambientCardItem.isClient && ambientCardItem.mappedOnboardingStatus != 2 ->
                when (careId) {
                    4 -> {
                        // The view is assigned to the DeviceActions type here, so it is the
                        // listener for onSelectAll.
                        val selectListener: DeviceActions? = view
                        selectListener?.onSelectAll()
                        return
                    }
                    else -> if (ambientCardItem.mappedOnboardingStatus == 1) {
                        cardActionHandler.showWelcome(view)
                    }
                }

            ambientCardItem.inviteStatus == 2 && ambientCardItem.isReadOnly -> {
                view?.showGartaNiaDetails(ambientCardItem.gartaNiaId)
                return
            }

            ambientCardItem.inviteStatus == 2 -> {
                view?.showClientDialog(ambientCardItem.nickName, ambientCardItem.isClient)
                return
            }

            ambientCardItem.inviteStatus == 1 -> {
                view?.showResendOrRemoveInvite(ambientCardItem.gartaNiaId, ambientCardItem.nickName, ambientCardItem.email)
            }

            ambientCardItem.inviteStatus == 3 -> {
                view?.showImeiConfirmation(ambientCardItem.imeiNumber)
            }
        }
    }

    fun showImei(imeiNumber: String) {
        view?.showImeiConfirmation(imeiNumber)
    }

    override fun onRemoveCareRecipientOptionSelected(gartaNiaId: Int) {
        presenterScope.launch {
            // A dashboard refresh is requested only when the call returns a non-null result.
            model?.getGartaNiaParticipantLogins(gartaNiaId)?.let {
                view?.requestDashboardRefresh()
            }
        }
    }

    override fun showLoginOptions() {
        val selectListener: DeviceActions? = view
        selectListener?.onSelectAll()
    }

    override fun dismiss() {
        val dashboardResponse = mAlarmApplication.getResponse(GetDashboardResponse::class.java)
        view?.showImeiConfirmation(dashboardResponse?.ambientDevices?.firstOrNull()?.description ?: "")
    }

    // True when the participants response differs from the one seen last time
    override val isEligible: Boolean get() {
        // With no cached response this returns false and keeps the stored one. Equality uses !=,
        // so after a resume the first call returns true, and a later call with an equal response
        // returns false.
        val response = mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java) ?: return false
        val previous = participantsResponse
        if (previous == null) {
            participantsResponse = response
            return true
        }
        val changed = previous != response
        participantsResponse = response
        return changed
    }

    override fun retryLoad() {
        view?.showGetStartedDialog()
    }

    override fun setListener(listener: DeviceActions) {
        // While the logins request runs, the answer is deferred to handleLogins and loading is
        // shown.
        if (awaitingLoginItems) {
            pendingLoginCallback = true
            view?.showLoading()
            return
        }

        // A null or empty list of cached eligible logins leads to onEditFence.
        if (eligibleLoginItems?.isNotEmpty() == true)
            listener.onAddDevice()
        else
            listener.onEditFence()
    }

    /**
     * awaitingLoginItems is always cleared here. The listener is answered only when setListener
     * was deferred, and the choice uses the items in this response, not the cached
     * eligibleLoginItems.
     */
    override fun handleLogins(response: GetEligibleTalsaRenParticipantLoginsResponse, listener: DeviceActions) {
        awaitingLoginItems = false
        view?.hideLoading()

        if (pendingLoginCallback) {
            if (response.eligibleTalsaRenParticipantLoginItems.isNotEmpty()) {
                listener.onAddDevice()
            } else {
                listener.onEditFence()
            }
            pendingLoginCallback = false
        }
    }

    override fun onResume6() {
        super.onResume6()
        // Clearing the stored response makes the next isEligible return true whenever any
        // participants response is cached.
        participantsResponse = null
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        when (response) {
            is AmbientGartaNiaDataResponse -> {
                model?.getTalsaRenParticipants()
            }
            is GetTalsaRenParticipantsResponse -> {
                view?.requestDashboardRefresh()
            }
        }
    }

    override fun onReady() {
        super.onReady()
        // Cards are rebuilt after the base setup, and the timestamp is recorded only after they
        // are shown.
        refreshCards()
        DashboardTimer.recordTimestamp()
    }
}
