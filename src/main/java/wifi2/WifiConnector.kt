package wifi2

import android.Manifest
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.CountDownTimer
import app.network3.WifiHelper
import app.network3.WifiUtils
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import compat.ContextPermissions
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

@TargetApi(Build.VERSION_CODES.O_MR1)
class WifiConnector

/**
 * WifiConnector constructor.
 *
 * @param context  The [Context] to use.
 */
(context: Context) : WifiHelper(context) {

    private var registered: Boolean = false
    private var listener: WifiListener? = null

    /**
     * Listener for WiFi based events.
     */
    interface WifiListener {
        /** WiFi supplicant authentication error.  */
        fun onAuthenticationFailed()

        /**
         * Scan results.
         *
         * @param wifiNetworks List of available [WiFiNetworkProperties]
         */
        fun onScanResults(wifiNetworks: List<WiFiNetworkProperties>)

        /** Failed to connect to desired network within configured timeout.  */
        fun onConnectionTimeout()

        /** Unable to scan when WiiFi disabled.  */
        fun onWifiDisabled()

        /**
         * WiFi connected once supplicant authentication has completed.
         *
         * @param connected `true` if connected
         * @param ssid Network SSID
         * @param currentLinkSpeed Link speed label
         */
        fun onConnectionChanged(connected: Boolean, ssid: String, currentLinkSpeed: String)
    }

    /**
     * Matches SSID against known network configurations.
     *
     * @param configuration  Existing network configuration.
     * @param comparatorSSID  SSID to compare.
     *
     * @return `true` if [WifiConfiguration] exists for comparator SSID.
     */
    private fun matchesSsid(configuration: WifiConfiguration, comparatorSSID: String): Boolean {
        // Configured SSIDs are stored wrapped in double quotes, so "Home" must match the stored
        // value "\"Home\"". An exact comparison; case is not ignored.
        return configuration.SSID == "\"" + comparatorSSID + "\""
    }

    /**
     * Inspects the capabilities of a network to determine if it is an open (e.g. no password
     * required) network.
     *
     * @param network [ScanResult]
     *
     * @return `true` if open WiFi connection, otherwise `false`
     */
    private fun isOpenNetwork(network: ScanResult): Boolean =
            with(network.capabilities) {
                // Capabilities look like "[WPA2-PSK-CCMP][ESS]"; only a string with none of these
                // markers, such as "[ESS]", counts as open.
                !this.contains("WEP") &&
                        !this.contains("WPA2") &&
                        !this.contains("WPA_EAP") &&
                        !this.contains("WPA") &&
                        !this.contains("IEEE8021X")

            }

    /**
     * Initialization connection timer.
     */
    private val connectionTimer =
        object : CountDownTimer(INITIAL_CONNECTION_TIMEOUT, TimeUnit.SECONDS.toMillis(1L)) {
            // The one-second ticks are unused; only the 15-second deadline matters.
            override fun onTick(p0: Long) {
                // Do nothing
            }

            override fun onFinish() {
                // Guards against reporting a timeout after unregister() has cleared the receiver.
                if (registered) {
                    Logger2.logError(
                            "Connecting to WiFi Network took longer than 15 seconds. Show connection timeout."
                    )
                    listener?.onConnectionTimeout()
                }
            }
        }

    /**
     * Adds [alarmPanelAccessPoint] to Android OS WifiManager configured networks.
     *
     * @param alarmPanelAccessPoint To be added to device.
     */
    private fun addConfiguredNetwork(alarmPanelAccessPoint: WiFiNetworkProperties) {
        Logger2.logDebugPii("Add $alarmPanelAccessPoint to configured networks")
        // Quoting must match the form matchesSsid expects, or the network is never found again.
        with(WifiConfiguration()) {
            SSID = "\"${alarmPanelAccessPoint.ssid}\""
            // A network that does not broadcast its SSID must be marked hidden so the OS probes
            // for it.
            hiddenSSID = !alarmPanelAccessPoint.isSsidBroadcastEnabled

            if (alarmPanelAccessPoint.password.isNotEmpty()) {
                val password = "\"${alarmPanelAccessPoint.password}\""

                // WEP keys go in slot 0 with both auth algorithms allowed. Any other secured
                // network is treated as WPA-PSK.
                if (WifiUtils.isWep(alarmPanelAccessPoint.capabilities)) {
                    wepKeys[0] = password
                    wepTxKeyIndex = 0
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                    allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                } else {
                    preSharedKey = password
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                }
            } else {
                // An empty password means an open network with no key management.
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }

            wifiManager.addNetwork(this)
        }
    }

    /**
     * Attempts to connect to [WiFiNetworkProperties.ssid] using Android
     * OS WifiManager configured networks.
     *
     * @param network to which we should connect.
     * @param disableOthers true to disable other networks.
     */
    private fun connectToNetwork(network: WiFiNetworkProperties, disableOthers: Boolean) {
        // Without fine location permission this silently does nothing, and connect() still starts
        // the timeout timer.
        if (ContextPermissions.checkSelfPermission(
                        appContext, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            Logger2.logDebugPii("Connecting to $network")

            // Connect to the given network.
            with(wifiManager.configuredNetworks) {
                // Nothing configured means there is nothing to switch to.
                if (this == null || this.isEmpty()) {
                    return
                }

                var existingNetwork: WifiConfiguration? = null

                // The target is only looked up on this path. With disableOthers false, networks
                // are enabled but no explicit switch is made.
                if (disableOthers) {
                    // Disable all networks except for desired network
                    forEach {
                        if (it.SSID.isNotEmpty() &&
                                matchesSsid(it, network.ssid)) {
                            existingNetwork = it
                        }

                        // Every network is disabled, including the target; the target is
                        // re-enabled below.
                        wifiManager.disableNetwork(it.networkId)
                    }
                } else {
                    // Enable all networks
                    forEach {
                        wifiManager.enableNetwork(it.networkId, false)
                    }
                }

                // enableNetwork with attemptConnect true re-enables the target and asks the OS to
                // connect to it.
                existingNetwork?.let {
                    // Disconnect from current network and move to configured network
                    wifiManager.disconnect()
                    wifiManager.enableNetwork(it.networkId, true)
                }
            }
        }
    }

    /**
     * Stashes off reference to [WifiListener]s interested in Wi-Fi events.
     *
     * @param listener Interested [WifiListener]
     */
    fun register(listener: WifiListener) {
        Logger2.logVerbose("register")

        // Listener is set before the receiver is registered so the first broadcast has somewhere
        // to go.
        this.listener = listener

        with(IntentFilter()) {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)

            appContext.registerReceiver(wifiReceiver, this)
        }

        // This flag is what lets unregister() skip unregisterReceiver, which throws for a receiver
        // that was never registered.
        registered = true
    }

    /**
     * Clears the [WifiListener] and unregisters the Wi-Fi receiver.
     */
    fun unregister() {
        Logger2.logVerbose("unregister")

        // Cleared even when not registered, so callbacks stop either way.
        listener = null

        if (registered) {
            appContext.unregisterReceiver(wifiReceiver)
            registered = false
        }
    }

    /**
     * @see WifiManager.getConfiguredNetworks
     */
    fun isSsidConfigured(ssid: String): Boolean {

        if (ContextPermissions.checkSelfPermission(
                        appContext, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            with(wifiManager) {
                val wifiConfigurations = configuredNetworks

                return wifiConfigurations.any { matchesSsid(it, ssid) }

            }
        }

        return false
    }

    /**
     * @see WifiManager.isWifiEnabled
     */
    fun isWifiEnabled(): Boolean {
        with(wifiManager) {
            return isWifiEnabled
        }
    }

    /**
     * Adds `alarmPanelAccessPoint` to Android OS WifiManager configured network track and
     * attempts to connect to it.
     *
     * @param alarmPanelAccessPoint network to which we should connect.
     * @param addNetwork true to add network to system list of WiFi networks.
     */
    fun connect(
            alarmPanelAccessPoint: WiFiNetworkProperties,
            addNetwork: Boolean
    ) {
        // Only proceed if `WifiConnector` has been registered.
        if (registered) {
            // addNetwork also serves as disableOthers: a newly added network gets exclusive
            // selection.
            if (addNetwork) {
                addConfiguredNetwork(alarmPanelAccessPoint)
            }

            // The timeout starts even if connectToNetwork returned early. Only an authenticated
            // network-state change or an authentication error cancels it.
            connectToNetwork(alarmPanelAccessPoint, addNetwork)

            // If no connection after some time has elapsed, show a timeout dialog
            connectionTimer.start()
        }
    }

    /**
     * Sets Wi-Fi chip to enabled.
     */
    fun enableWifi() {
        wifiManager.isWifiEnabled = true
    }

    /**
     * Performs Wi-Fi scan.
     */
    fun scan() {
        // With Wi-Fi off, a scan would yield no results broadcast, so the listener is told
        // directly.
        if (!wifiManager.isWifiEnabled) {
            listener?.onWifiDisabled()
        } else {
            wifiManager.startScan()
        }
    }

    /**
     * Removes [network] from device Wi-Fi networks list.
     */
    fun forgetNetwork(network: String) {
        if (ContextPermissions.checkSelfPermission(
                        appContext, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            with(wifiManager) {
                // A configuration is saved after each removal, so every matching entry is removed
                // and persisted.
                configuredNetworks
                        .filter { it.SSID != null && matchesSsid(it, network) }
                        .forEach {
                            Logger2.logInfoPii("Remove $network from configured networks")
                            wifiManager.removeNetwork(it.networkId)
                            wifiManager.saveConfiguration()
                        }
            }
        }
    }

    /**
     * Exposes device 'wlan0' MAC address.
     *
     * @return MAC address, may be empty
     * @throws NoSuchElementException if there is no 'wlan0' interface
     */
    fun getMacAddress(): String =
            with(Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // first throws NoSuchElementException when no interface is named "wlan0".
                first { wifiInterface ->
                    wifiInterface.name == "wlan0"
                }.let {
                    with(StringBuilder()) {
                        // A null hardware address leaves the builder empty, giving "". Bytes 0x02,
                        // 0xAB produce "02:AB:".
                        it.hardwareAddress?.forEach { byte ->
                            append(String.format(Locale.US, "%02X:", byte))
                        }

                        // Drops the trailing colon: "02:AB:" becomes "02:AB".
                        if (isNotEmpty()) {
                            deleteCharAt(length - 1)
                        }

                        return@with toString()
                    }
                }
            }

    /**
     * @see WifiInfo.getLinkSpeed
     */
    private fun getLinkSpeedLabel(): String =
            with(wifiManager.connectionInfo) {
                "${linkSpeed} Mbps"
            }

    /**
     * Performs authentication check for Wi-Fi supplicant.
     *
     * @return `true` if authentication completed, otherwise `false`.
     */
    fun isAuthenticated(): Boolean =
            with(wifiManager.connectionInfo) {
                // COMPLETED means the supplicant finished authenticating. Earlier states do not
                // count as connected.
                supplicantState == SupplicantState.COMPLETED
            }

    /**
     * `BroadcastReceiver` for Wi-Fi events. Currently, interested in
     * [WifiManager.NETWORK_STATE_CHANGED_ACTION],
     * [WifiManager.SCAN_RESULTS_AVAILABLE_ACTION], and
     * [WifiManager.SUPPLICANT_STATE_CHANGED_ACTION].
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    Logger2.logVerbose(
                            "onReceive(): WifiManager.SCAN_RESULTS_AVAILABLE_ACTION"
                    )

                    listener?.run {
                        onScanResults(toNetworkProperties(wifiManager.scanResults))
                    }
                }

                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    Logger2.logVerbose(
                            "onReceive(): WifiManager.NETWORK_STATE_CHANGED_ACTION, isAuthenticationComplete()=${isAuthenticated()}"
                    )

                    // Network-state changes before authentication completes are ignored, so the
                    // timer keeps running.
                    if (isAuthenticated()) {
                        Logger2.logDebugPii("connectedSsid= ${getSsid()}}")

                        connectionTimer.cancel()

                        listener?.run {
                            onConnectionChanged(true, getSsid(), getLinkSpeedLabel())
                        }
                    }
                }

                WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                    Logger2.logVerbose(
                            "onReceive(): WifiManager.SUPPLICANT_STATE_CHANGED_ACTION"
                    )

                    // Skips the sticky broadcast replayed on registration, so an earlier
                    // authentication error is not reported as a new failure.
                    if (!isInitialStickyBroadcast) {
                        // -1 is the default when the intent carries no error extra, so it never
                        // matches ERROR_AUTHENTICATING.
                        if (intent.getIntExtra(
                                        WifiManager.EXTRA_SUPPLICANT_ERROR,
                                        -1
                                ) == WifiManager.ERROR_AUTHENTICATING
                        ) {
                            Logger2.logError("WifiManager.ERROR_AUTHENTICATING")
                            connectionTimer.cancel()
                            listener?.onAuthenticationFailed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Transforms scan results returned by WifiManager.getScanResults() into list of Alarm
     * service understood network properties.
     *
     * @param resultList List of [ScanResult]s returned by call to WifiManager.getScanResults().
     *
     * @return list of discovered network properties.
     */
    private fun toNetworkProperties(resultList: List<ScanResult>): List<WiFiNetworkProperties> {

        val networkPropertiesList = mutableListOf<WiFiNetworkProperties>()

        run {
            Logger2.logVerbose("Discovered Wifi networks:")
            resultList.forEach { result: ScanResult ->
                Logger2.logDebugPii(result.toString())

                // Maps the raw level in dBm onto five buckets, 0 to 4.
                val signalStrength = WifiManager.calculateSignalLevel(result.level, 5)
                // Connected only if the SSID matches and authentication has completed.
                val isConnected = getSsid() == result.SSID && isAuthenticated()
                val ssid = result.SSID

                // Link speed, MAC, gateway and DNS describe the device's current connection, so
                // every entry gets the same values.
                networkPropertiesList.add(WiFiNetworkProperties(
                        ssid,
                        isOpen = isOpenNetwork(result),
                        signalLevel = signalStrength,
                        isDeviceConnected = isConnected,
                        isSsidBroadcastEnabled = result.SSID.isNotBlank(),
                        linkSpeed = getLinkSpeedLabel(),
                        capabilities = result.capabilities,
                        macAddress = getMacAddress(),
                        gateway = WifiUtils.intToInetAddress(
                                wifiManager.dhcpInfo.gateway
                        ).hostAddress ?: "",
                        dns = WifiUtils.intToInetAddress(
                                wifiManager.dhcpInfo.dns1
                        ).hostAddress ?: "",
                        bssid = result.BSSID ?: "",
                        gatewayNetmask = WifiUtils.intToInetAddress(
                                wifiManager.dhcpInfo.netmask
                        ).hostAddress ?: ""
                ))
            }
        }

        return networkPropertiesList
    }

    companion object {
        /** How long to wait to authorize to desired network.  */
        private val INITIAL_CONNECTION_TIMEOUT = TimeUnit.SECONDS.toMillis(15L)
    }
}
