/*
 * Forwards every RequestClient call to one client that ServiceClientFactory builds and the
 * companion object holds. All RequestProcessor instances therefore share that client. Creating an
 * instance is cheap, and the shared client is built when the class is first initialized.
 */
package com.lorvirio.alarmmobile.android.singleton

import com.lorvirio.alarmmobile.android.AlarmMobileSettings
import app.core2.AppHolder
import app.resources2.ServiceClientFactory
import app.util4.DebugConfig
import app.torvavio.RequestClient
import app.torvavio.ProcessorContext
import app.security.WebRequest

class RequestProcessor : RequestClient {

    override fun submitRequest(request: WebRequest<*>) {
        processor.submitRequest(request)
    }

    override fun submitPriorityRequest(request: WebRequest<*>) {
        processor.submitPriorityRequest(request)
    }

    override fun submitRequests(vararg requests: WebRequest<*>) {
        processor.submitRequests(*requests)
    }

    override fun logout() {
        processor.logout()
    }

    override fun restartProcessor() {
        processor.restartProcessor()
    }

    override fun getRawSessionToken(): String? = processor.getRawSessionToken()

    override fun getSessionTokenOrDefault(): String = processor.getSessionTokenOrDefault()

    override fun setSessionToken(token: String?) {
        processor.setSessionToken(token)
    }

    override fun pauseDispatcher() {
        processor.pauseDispatcher()
    }

    override fun resumeDispatcher() {
        processor.resumeDispatcher()
    }

    /**
     * Acts as the ProcessorContext handed to the factory and exposes the shared client back
     * through getProcessor.
     */
    private companion object : ProcessorContext {

        /**
         * This is built during class initialization, so AppHolder's app instance and the settings
         * server URL must be available before any RequestProcessor is first used.
         */
        @Deprecated("")
        private val processor: RequestClient = ServiceClientFactory(
            AppHolder().getAppInstance().context,
            AlarmMobileSettings.getServerUrl(),
            this
        ).createDefaultClient()

        override fun getProcessor(): RequestClient = processor

        override fun getBuildConfig(): DebugConfig {
            return AppHolder().getAppInstance().getBuildConfig()
        }

        override fun isAsyncEnabled(): Boolean {
            return false
        }
    }
}
