/*
 * Routes intercom card events to the presenter provided by the MVP base class. Web view results
 * for this card's tag are forwarded to the presenter as app codes. Responses to creating a default
 * notification go to a lazily built notification helper, together with the presenter's client.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.os.Bundle
import app.model3.WebViewAction
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.MvpDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.intercom.client.IntercomClient
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.IntercomNotificationCreationAPI
import intercom.BaseIntercomRequest as BuzzOpenElnoRelReaderRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.request.GetElnoRelReadersListRequest
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.util.PushNotificationManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.CreateDefaultNotificationRequest
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.lorvirio.alarmmobile.android.webservice.response.CreateDefaultNotificationResponse
import app.dialog.DialogListener

class IntercomDashboardCardDelegate(
    alarmApplication: AlarmApplication,
    presenterFactory: MvpPresenterFactory<CardIntercomPresenter>,
    private val tag: String?
): MvpDashboardCardDelegate<CardIntercomPresenter>(alarmApplication, presenterFactory) {

    /**
     * Canonical class names of the requests this card treats as relevant. The first entry uses an
     * import alias, so the stored name is that of intercom.BaseIntercomRequest.
     */
    override val relevantRequests = hashSetOf(
        BuzzOpenElnoRelReaderRequest::class.java.canonicalName,
        GetElnoRelReadersListRequest::class.java.canonicalName,
        GetDashboardRequest::class.java.canonicalName,
        CreateDefaultNotificationRequest::class.java.canonicalName
    )

    /**
     * Built on first access, which happens only when a CreateDefaultNotificationResponse arrives.
     * The push notification manager instance is fetched at that point.
     */
    private val intercomNotificationCreationAPI by lazy {
        IntercomNotificationCreationAPI(PushNotificationManager.getInstance())
    }

    override fun onWebViewResult(
        appCode: WebViewAction,
        appMessage: String,
        cardType: String,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ) {
        // Results meant for other cards are dropped, and a null tag drops all of them.
        if (cardType != tag) {
            return
        }

        // Nothing happens when no presenter is attached.
        presenter?.handleAppCode(appCode)
    }

    /**
     * Only CreateDefaultNotificationResponse is acted on. Any other response, including null,
     * matches no branch and is ignored.
     */
    override fun <T : BaseMwsResponse?> doHandleUpdate(response: T, extraData: Bundle) {
        when (response) {
            is CreateDefaultNotificationResponse -> {
                // The success flag and the client go to the helper. A null presenter or client
                // passes null, while a client that is not an IntercomClient makes the cast throw
                // ClassCastException.
                intercomNotificationCreationAPI.handleCreateDefaultNotificationResponse(response.isSuccess,
                    presenter?.client as IntercomClient?
                )
            }
        }
    }

}
