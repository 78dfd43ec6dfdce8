package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.ambient.card.AmbientCardPresentable
import app.ambient.card.AmbientOnboardingListener
import cardactions.CareReceiverCardActions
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

    fun showAddGartaNiaPrompt()

    fun showDeviceSettings()

    fun showGartaNiaDetail(gartaNiaId: Int)

    fun showGartaNiaMenu()

    fun showEmptyList()

    /**
     * Items are typed as AmbientCardPresentable, not AmbientCardItem as in
     * AmbientCareRecipientsView.
     */
    fun showReceiverItems(receiverItems: List<AmbientCardPresentable>)

    /**
     * isClient has no default here, so every caller must pass it.
     */
    fun showDataSharingTurnedOffDialog(
        gartaNiaNickname: String,
        isClient: Boolean
    )

    fun showAddDeviceDialog()

    fun showDeviceImei(imeiNumber: String)

    fun showLoadingIndicator()

    fun showFenceList()

    fun showGartaNiaFences()

    fun showRefreshComplete()

    fun showNotificationSettings()

    fun hideProgress()

    fun showGartaNiaInfo(
        gartaNiaId: Int,
        careRecieverNickname: String,
        gartaNiaEmail: String
    )

    fun showRemovePrompt()
}
