/*
 * Routes app analytics events and visitor identity to an injected AnalyticsTracker, and gates each
 * send on a consent flag. initialize must run first, because it stores the provider that tracking,
 * identification and stopTracking all call. onPermissionsUpdate then switches tracking on, which
 * sends visitor data, or off, which resets the provider. Many track helpers build a
 * Feature/Location map, sometimes merged with caller parameters, and pass it to
 * trackEventWithProperties. That method leaves a breadcrumb before it checks the gate, and the
 * start/end helpers add START_T or END_T to the event name along with a timestamp.
 */
package app.analytics5

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import analytics.AnalyticsTracker
import app.analytics2.AuthStatus
import app.analytics2.FeatureName
import app.analytics2.LocationName
import androidx.annotation.VisibleForTesting as AnalyticsApi
import app.constants.NetworkStateResources
import app.constants.SeedTable
import app.network2.NetworkStateHelper
import app.text2.PackedText
import app.util4.DateUtils2
import app.util4.Logger2
import compat.ContextColors
import logging2.AppLogger
import java.util.Date

object PendoAnalytics {

    /**
     * Written by applyAuthStatus and read only through isPendoAllowed; the tracking gate in this
     * object does not consult it.
     */
    private var pendoAllowed: Boolean = true
    /**
     * Starts false, so events are dropped until onPermissionsUpdate delivers a config that allows
     * tracking.
     */
    private var allowAnalyticsTracking = false
    /**
     * Reading this before initialize throws. Early returns protect the track calls while tracking
     * is disallowed, but stopTracking reads it without any check.
     */
    private lateinit var analyticsProvider: AnalyticsTracker

    /**
     * Snapshot of the user's consent and identity that onPermissionsUpdate applies; the last five
     * fields feed the visitor data map.
     */
    data class PendoConfig(
        val allowAnalyticsTracking: Boolean,
        val visitorId: String,
        val accountId: String,
        val customerId: String,
        val unitAddressState: String,
        val unitAddressCountry: String,
        val loginId: Int
    )

    /**
     * Sends with an empty property map and, unlike trackEventWithProperties, leaves no breadcrumb.
     */
    @JvmStatic
    fun trackEvent(eventName: String) {
        if (shouldSkipTracking()) {
            return
        }

        analyticsProvider.trackEvent(eventName, emptyMap())
    }

    /**
     * Common sink for most helpers. The breadcrumb is written even when the event is then skipped,
     * and null properties are sent as an empty map.
     */
    @JvmStatic
    fun trackEventWithProperties(eventName: String, properties: Map<String, Any>?) {
        logEventDebug(eventName, properties)

        if (shouldSkipTracking()) {
            return
        }

        analyticsProvider.trackEvent(eventName, properties ?: emptyMap())
    }

    @JvmStatic
    fun trackFeatureLocationEvent(
        analyticsFeature: FeatureName,
        analyticsLocation: LocationName,
        eventName: String
    ) {
        trackEventWithProperties(
            eventName,
            buildFeatureParameters(analyticsFeature.featureName, analyticsLocation.locationName)
        )
    }

    /**
     * The additional parameters are merged last, so a caller-supplied Feature or Location key
     * replaces the built one.
     */
    @JvmStatic
    fun trackFeatureLocationEventWithParameters(
        analyticsFeature: FeatureName,
        analyticsLocation: LocationName,
        eventName: String,
        additionalParameters: HashMap<String, String>
    ) {
        val parameters =
            buildFeatureParameters(analyticsFeature.featureName, analyticsLocation.locationName)
        parameters.putAll(additionalParameters)
        trackEventWithProperties(eventName, parameters)
    }

    /**
     * With the default name, featureName "Settings" is sent as event "Open Settings" with Location
     * "Menu".
     */
    @AnalyticsApi
    @JvmStatic
    fun trackMenuEvent(featureName: String, eventName: String = "Open $featureName") {
        trackEventWithProperties(eventName, buildFeatureParameters(featureName, "Menu"))
    }

    @AnalyticsApi
    @JvmStatic
    fun trackLocationEvent(
        featureName: String,
        location: String?,
        eventName: String
    ) {
        // A null location drops the event silently, before any breadcrumb is written.
        if (location == null) return
        trackEventWithProperties(eventName, buildFeatureParameters(featureName, location))
    }

    @AnalyticsApi
    @JvmStatic
    fun trackLocationEventWithParameters(
        featureName: String,
        location: String?,
        eventName: String,
        additionalParameters: HashMap<String, String>
    ) {
        if (location == null) return
        val parameters = buildFeatureParameters(featureName, location)
        parameters.putAll(additionalParameters)
        trackEventWithProperties(eventName, parameters)
    }

