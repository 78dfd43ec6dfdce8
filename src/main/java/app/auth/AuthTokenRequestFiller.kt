/*
 * Fills a token request with key/value entries about the customer, the account and the device, and
 * also supplies a DebugConfig made by a ClientFactory. handleTokenRequest first adds the base
 * entries, then adds DeviceFlavor only when a device type is found. It stops there unless the
 * router's hint is non-empty; when it is, the hint and further OS, model, locale, build and
 * manufacturer entries follow.
 */
package app.auth

import app.core2.AppHolder
import app.security.EntryCallback
import nami.pairing.tokens.TokenRequestHandler
import app.util2.AppInfo
import app.util2.FeatureFlags
import app.util4.DebugConfig
import app.util4.DeviceInfo
import app.util4.Provider2
import app.util4.StringUtils

object AuthTokenRequestFiller: TokenRequestHandler, Provider2 {
    private val clientFactory = ClientFactory()
    /**
     * Each call asks the shared ClientFactory for a new instance.
     */
    override fun get(): DebugConfig {
        return clientFactory.create()
    }

    override fun handleTokenRequest(customerId: Int, tokenRequest: EntryCallback, forceServerError: Boolean) {
        val appInstance = AppHolder().getAppInstance()
        // Entries go to tokenRequest in the order written; customerId is sent as its decimal
        // string.
        tokenRequest.onEntry("CustomerId", customerId.toString())
        tokenRequest.onEntry("TwoFactorId", AppInfo.getAccountScopedKey(appInstance))
        tokenRequest.onEntry("UseNewSessionManager", "true")
        tokenRequest.onEntry("ForceServerError", false.toString())
        tokenRequest.onEntry("MobileDeviceUid", AppInfo.getAccountKeyFromSession(appInstance))
        tokenRequest.onEntry("ApplicationBuildNumber", "2155")
        tokenRequest.onEntry("Haiku", AppInfo.getBillingTypes())
        tokenRequest.onEntry("IncludeAlarmModeEventsFilter", FeatureFlags.isAlwaysAvailable().toString())
        val platformType = AppInfo.getDeviceType2(appInstance.context)
        // A null device type adds no DeviceFlavor entry, and the method carries on.
        if (platformType != null) {
            tokenRequest.onEntry("DeviceFlavor", platformType.value)
        }
        val deepLinkToken = appInstance.router.hint
        // Example: a null hint or one of length 0 returns here, so none of the entries below are
        // added.
        if (deepLinkToken == null || deepLinkToken.length == 0) {
            return
        }
        // Device details are only sent along with a seamless login token
        tokenRequest.onEntry("TellaDorToken", deepLinkToken)
        tokenRequest.onEntry("MobileDeviceOsVersion", DeviceInfo.getSdkVersion())
        tokenRequest.onEntry("MobileDeviceModel", DeviceInfo.getModel())
        tokenRequest.onEntry("Culture", StringUtils.localeTag(appInstance.context))
        tokenRequest.onEntry("MobileBuildString", AppInfo.getVersionName())
        tokenRequest.onEntry("MobileManufacturer", DeviceInfo.getManufacturer())
        tokenRequest.onEntry("SuppressTwoFactorCodeIfNecessary", "false")
    }
}
