package com.lorvirio.alarmmobile.android.singleton

import com.lorvirio.alarmmobile.android.AlarmMobileSettings
import com.lorvirio.alarmmobile.android.AppInstanceHolder
import com.lorvirio.alarmmobile.android.RequestProcessorFactory
import com.lorvirio.alarmmobile.android.util.AlarmBuildConfig
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper
import com.lorvirio.alarmmobile.core.webservice.client.IRequestProcessor
import com.lorvirio.alarmmobilecore.android.webservice.client.RequestProcessorClient
import app.security.WebRequest

/**
 * Every instance forwards to one processor held by the companion, so all instances share one queue
 * and session.
 */
class RequestProcessor : IRequestProcessor {

    override fun queueRequest(request: WebRequest<*>) {
        processor.queueRequest(request)
    }

    override fun queueRequestAsFirst(request: WebRequest<*>) {
        processor.queueRequestAsFirst(request)
    }

    override fun consumeRequestAndClear(request: WebRequest<*>) {
        processor.consumeRequestAndClear(request)
    }

    override fun clearQueueAndSession() {
        processor.clearQueueAndSession()
    }

    override fun clearQueue() {
        processor.clearQueue()
    }

    override fun getSessionToken(): String? = processor.sessionToken

    override fun setSessionToken(token: String?) {
        processor.sessionToken = token
    }

    override fun pauseQueueForTfa() {
        processor.pauseQueueForTfa()
    }

    override fun restoreQueueFromTfa() {
        processor.restoreQueueFromTfa()
    }

    private companion object : RequestProcessorClient {

        /**
         * Built once, when this class is first initialized, from the server URL at that moment, so
         * later URL changes are not picked up.
         */
        @Deprecated("")
        private val processor: IRequestProcessor = RequestProcessorFactory(
            AppInstanceHolder().appInstance.context,
            AlarmMobileSettings.getServerUrl(),
            this
        ).buildAsyncRequestProcessor()

        fun getProcessor(): IRequestProcessor = processor

        override fun getBuildConfigHelper(): BuildConfigHelper {
            return AlarmBuildConfig()
        }

        /**
         * Requests are never deferred and go straight to the queue.
         */
        override fun shouldDeferRequest(): Boolean {
            return false
        }

        override fun getRequestProcessor(): IRequestProcessor = getProcessor()
    }
}
