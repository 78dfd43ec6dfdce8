/*
 * Settings passed to SmiClientFactory.createClient: organization, endpoint, headers, developer
 * name and debug flag.
 */
package app.smi

import java.net.URL

public interface SmiConfiguration {
    public abstract val organizationId: String

    public abstract val isDebugEnabled: Boolean

    public abstract val endpointUrl: URL

    public abstract val headers: Map<String, String>

    public abstract val developerName: String
}
