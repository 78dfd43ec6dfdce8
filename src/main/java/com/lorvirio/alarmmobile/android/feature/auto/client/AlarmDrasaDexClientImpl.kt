/*
 * Submits a tellaDor login request built from a token and fixed options, with a private listener
 * attached, through the inherited request processor. The listener reports the outcome with
 * notifyAndroidAutoOfLogin: false for failures, text messages and a client version that is too
 * old, and true after a successful finish. On success it first caches the dashboard response and
 * starts a websocket session. isUpdateRelevant accepts only the null request class.
 */
package com.lorvirio.alarmmobile.android.feature.auto.client

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum
import com.lorvirio.alarmmobile.android.feature.auto.request.AlarmDrasaDexNullRequest
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.TellaDorRequestListener
import com.lorvirio.alarmmobile.android.webservice.request.RequestFactory
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo
import com.lorvirio.alarmmobile.android.websocket.SocketSessionInitializer
import com.lorvirio.alarmmobile.core.util.BaseStringUtils

class AlarmDrasaDexClientImpl(application: AlarmApplication,
                              requestProcessor: RequestProcessor,
                              listener: AlarmClient.AlarmClientListener)
    : AlarmClientImpl(application, requestProcessor, listener), AlarmDrasaDexClient {

    companion object

    /**
     * This is a nested class, not an inner one, so it holds no reference to the outer client and
     * receives the application explicitly.
     */
    private class AlarmCarTellaDorRequestListener(private val alarmApplication: AlarmApplication)
        : TellaDorRequestListener() {

        override fun onFailure(exception: Throwable) = notifyAndroidAutoOfLogin(false)

        /**
         * Any text message is treated as a failed login.
         */
        override fun onText(message: String?) = notifyAndroidAutoOfLogin(false)

        override fun doCurrentClientVersionTooOld(version: String?) = notifyAndroidAutoOfLogin(false)

        override fun doTellaDorFailure() = notifyAndroidAutoOfLogin(false)

        override fun finishTellaDor(customerLoginInfo: CustomerLoginInfo) {
            // The dashboard response is cached before the success notification, so it is already
            // stored when true is reported.
            alarmApplication.cacheResponse(customerLoginInfo.dashboardResponse)

            // The session uses the default customer id from MultiSystemAccessManager, together
            // with the endpoint, token and token version from the login info.
            SocketSessionInitializer.initAndStart(alarmApplication, MultiSystemAccessManager().loadDefaultCustomerId(),
                    customerLoginInfo.webSocketEndPoint, customerLoginInfo.webSocketToken,
                    customerLoginInfo.webSocketTokenVersion)
            notifyAndroidAutoOfLogin(true)
        }

        /**
         * Log upload callbacks are ignored and send no login notification.
         */
        override fun doUploadLog(statusCode: Int) {}
    }

    override fun isUpdateRelevant(requestClass: String): Boolean = requestClass == AlarmDrasaDexNullRequest::class.java.canonicalName

    override fun doUberTellaDorRequest(tellaDorToken: String) {
        // The culture string comes from the application context, and the device flavor is
        // ANDROID_AUTO; the numeric and boolean options are fixed for every call.
        val request = RequestFactory.createUberTellaDorRequest(
                mAlarmApplication,
                964,
                BaseStringUtils.buildCultureString(mAlarmApplication.context),
                tellaDorToken,
                mAlarmApplication.brandingManager.hashCode,
                true,
                false,
                true,
                true,
                DeviceFlavorEnum.ANDROID_AUTO
        ).apply {
            // The listener is attached inside apply, before submission, so it is already in place
            // when the request is processed.
            listener = AlarmCarTellaDorRequestListener(mAlarmApplication)
        }

        mRequestProcessor.submitRequest(request)
    }
}
