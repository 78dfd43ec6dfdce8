/*
 * Shares a family member's invite link, reusing a cached GetFamilyMemberInviteLinkResponse when
 * its inviteId matches. Otherwise it fetches the link through the client inside presenterScope.
 * The linkShared flag links a fetched share to the next call that finds a matching cached
 * response. Every close action simply closes the screen.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.caregiver.FamilyMemberInviteLinkClient
import app.caregiver.FamilyMemberInviteLinkClientImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberInviteInfoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetFamilyMemberInviteLinkResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient

@StabilityInferred(parameters = 0)
class FamilyMemberInviteInfoPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<FamilyMemberInviteInfoView, FamilyMemberInviteLinkClient>(
    application, msaManager, requestProcessor
),
    FamilyMemberInviteInfoPresenter {

    /**
     * Set only after a fetched link is shared. The next call that finds a matching cached response
     * shows a warning instead of sharing and clears the flag, so the call after that shares the
     * cached link.
     */
    private var linkShared = false

    override fun createComponent(): FamilyMemberInviteLinkClient {
        return FamilyMemberInviteLinkClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun shareInvite(gartaNiaId: Int) {
        // An id of -1 does nothing at all.
        if (gartaNiaId != -1) {
            val response = mAlarmApplication.getCachedResponse(
                GetFamilyMemberInviteLinkResponse::class.java
            )
            if (response != null && response.inviteId == gartaNiaId) {
                if (linkShared) {
                    getView()?.showShareWarning()
                    linkShared = false
                } else {
                    getView()?.shareInviteLink(response.welcomeLink)
                }
            } else {
                // With no model or a null result, nothing is shared and linkShared keeps its
                // value.
                presenterScope.launch {
                    getModel()?.getFamilyMemberInviteLink(
                        mAlarmApplication.customerId,
                        gartaNiaId
                    )?.run {
                        getView()?.shareInviteLink(this.welcomeLink)
                        linkShared = true
                    }
                }
            }
        }
    }

    override fun onDismissClicked() {
        getView()?.closeScreen()
    }

    override fun onCloseClicked() {
        getView()?.closeScreen()
    }

    override fun onBackClicked() {
        getView()?.closeScreen()
    }
}
