/*
 * Declares the presenter contract for a family member's detail screen: a BasePresenter bound to
 * FamilyMemberDetailInfoView and FencesEventsContract that also takes ActionCallbacks, exposes
 * FamilyMemberDetailInfoState, and handles delete, save, refresh and two taps.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.callbacks6.ActionCallbacks
import app.caregiver.FencesEventsContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberDetailInfoView
import app.model6.FamilyMemberDetailInfoState
import app.mvp.BasePresenter
import state.StateProvider

interface FamilyMemberDetailInfoPresenter :
        BasePresenter<FamilyMemberDetailInfoView, FencesEventsContract>,
        ActionCallbacks,
        StateProvider<FamilyMemberDetailInfoState> {

        fun onDeleteClicked()

        fun onSaveClicked()

        fun onRefreshRequested()

        fun onLocationTileHeaderClicked()

        fun onCheckPhoneSettingsClicked()

}
