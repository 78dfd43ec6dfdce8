/*
 * Central source of environment-dependent URLs and environment checks. Most URLs join the base
 * URL, which is the endpoint registered under "Production", with unpacked path segments from
 * ServerPaths. Each environment check compares that base URL against an entry of the same endpoint
 * map, so the result depends only on that map's contents. getAllowedHosts combines these checks
 * with debug toggles to build the accepted host set.
 */
package app.resources2

import app.dashboard.toggles.DebugToggles
import app.environment.EnvironmentEndpoints
import app.environment.EnvironmentResolver
import app.environment.EnvironmentSetting
import app.text2.PackedText
import app.util4.DeviceInfo
import app.util4.StringUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object AlarmMobileSettings {

    // Hosts accepted for debug environments; empty outside of them
    @JvmStatic
    fun getAllowedHosts(): Set<String> {
        // isSimulated always returns false, so only the "Phoenix" match or the override toggle
        // opens this branch.
        if (isSimulated() || isEnvironment("Phoenix") || DebugToggles.getCardHeightStore().isOverrideEnabled) {
            val endResult = HashSet<String>()
            // Blocks to read the stored debug setting, resolves it to a URL and strips the scheme.
            // An empty result adds nothing.
            val resolvedHost = StringUtils.stripHttpSchemeFromUrl(EnvironmentResolver.resolveUrl(debugSetting()))
            if (!StringUtils.isNullOrEmpty(resolvedHost)) {
                endResult.add(resolvedHost)
            }
            // Overridden micro API hosts are added on staging, or on a local host while the
            // override toggle is on.
            if (isStagingEnvironment() || (isLocalDebugHost() && DebugToggles.getCardHeightStore().isOverrideEnabled)) {
                DebugToggles.getCardHeightStore().getOverriddenMicroApis().forEach {
                    endResult.add(StringUtils.stripHttpSchemeFromUrl(it))
                }
            }
            return endResult
        }
        return emptySet()
    }

    @JvmStatic
    fun isSimulated(): Boolean {
        return false
    }

    @JvmStatic
    fun isStagingEnvironment(): Boolean {
        return isEnvironment(EnvironmentEndpoints.DEBUG_ENVIRONMENT_STAGING)
    }

    @JvmStatic
    fun isLocalDebugHost(): Boolean {
        // Matches the custom environment, or any base URL using the plain http scheme, loopback
        // included.
        return isEnvironment(EnvironmentEndpoints.DEBUG_ENVIRONMENT_CUSTOM) || getBaseUrl() == "http://127.0.0.1:8080" || getBaseUrl().startsWith("http:")
    }

    private fun isEnvironment(debugEnvironment: String): Boolean {
        // A name missing from the map yields null, which never equals the non-null base URL, so
        // the check is false.
        return getBaseUrl() == DEBUG_ENVIRONMENTS[debugEnvironment]
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        return EnvironmentResolver.isCustomEndpointAllowed()
    }

    @JvmStatic
    fun isQaEnvironment(): Boolean {
        return isEnvironment(EnvironmentEndpoints.DEBUG_ENVIRONMENT_QA)
    }

    @JvmStatic
    fun getServletUrl(): String {
        return getBaseUrl() + PackedText.unpack(ServerPaths.SERVLET_PATH) +
                PackedText.unpack(ServerPaths.ABOUT_SERVLET_SUBPATH)
    }

    fun getServerUrl(): String {
        return STORE_URL
    }

    private fun getBaseUrl(): String {
        // Falls back to an empty string when no "Production" endpoint exists, so the built URLs
        // then begin with the unpacked path alone.
        return EnvironmentEndpoints.getEndpoints()["Production"] ?: ""
    }

    @JvmStatic
    fun getClassPathUrl(): String {
        var classpathUrl = ""
        if (classpathUrl.isEmpty()) {
            classpathUrl = getBaseUrl() + PackedText.unpack(ServerPaths.CLS_PATH)
        }

        return classpathUrl
    }

    private fun debugSetting(): String {
        // runBlocking waits on the calling thread for the first value emitted by the setting flow.
        return runBlocking { EnvironmentSetting.getValue().first() }
    }

    fun getDalleLioFrameUrl(): String {
        return getBaseUrl() + PackedText.unpack(ServerPaths.SERVLET_PATH) +
                PackedText.unpack(ServerPaths.IMAGE_SENSOR_FRAME_SERVLET_SUBPATH)
    }

    @JvmStatic
    fun getForgotLoginUrl(): String {
        // This literal is never empty, so the fixed forgot-login URL in the else branch is what
        // gets returned.
        return if (StringUtils.isNullOrEmpty("https://www.provider.example/MobileWebViews/ForgotLogin.aspx?AppType=")) {
            String.format(
                getBaseUrl() + PackedText.unpack(ServerPaths.LOGIN_HELP_PATH), 4
            ) + "&abn=2155"
        } else {
            "https://www.provider.example/MobileWebViews/ForgotLogin.aspx?AppType=4" + "&abn=" + "2155"
        }
    }

    @JvmStatic
    fun getSubmitUrl(): String {
        return getBaseUrl() + PackedText.unpack(ServerPaths.SERVLET_PATH) +
                PackedText.unpack(ServerPaths.SUBMIT_SERVLET_SUBPATH)
    }

    /**
     * Chosen once at object initialisation: the Amazon store link on a Kindle Fire, otherwise the
     * Google Play link.
     */
    private val STORE_URL: String =
            if (DeviceInfo.isKindleFire())
                "https://www.amazon.com/gp/mas/dl/android?p=com.lorvirio.alarmmobile.android"
            else
                "https://play.google.com/store/apps/details?id=com.lorvirio.alarmmobile.android"

    /**
     * Holds the map that getBaseUrl also reads. It is captured once at initialisation, whereas
     * getBaseUrl fetches it on every call.
     */
    private val DEBUG_ENVIRONMENTS: Map<String, String> = EnvironmentEndpoints.getEndpoints()
}
