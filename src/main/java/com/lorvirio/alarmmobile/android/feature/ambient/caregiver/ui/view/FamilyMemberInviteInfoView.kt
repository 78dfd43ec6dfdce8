/*
 * Declares the invite info screen for FamilyMemberInviteInfoPresenter: share a link given as a URL
 * string, warn about sharing, hide progress and close.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberInviteInfoPresenter

interface FamilyMemberInviteInfoView : MvpView<FamilyMemberInviteInfoPresenter> {
    fun shareInviteLink(inviteUrl: String)

    fun showShareWarning()

    fun hideProgress()

    fun closeScreen()
}
