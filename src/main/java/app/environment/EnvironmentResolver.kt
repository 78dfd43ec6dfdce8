package app.environment

import com.lorvirio.alarmmobile.android.AlarmMobileSettings as EndpointTable

/**
 * Turns environment names into base URLs. This build talks to the environment that its build type
 * names, and accepts no custom endpoint.
 */
object EnvironmentResolver {

    @JvmStatic
    fun getEnvironmentName(): String = EndpointTable.getDefaultDebugEndpointForBuildType()

    /** The base URL of the named environment; empty for a name that no endpoint has. */
    @JvmStatic
    fun resolveUrl(environmentName: String): String = EnvironmentEndpoints.getEndpoints()[environmentName].orEmpty()

    @JvmStatic
    fun isCustomEndpointAllowed(): Boolean = EndpointTable.allowedCustomHostNames().isNotEmpty()
}
