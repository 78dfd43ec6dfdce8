/*
 * Declares what a family member invite screen can ask of its presenter: share an invite for an id,
 * and three ways of closing.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.FamilyMemberInviteLinkClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberInviteInfoView
import app.mvp.BasePresenter

interface FamilyMemberInviteInfoPresenter : BasePresenter<FamilyMemberInviteInfoView, FamilyMemberInviteLinkClient> {

    fun shareInvite(gartaNiaId: Int)

    fun onDismissClicked()

    fun onCloseClicked()

    fun onBackClicked()
}
