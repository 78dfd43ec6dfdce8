// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the remote-configuration
// service of one deployment, as the core's service locator builds it. It keeps the deployment that it reads from; the
// configuration itself comes from the core client (see InternalCoreClient.getRemoteConfiguration).
package com.salesforce.android.smi.remote.internal.api.config

import java.net.URL

class RemoteConfig private constructor(
    val endpointUrl: URL,
    val organizationId: String,
    val developerName: String,
    val headers: Map<String, String>,
) {
    companion object {
        fun create(endpointUrl: URL, organizationId: String, developerName: String, headers: Map<String, String>): RemoteConfig =
            RemoteConfig(endpointUrl, organizationId, developerName, headers)
    }
}
