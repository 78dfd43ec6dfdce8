/*
 * Builds request clients that share one server URL and processor context. Every client gets its
 * own context provider wrapping the Android context. createDefaultClient goes through the shared
 * EventProcessorHolder factory with async requests and logcat logging enabled. createBasicClient
 * builds a plain RequestQueue, while createProxiedClient builds a RequestQueue that also receives
 * a RequestListStore.
 */
package app.resources2

import android.content.Context
import com.lorvirio.alarmmobile.android.webservice.OffSiteRequestProcessorImpl as ContextProvider
import app.torvavio.EventProcessorHolder
import app.torvavio.ProcessorContext
import app.torvavio.RequestClient
import app.torvavio.RequestQueue
import app.session.RequestListStore
import app.util4.LogcatLogger

class ServiceClientFactory (
    private val context: Context,
    private val serverUrl: String,
    private val requestProcessorClient: ProcessorContext,
) {
    fun createDefaultClient(): RequestClient {
        return EventProcessorHolder.FACTORY.create(
            serverUrl,
            requestProcessorClient,
            ContextProvider(context),
            asyncRequestsEnabled = true,
            logger = LogcatLogger(),
        )
    }

    fun createBasicClient(): RequestClient {
        return RequestQueue(
            serverUrl,
            requestProcessorClient,
            ContextProvider(context),
        )
    }

    fun createProxiedClient(): RequestClient {
        return RequestQueue(
            serverUrl,
            requestProcessorClient,
            RequestListStore(context),
            ContextProvider(context),
        )
    }
}
