/*
 * Implements the onboarding client by queuing a migration settings request itself and handing geo
 * device registration and update relevance to a separate registration client. By default that
 * registration client is built from the same application, request processor and listener passed to
 * this class, so both queue through the same processor. Migration outcomes go to a private
 * callback that only logs them, so sendMigrationSettingsRequest gives its caller nothing back.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.torvavio.RequestClient
import app.security.ResultCallback

class AmbientOnboardingClientImpl(application: AlarmApplication?,
                                  requestProcessor: RequestClient,
                                  listener: AlarmClient.AlarmClientListener?,
                                  private val registerGeoDeviceClient: AmbientRegisterGeoDeviceClient =
                                          AmbientRegisterGeoDeviceClientImpl(
                                                  application, requestProcessor, listener),
                                  private val requestProvider: AmbientOnboardingRequestProvider =
                                          AmbientOnboardingRequestProvider()) :
        AlarmClientImpl(application, requestProcessor, listener),
        AmbientOnboardingClient {

    /**
     * Relevance is decided entirely by the registration delegate, so a class name counts as
     * relevant here only when the delegate reports it relevant.
     */
    override fun isUpdateRelevant(className: String?) =
            registerGeoDeviceClient.isUpdateRelevant(className)

    override fun sendMigrationSettingsRequest(requestId: Int) {
        // The request is built from requestId alone; the provider supplies every settings value.
        queueBaseRequest(
                requestProvider.provideMigrateAppSettingsRequest(requestId),
                DummyMigrateAppSettingsRequestListener()
        )
    }

    override fun doRegisterGeoDevice(requestId: Int, deviceName: String,
                                     listener: BaseModelRequestListener<RegisterGeoDeviceResponse>?) {
        this.registerGeoDeviceClient.doRegisterGeoDevice(requestId, deviceName, listener)
    }

    /**
     * Ends every migration outcome in a log line: the response is ignored, the exception itself is
     * not logged, and only the outage text is included.
     */
    private class DummyMigrateAppSettingsRequestListener : ResultCallback<MigrateAppSettingsResponse> {
        override fun onResult(response: MigrateAppSettingsResponse?) {
            BaseLogger.v("MigrateAppSettingsRequest complete.")
        }

        override fun onFailure(exception: Throwable) {
            BaseLogger.w("MigrateAppSettingsRequest failed.")
        }

        override fun onText(outageMessage: String) {
            BaseLogger.v("MigrateAppSettingsRequest failed - off-site reported an outage: $outageMessage")
        }
    }
}
