/*
 * Presenter for a Wi-Fi connect form. It copies security, SSID and passphrase from a
 * WiFiNetworkProperties object into working fields. On each field change it re-checks whether the
 * connect button should be enabled. On connect or next it writes the values back into that same
 * object and passes it to the view. onCreate sets security to the no-security resource string, and
 * onStart then overwrites it with the network's capabilities, so the fields the form shows depend
 * on whether the incoming SSID was empty.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import app.ambient.data.SystemGroupStore
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.network3.WifiUtils
import app.torvavio.RequestClient
import app.util4.Logger2
import arming3.WifiSecurity
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConnectView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import wifi2.WiFiConnectLabels

class WiFiConnectPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private var wiFiNetworkProperties: WiFiNetworkProperties,
    private val wiFiConnectStrings: WiFiConnectLabels
) : AlarmPresenterImpl<WiFiConnectView, LoginCommandHandler>(application, msaManager, requestProcessor), WiFiConnectPresenter {
    /**
     * Working copies of the form values. isSecurityRequired compares security against the exact
     * no-security resource string, so any other value counts as secured.
     */
    private var security = ""
    private var ssid = ""
    private var passphrase = ""

    override fun onStart() {
        super.onStart()
        Logger2.logDebugPii("onStart: $wiFiNetworkProperties")
        security = wiFiNetworkProperties.capabilities
        // An empty SSID marks the network as manually configured: the view gets the new-network
        // title plus the advanced and security fields. Otherwise the SSID is the title and only
        // the password fields appear.
        wiFiNetworkProperties.isManuallyConfigured = wiFiNetworkProperties.ssid.isEmpty()
        ssid = wiFiNetworkProperties.ssid
        passphrase = wiFiNetworkProperties.password

        view?.apply {
            if (wiFiNetworkProperties.isManuallyConfigured) {
                setTitle(wiFiConnectStrings.newNetworkTitle)
                showAdvancedFields()
                showSecurityFields()
            } else {
                setTitle(wiFiNetworkProperties.ssid)
                showPasswordFields()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Initial value only; onStart replaces it with the network's capabilities.
        security = getHostResources().getString(WifiSecurity.NONE.value)
    }


    override fun onSecuritySelected(security: String) {
        this.security = security

        view?.apply {
            // A secured choice gates the button on passphrase length. An open choice only enables
            // it when an SSID exists and never disables it here.
            if (isSecurityRequired()) {
                showPasswordFields()
                if (isPassphraseLongEnough()) {
                    enableConnectButton()
                } else {
                    disableConnectButton()
                }
            } else {
                // An open network only needs an SSID to be saved
                if (hasSsid()) {
                    enableConnectButton()
                }
                hidePasswordFields()
            }
        }
    }

    override fun onSsidSelected(ssid: String) {
        this.ssid = ssid

        view?.apply {
            if (canSave()) {
                enableConnectButton()
            } else {
                disableConnectButton()
            }
        }
    }

    override fun submitPassphrase(passphrase: String) {
        this.passphrase = passphrase
        // This may be the first time we know we can save the network
        view?.apply {
            if (canSave()) {
                enableConnectButton()
            } else {
                disableConnectButton()
            }
        }
    }

    override fun onConnectClicked() {
        savePropertiesAndClose()
    }

    override fun onForgetClicked() {
        view?.apply {
            // Forget notifies the view and then closes without handing back a network. Cancel
            // below only notifies.
            onFenceUpdated()
            finishWithoutNetwork()
        }
    }

    override fun onNextClicked() {
        savePropertiesAndClose()
    }

    override fun onCancelClicked() {
        view?.apply {
            onFenceUpdated()
        }
    }

    /**
     * Saves the entered values to the network properties and hands the network back to the view
     * when the values are valid.
     */
    private fun savePropertiesAndClose() {
        // Nothing is written unless canSave passes. On failure the view only receives
        // onFenceUpdated and the properties object is untouched.
        if (canSave()) {
            wiFiNetworkProperties.ssid = ssid
            wiFiNetworkProperties.capabilities = security
            wiFiNetworkProperties.isOpen = !isSecurityRequired()
            if (isSecurityRequired()) {
                // For an open network the stored password keeps whatever value it already held.
                wiFiNetworkProperties.password = passphrase
            }
            view?.let {
                it.onFenceUpdated()
                Logger2.logDebugPii("savePropertiesAndCloseView: $wiFiNetworkProperties")
                it.finishWithNetwork(wiFiNetworkProperties)
            }
        } else {
            view?.apply {
                onFenceUpdated()
            }
        }
    }

    override fun createComponent() = NoOpCommandHandler()

    /**
     * The minimum length is 5 for WEP and 8 for every other secured type. A 6-character passphrase
     * passes with WEP but fails otherwise.
     */
    private fun isPassphraseLongEnough() = passphrase.length >= if (WifiUtils.isWep(security)) 5 else 8

    private fun isSecurityRequired() = security != getHostResources().getString(WifiSecurity.NONE.value)

    private fun hasSsid() = ssid.isNotEmpty()

    /**
     * True when an SSID exists and either no security is chosen or the passphrase is long enough.
     * For example, SSID "Home" with a non-WEP type and a 7-character passphrase gives false.
     */
    private fun canSave() = hasSsid() && (!isSecurityRequired() || isPassphraseLongEnough())

    companion object
}
