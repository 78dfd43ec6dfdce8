package app.environment

import com.lorvirio.alarmmobile.android.AlarmMobileSettings as EndpointTable

/**
 * The server environments that a debug setting can name, each with its base URL (the endpoint
 * table of the app's settings, in its order).
 */
object EnvironmentEndpoints {

    const val DEBUG_ENVIRONMENT_STAGING = "Test"
    const val DEBUG_ENVIRONMENT_QA = "Dev"
    const val DEBUG_ENVIRONMENT_CUSTOM = "Custom"

    const val emptyString1 = ""
    const val emptyString2 = ""
    const val emptyString3 = ""
    const val emptyString4 = ""

    @JvmStatic
    fun getEndpoints(): Map<String, String> = EndpointTable.endpointsMap
}
