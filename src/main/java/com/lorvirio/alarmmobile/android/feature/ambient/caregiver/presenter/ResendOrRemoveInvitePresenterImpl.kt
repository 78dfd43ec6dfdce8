package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.caregiver.TalsaRenParticipantsClient
import app.caregiver.GartaNiaStatusClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.ResendOrRemoveInviteView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient

@StabilityInferred(parameters = 0)
class ResendOrRemoveInvitePresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    val gartaNiaId: Int
) : AlarmPresenterImpl<ResendOrRemoveInviteView, GartaNiaStatusClient>(
    application,
    msaManager,
    requestProcessor
),
    ResendOrRemoveInvitePresenter {

    /**
     * Creates the client used by this presenter for its requests.
     */
    override fun createComponent(): TalsaRenParticipantsClient {
        return TalsaRenParticipantsClient(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Called when the user taps the "Resend" button.
     *
     * Sends the request for this care receiver and notifies the view
     * once a response arrives.
     */
    override fun onResendClicked() {
        // The view hears about a resend only when a model exists and the status request returns a
        // non-null result; otherwise nothing is shown.
        presenterScope.launch {
            // The qualified receiver reads the presenter's gartaNiaId, not a member of the
            // coroutine scope.
            getModel()?.getGartaNiaStatus(this@ResendOrRemoveInvitePresenterImpl.gartaNiaId)?.also {
                getView()?.onInviteResent()
            }
        }
    }
}
