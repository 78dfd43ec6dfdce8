/*
 * Each override forwards its call unchanged to one shared client that the companion object builds
 * once. The factory that builds it receives a DependencyProvider, whose methods return that same
 * shared client, the AppFlagsProvider config and the isDebug flag.
 */
package app.session3

import app.core2.AppHolder
import app.torvavio.ProcessorContext
import app.torvavio.RequestClient
import app.resources2.AlarmMobileSettings
import app.resources2.ServiceClientFactory
import app.security.WebRequest
import app.util2.AppFlagsProvider
import app.util4.DebugConfig

class SessionClient : RequestClient {

    companion object {
        /**
         * Always false here, and DependencyProvider reports it as isAsyncEnabled.
         */
        val isDebug = false

        /**
         * Created once when the companion initializes, from the app context and the submit URL.
         */
        val instance: RequestClient =
            ServiceClientFactory(AppHolder().getAppInstance().context, AlarmMobileSettings.getSubmitUrl(), DependencyProvider()).createDefaultClient()

        /**
         * Supplied to the factory through DependencyProvider.getBuildConfig.
         */
        val eventBus: DebugConfig = AppFlagsProvider()
    }

    /**
     * Gives the factory the companion's shared values instead of holding values of its own.
     */
    private class DependencyProvider : ProcessorContext {
        override fun getProcessor(): RequestClient = instance

        override fun getBuildConfig(): DebugConfig = eventBus

        override fun isAsyncEnabled(): Boolean = isDebug
    }

    override fun setSessionToken(token: String?) {
        instance.setSessionToken(token)
    }

    override fun logout() {
        instance.logout()
    }

    override fun submitRequests(vararg requests: WebRequest<*>) {
        instance.submitRequests(*requests)
    }

    override fun resumeDispatcher() {
        instance.resumeDispatcher()
    }

    override fun getRawSessionToken(): String? {
        return instance.getRawSessionToken()
    }

    override fun submitRequest(request: WebRequest<*>)  {
        instance.submitRequest(request)
    }

    override fun submitPriorityRequest(value: WebRequest<*>) {
        instance.submitPriorityRequest(value)
    }

    override fun restartProcessor() {
        instance.restartProcessor()
    }

    override fun getSessionTokenOrDefault(): String {
        return instance.getSessionTokenOrDefault()
    }

    override fun pauseDispatcher() {
        instance.pauseDispatcher()
    }

}
