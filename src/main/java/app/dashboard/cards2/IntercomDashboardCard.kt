/*
 * Forwards web view action codes addressed to this card's tag to its intercom presenter. It also
 * passes each CreateDefaultNotificationResponse's seamless-login flag, together with the
 * presenter's model, to a lazily built prompt handler. The presenter comes from the factory given
 * to BasePresenterHost.
 */
package app.dashboard.cards2

import android.os.Bundle
import app.core2.AlarmAppContract
import intercom.BaseIntercomRequest as ElnoRelReaderRequest
import telrevo.request.ReaderPollType as GetReadersListRequest
import app.model3.WebViewAction
import app.util2.PresenterProvider
import app.util2.PushNotificationManager
import app.webservice.coroutine.ResponseBase
import app.webservice.request.CreateDefaultNotificationRequest
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import com.lorvirio.alarmmobile.android.webservice.response.CreateDefaultNotificationResponse
import intercom.IntercomPromptHandler
import presenter.BasePresenterHost

class IntercomDashboardCard(
    alarmApplication: AlarmAppContract,
    presenterFactory: PresenterProvider<CardIntercomPresenter>,
    private val tag: String?,
) : BasePresenterHost<CardIntercomPresenter>(
    alarmApplication,
    presenterFactory
) {

    override fun onAppMessage(
        appCode: WebViewAction,
        appMessage: String,
        cardType: String,
        results: Bundle?,
    ) {
        if (cardType != tag) {
            return
        }
        presenter.handleAppCode(appCode)
    }

    override fun <T : ResponseBase> onResponse(response: T?, extraData: Bundle) {
        // Responses are not filtered by tag here, and any other response type is ignored.
        if (response is CreateDefaultNotificationResponse) {
            notifier.onPushResponse(response.didSeamlesslyLogin, presenter.model)
        }
    }

    /**
     * Because of the import aliases, this set holds the canonical names of BaseIntercomRequest and
     * ReaderPollType alongside the dashboard and default-notification requests.
     */
    private val handledClassNames = setOf<String>(
        ElnoRelReaderRequest::class.java.canonicalName,
        GetReadersListRequest::class.java.canonicalName,
        GetDashboardRequest::class.java.canonicalName,
        CreateDefaultNotificationRequest::class.java.canonicalName
    )

    override fun  getHandledRequests(): Set<String> = handledClassNames

    /**
     * The handler is built on first use, which is when the first notification response arrives.
     */
    private val notifier by lazy { createNotifier() }

    private fun createNotifier(): IntercomPromptHandler {
        return IntercomPromptHandler(PushNotificationManager)
    }
}