    @JvmStatic
    fun trackFeatureMenuEvent(analyticsFeature: FeatureName, eventName: String) {
        trackEventWithProperties(
            eventName,
            buildFeatureParameters(analyticsFeature.featureName, "Menu")
        )
    }

    /**
     * Uses the fixed event name "Pull to Refresh", so trackPullToRefreshEnd closes it with the
     * matching "Pull to Refresh END_T".
     */
    @JvmStatic
    fun trackScreenFeatureStart(featureName: String, context: Context) {
        trackStartEvent("Pull to Refresh", featureName, "Feature Screen", context)
    }

    @JvmStatic
    fun trackPullToRefreshEnd() {
        trackEnd("Pull to Refresh")
    }

    /**
     * For eventName "Load", sends "Load START_T" with Feature, Location, the current network label
     * and a millisecond ISO start time.
     */
    @JvmStatic
    fun trackStartEvent(eventName: String, featureName: String, location: String, context: Context) {
        val parameters = HashMap<String, String>()
        parameters["Feature"] = featureName
        parameters["Location"] = location
        parameters["NetworkType"] = networkType(context)
        parameters["StartTime"] = DateUtils2.ISO_DATE_FORMAT_MILLIS.format(Date())
        trackEventWithProperties("$eventName START_T", parameters)
    }

    @JvmStatic
    fun trackEnd(eventName: String) {
        trackEndWithParameters(eventName, null)
    }

    @JvmStatic
    fun trackEndWithParameters(eventName: String, additionalParameters: HashMap<String, String>?) {
        trackEndEvent(eventName, additionalParameters)
    }

    @JvmStatic
    fun trackEndEvent(eventName: String, additionalParameters: HashMap<String, String>?) {
        // EndTime is put in first, so a key in additionalParameters with the same name replaces
        // it.
        val parameters = HashMap<String, String>()
        parameters["EndTime"] = DateUtils2.ISO_DATE_FORMAT_MILLIS.format(Date())
        if (additionalParameters != null) {
            parameters.putAll(additionalParameters)
        }
        trackEventWithProperties("$eventName END_T", parameters)
    }

    /**
     * True when initialization is disabled or the user has not allowed tracking.
     */
    private fun shouldSkipTracking(): Boolean {
        return shouldNotInitPendo2() || !allowAnalyticsTracking
    }


    /**
     * The flag is stored before sendVisitorData runs, because sendVisitorData checks the same gate
     * again. Turning tracking off resets the provider, which requires initialize to have run.
     */
    fun onPermissionsUpdate(pendoConfig: PendoConfig) {
        allowAnalyticsTracking = pendoConfig.allowAnalyticsTracking
        Logger2.logInfo("onPermissionsUpdate is triggered and allowAnalyticsTracking is $allowAnalyticsTracking")
        if (allowAnalyticsTracking) {
            sendVisitorData(
                pendoConfig.visitorId,
                pendoConfig.accountId,
                buildVisitorData(
                    pendoConfig.loginId,
                    pendoConfig.customerId,
                    pendoConfig.unitAddressState,
                    pendoConfig.unitAddressCountry
                )
            )
        } else {
            stopTracking()
        }
    }

    @JvmStatic
    fun isPendoAllowed(): Boolean {
        return pendoAllowed
    }

    @JvmStatic
    fun initialize(application: Application, provider: AnalyticsTracker) {
        // The provider is stored before the skip check, so stopTracking and later calls still have
        // a target even when initialization is skipped.
        analyticsProvider = provider
        if (shouldNotInitPendo2()) {
            Logger2.logInfo("Skipping to initiate analytics as shouldNotInitPendo() is TRUE")
            return
        }
        Logger2.logInfo("Initiating analytics provider.")
        // The second argument is produced by PackedText.unpack from SeedTable.values.
        analyticsProvider.initialize(
            application,
            PackedText.unpack(SeedTable.values)
        )
    }

    /**
     * Null maps go out as empty ones. onPermissionsUpdate passes no account data, so that map is
     * always empty on that path.
     */
    private fun sendVisitorData(
        visitorId: String,
        accountId: String,
        visitorData: HashMap<String, Any>? = null,
        accountData: HashMap<String, Any>? = null
    ) {
        if (shouldSkipTracking()) {
            return
        }

        analyticsProvider.identifyVisitor(visitorId, accountId, visitorData ?: emptyMap(), accountData ?: emptyMap())
    }


    fun stopTracking() {
        analyticsProvider.reset()
    }

