// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the factory of core
// clients (the tree names it by this scrambled name). One client is kept per deployment (endpoint, organization and
// developer name), so every caller that builds a client for the same deployment shares its conversations.
package com.salesforce.android.smi.core.internal

import android.content.Context
import app.smi.SmiClientFactory
import app.smi.SmiConfiguration
import app.smi.SmiCoreClient
import java.util.concurrent.ConcurrentHashMap

object b_2 : SmiClientFactory {
    private val clients = ConcurrentHashMap<String, InternalCoreClient>()
    @Volatile private var appContext: Context? = null

    override fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
    }

    override fun createClient(context: Context, configuration: SmiConfiguration): SmiCoreClient {
        if (appContext == null) initialize(context)
        val key = "${configuration.endpointUrl}|${configuration.organizationId}|${configuration.developerName}"
        return clients.getOrPut(key) { InternalCoreClient(appContext ?: context, configuration) }
    }

    /** Destroys every client built so far, with their conversations. */
    override fun close(context: Context) {
        clients.values.toList().forEach { it.destroy() }
        clients.clear()
    }

    internal fun forget(client: InternalCoreClient) {
        clients.entries.removeAll { it.value === client }
    }
}
