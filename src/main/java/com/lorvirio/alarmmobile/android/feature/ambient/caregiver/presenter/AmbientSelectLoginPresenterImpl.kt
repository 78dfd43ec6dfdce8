/*
 * Lets the user pick which eligible login to use, keeping the chosen id, name and email in
 * presenter fields. onStart shows a non-empty cached list at once, otherwise a progress bar, then
 * fetches the list in presenterScope and passes it to showLogins. A selection comes either from
 * auto-selecting a sole eligible login or from onContactSaved, and proceedWithLogin branches on
 * whether an id and email are held.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import androidx.compose.runtime.internal.StabilityInferred

import app.core2.AlarmAppContract

import app.caregiver.TalsaRenParticipantsApi
import app.caregiver.TalsaRenParticipantsClient

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientSelectLoginView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetEligibleTalsaRenParticipantLoginsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider

import kotlinx.coroutines.launch

import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl

import app.torvavio.RequestClient as RequestProcessor

import app.ambient.data2.SessionManager2 as RequestProcessorImpl

@StabilityInferred(parameters = 0)
class AmbientSelectLoginPresenterImpl(
    application: AlarmAppContract?,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = RequestProcessorImpl(),
    coroutinesDispatchersProvider: DispatcherProvider = DefaultDispatcherProvider(),
) : AlarmPresenterImpl<AmbientSelectLoginView, TalsaRenParticipantsApi>(
    application, msaManager, requestProcessor, coroutinesDispatchersProvider,
), AmbientSelectLoginPresenter {

    /**
     * All three stay null until a selection is made and are never cleared, so a selection survives
     * later calls to showLogins.
     */
    private var loginId: String? = null
    private var loginName: String? = null
    private var loginEmail: String? = null

    private fun showLogins(eligibleGartaNiaLoginItems: List<EligibleTalsaRenParticipantLoginItem>) {
        if (eligibleGartaNiaLoginItems.isNotEmpty()) {
            // A single eligible login is selected automatically
            if (eligibleGartaNiaLoginItems.size == 1) {
                loginId = eligibleGartaNiaLoginItems[0].loginId
                loginName = eligibleGartaNiaLoginItems[0].loginName
                loginEmail = eligibleGartaNiaLoginItems[0].loginEmail
            }
            // With several items and no earlier selection, loginName is null and the Next button
            // stays hidden; e.g. three items arriving after onContactSaved still show the saved
            // name and the button.
            view?.showEligibleLogins(eligibleGartaNiaLoginItems, loginName)
            if (loginId != null) view?.showNextButton()
        } else {
            view?.showNoEligibleLogins()
        }
    }

    override fun createComponent(): TalsaRenParticipantsClient =
        TalsaRenParticipantsClient(mAlarmApplication, mRequestProcessor, this)

    override fun proceedWithLogin() {
        // loginName is not required: a held id and email are enough to continue with the existing
        // login, while any missing value leads to a new profile.
        if (loginId != null && loginEmail != null) {
            view?.navigateToAddLoginInfo(loginId!!, loginEmail!!)
        } else {
            view?.navigateToNewUserProfile()
        }
    }

    override fun onContactSaved(id: String, name: String, email: String) {
        loginId = id
        loginName = name
        loginEmail = email
        view?.showSelectedLogin(loginName)
        view?.showNextButton()
    }

    override fun onStart() {
        super.onStart()

        val existingLogins =
            mAlarmApplication.getCachedResponse(GetEligibleTalsaRenParticipantLoginsResponse::class.java)?.eligibleTalsaRenParticipantLoginItems
        // An empty cached list is treated like no cache, so showNoEligibleLogins is reached only
        // from the network result.
        if (existingLogins != null && existingLogins.isNotEmpty()) {
            showLogins(existingLogins)
        } else {
            view?.showProgressBar()
        }

        presenterScope.launch {
            // If the model is null or returns null, nothing further is shown, leaving the progress
            // bar or cached list in place.
            model?.getEligibleTalsaRenParticipantLogins(mAlarmApplication.customerId)?.let {
                showLogins(it.eligibleTalsaRenParticipantLoginItems)
            }
        }
    }
}