    @JvmStatic
    fun networkType(context: Context): String {
        // No active network capabilities yields the not-connected label.
        val connectivityManager = NetworkStateHelper.getActiveNetworkCapabilities(context.applicationContext)
            ?: return context.getString(NetworkStateResources.not_connected)
        // Checks run in the order Wi-Fi, cellular, Ethernet, so a network reporting both Wi-Fi and
        // cellular is labelled Wi-Fi. The cellular label gets "_" plus the generation label, for
        // example the cellular label, then "_", then the LTE label.
        return when {
            connectivityManager.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> context.getString(
                NetworkStateResources.wifi
            )
            connectivityManager.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> context.getString(
                NetworkStateResources.cellular
            ) + "_" + cellularNetworkType(context)
            connectivityManager.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> context.getString(
                NetworkStateResources.ethernet
            )
            else -> context.getString(NetworkStateResources.unknown_network)
        }
    }

    /**
     * Maps the telephony data network type to a 2G/3G/LTE/5G label.
     */
    @SuppressLint("MissingPermission")
    private fun cellularNetworkType(context: Context): String {
        // The permission is checked by hand here, which is why the lint warning is suppressed.
        // Without READ_PHONE_STATE the result is the no-permission label rather than a generation.
        return if (ContextColors.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Logger2.logInfo("getCellularNetworkType: READ_PHONE_STATE permission is not granted.")
            context.getString(NetworkStateResources.no_permission)
        } else {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                // Network types not listed, including CDMA-family and unknown types, fall through
                // to the unknown-network label.
                when (dataNetworkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS -> context.getString(NetworkStateResources.cellular_2g)
                    TelephonyManager.NETWORK_TYPE_EDGE -> context.getString(NetworkStateResources.cellular_2g)
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP -> context.getString(NetworkStateResources.cellular_3g)
                    TelephonyManager.NETWORK_TYPE_LTE -> context.getString(NetworkStateResources.cellular_lte)
                    TelephonyManager.NETWORK_TYPE_NR -> context.getString(NetworkStateResources.cellular_5g)
                    else -> context.getString(NetworkStateResources.unknown_network)
                }
            }
        }
    }

    /**
     * Returns a fresh mutable map, so callers can putAll into it without affecting other calls.
     */
    private fun buildFeatureParameters(featureName: String, location: String): HashMap<String, String> {
        return hashMapOf(
            "Feature" to featureName,
            "Location" to location
        )
    }

    /**
     * LOGIN_ID stays an Int in the map; the other three values are strings.
     */
    private fun buildVisitorData(loginId: Int, customerId: String, unitAddressState: String, unitAddressCountry: String): HashMap<String, Any>  {
        val visitorData = HashMap<String, Any>()
        visitorData["LOGIN_ID"] = loginId
        visitorData["customerId"] = customerId
        visitorData["state"] = unitAddressState
        visitorData["country"] = unitAddressCountry
        return visitorData
    }

    private fun logEventDebug(eventName: String, parameters: Map<String, Any>?) {
        // Produces text like "Event: Open Settings | params=Feature,Settings;Location,Menu".
        val breadcrumbText = String.format(
            "Event: %s | params=%s",
            eventName,
            formatParameters(parameters)
        )
        AppLogger.leaveBreadCrumb(breadcrumbText)
    }

    /**
     * Joins the entries as key,value pairs separated by ";" with no trailing separator; a null or
     * empty map gives "". Pair order follows the map's iteration order.
     */
    private fun formatParameters(keyValueMap: Map<*, *>?): String {
        val stringBuilder = StringBuilder()
        keyValueMap?.let {
            var i = 0
            it.forEach { (key: Any?, value: Any?) ->
                stringBuilder.append(key.toString())
                stringBuilder.append(",")
                stringBuilder.append(value.toString())
                // The counter finds the last entry: with two entries, ";" is added only after the
                // entry where i is 0.
                if (i != keyValueMap.size - 1) {
                    stringBuilder.append(";")
                }
                i++
            }
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun applyAuthStatus(authStatus: AuthStatus) {
        // pendoAllowed becomes false only for the disabling statuses; every other status sets it true.
        when (authStatus) {
            AuthStatus.IS_DISABLED_BY_LOCATION -> false
            AuthStatus.DISABLED_DUE_TO_NULL_OR_ERROR -> false
            AuthStatus.IS_DISABLED_BY_HIPAA, AuthStatus.DISABLED_BY_USER_DURING_ONBOARDING, AuthStatus.DISABLED_BY_USER_FROM_APP_SETTINGS -> false
            else -> true
        }.also { pendoAllowed = it }
    }

    /**
     * Read by both initialize and shouldSkipTracking; returning true would skip provider setup and
     * drop every event and visitor update.
     */
    private fun shouldNotInitPendo2(): Boolean {
        return false
    }

}
