package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiConnectPresenter
import app.capability.MvpView

/**
 * Calls may arrive after the fragment's layout is gone. The fragment then ignores them.
 */
interface WiFiConnectView: MvpView<WiFiConnectPresenter> {
    fun enableConnectButton()                       // Enables the connect button
    fun disableConnectButton()                      // Disables the connect button
    /**
     * The network goes back to the caller in the result bundle along with the result code.
     */
    fun finishWithNetwork(wiFiNetworkProperties: WiFiNetworkProperties)   // Ends the WiFi Connect flow with network results
    fun finishWithoutNetwork()                      // Ends the WiFi Connect flow without a network
    fun hidePasswordFields()                        // Hides password label and input text field
    fun setTitle(title: String)                     // Sets the fragment's title
    fun showSecurityFields()                        // Shows SSID security label and options
    fun onFenceUpdated()                        // Hides the soft keyboard
    fun showPasswordFields()                        // Shows Password label and input text field
    fun showAdvancedFields()                        // Shows SSID label and input text field
}
