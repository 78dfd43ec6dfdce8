/*
 * Handles the outcome of an acknowledge-push-notification request: a text response is shown as an
 * outage message, while both a failure and a parsed result end the session.
 */
package app.push

import app.core2.AlarmAppContract
import app.security.ResultCallback
import com.lorvirio.alarmmobile.android.webservice.response.AcknowledgePushNotificationResponse

class PushAcknowledgeCallback(private val application: AlarmAppContract) : ResultCallback<AcknowledgePushNotificationResponse> {
    override fun onText(response: String?) {
        application.showOutageMessage(response)
    }

    override fun onFailure(throwable: Throwable) {
        application.onSessionEnded()
    }

    /**
     * The response body is not read, so success and failure take the same path.
     */
    override fun onResult(response: AcknowledgePushNotificationResponse?) {
        application.onSessionEnded()
    }
}
