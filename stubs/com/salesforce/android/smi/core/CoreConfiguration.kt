// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the settings that a messaging core client is built from.
package com.salesforce.android.smi.core

import app.smi.SmiConfiguration
import java.net.URL

data class CoreConfiguration(
    override val developerName: String,
    val serviceAPI: String,
    override val organizationId: String,
    override val isDebugEnabled: Boolean = false,
    override val headers: Map<String, String> = emptyMap(),
) : SmiConfiguration {
    override val endpointUrl: URL get() = URL(serviceAPI)
}
