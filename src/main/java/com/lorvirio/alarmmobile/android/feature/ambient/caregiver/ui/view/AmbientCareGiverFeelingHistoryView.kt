/*
 * Declares the feeling history screen for AmbientCareGiverFeelingHistoryPresenter, with a
 * nickname, a FeelingEvent list and a way back.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import app.models.FeelingEvent
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverFeelingHistoryPresenter

interface AmbientCareGiverFeelingHistoryView : MvpView<AmbientCareGiverFeelingHistoryPresenter> {
    fun showNickname(gartaNiaNickname: String)

    /**
     * lastInviteUpdate is a Long passed with the events, and this call does not fix its unit.
     */
    fun showFeelingEvents(
            feelingEvents: List<FeelingEvent>,
            lastInviteUpdate: Long
    )

    fun navigateBack()
}
