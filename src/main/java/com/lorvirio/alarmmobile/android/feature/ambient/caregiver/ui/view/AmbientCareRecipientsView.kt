package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient6.AmbientCardItem
import app.capability.MvpView
import cardactions.CareReceiverCardActions
import app.ambient.card.AmbientOnboardingListener
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenter

/**
 * Also extends CareReceiverCardActions and AmbientOnboardingListener, so an implementation must
 * handle card actions and onboarding events as well.
 */
interface AmbientCareRecipientsView : MvpView<AmbientCareRecipientsPresenter>, CareReceiverCardActions,
    AmbientOnboardingListener {
    fun showEmptyState()

    fun showAddGartaNiaPrompt()

    fun showEmptyList()

    fun showGartaNiaDetail(gartaNiaId: Int)

    fun showGartaNiaMenu()

    /**
     * isClient has no default here, so every caller must pass it.
     */
    fun showDataSharingTurnedOffDialog(
        gartaNiaNickname: String,
        isClient: Boolean
    )

    fun showCareReceivers(ambientCardItems: List<AmbientCardItem>)

    fun hideProgress()

    fun showDeviceImei(imeiNumber: String)

    fun showRefreshComplete()

    fun showGartaNiaInfo(
        gartaNiaId: Int,
        gartaNiaNickname: String,
        gartaNiaEmail: String
    )
}
