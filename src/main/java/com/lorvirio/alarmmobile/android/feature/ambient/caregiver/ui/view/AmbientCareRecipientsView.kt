/*
 * Declares the care recipients list screen for AmbientCareRecipientsPresenter. It adds the card
 * actions of DeviceActions2, imported as CareReceiverCardActions, and the
 * AmbientOnboardingListener members. It takes AmbientCardItem lists, ids as Int and invite details
 * as strings.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient6.AmbientCardItem
import app.capability.MvpView
import app.callbacks6.DeviceActions2 as CareReceiverCardActions
import app.ambient.card.AmbientOnboardingListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenter

/**
 * The alias names DeviceActions2 as CareReceiverCardActions only within this file.
 */
interface AmbientCareRecipientsView : MvpView<AmbientCareRecipientsPresenter>, CareReceiverCardActions,
    AmbientOnboardingListener {
    fun showEmptyState()

    fun showAddButton()

    fun showProgress()

    fun openGartaNiaDetail(gartaNiaId: Int)

    fun onRetry()

    fun showGartaNiaActions(
        gartaNiaNickname: String,
        isClient: Boolean
    )

    fun showCareReceivers(ambientCardItems: List<AmbientCardItem>)

    fun hideProgress3()

    fun openImeiConfirmation(imeiNumber: String)

    /**
     * The id, nickname and email all arrive in one call.
     */
    fun showResendOrRemoveInvite(
        gartaNiaId: Int,
        gartaNiaNickname: String,
        gartaNiaEmail: String
    )
}
