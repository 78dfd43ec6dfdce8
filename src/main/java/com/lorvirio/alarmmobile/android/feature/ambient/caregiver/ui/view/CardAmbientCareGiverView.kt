package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient.card.AmbientCardPresentable
import app.ambient.card.AmbientOnboardingListener
import app.callbacks6.DeviceActions2 as CareReceiverCardActions
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.CardAmbientCareGiverPresenter

/**
 * Also extends CareReceiverCardActions and AmbientOnboardingListener, so one implementation must
 * handle card actions and onboarding events.
 */
interface CardAmbientCareGiverView : MvpView<CardAmbientCareGiverPresenter>, CareReceiverCardActions,
    AmbientOnboardingListener {
    fun showLoading()

    fun hideLoading()

    fun showProgress()

    /** The get-started dialog that a retry of the setup opens. */
    fun showGetStartedDialog()

    /** The care receiver chosen on the card. */
    fun showGartaNiaDetails(gartaNiaId: Int)

    /** The header's indicator shows, and the header takes taps, while care receivers are listed. */
    fun showMainHeader()

    fun hideMainHeader()

    /** The button that starts the care giver setup. */
    fun showSetupButton()

    /** The button that adds a care receiver profile. */
    fun showAddProfileButton()

    fun hideSetupButton()

    /** No care receivers yet: the get-started text in place of the pager. */
    fun showGetStartedEmptyState()

    fun showNoDevicesDetected()

    /**
     * Items are typed as AmbientCardPresentable, not AmbientCardItem as in
     * AmbientCareRecipientsView.
     */
    fun showReceivers(receiverItems: List<AmbientCardPresentable>)

    /**
     * isClient has no default here, so every caller must pass it.
     */
    fun showClientDialog(
        gartaNiaNickname: String,
        isClient: Boolean
    )

    fun showImeiConfirmation(imeiNumber: String)

    fun showResendOrRemoveInvite(
        gartaNiaId: Int,
        careRecieverNickname: String,
        gartaNiaEmail: String
    )

    /** Asks the dashboard to load again, so the card's data is fetched anew. */
    fun requestDashboardRefresh()

    /** The card's content changed; the card layout's own refresh. */
    fun refreshCard()
}
