package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConnectView

/**
 * Contract for the connect screen's presenter: user choices and taps come in through these
 * methods, and none of them returns a value.
 */
interface WiFiConnectPresenter: BasePresenter<WiFiConnectView, LoginCommandHandler> {

    fun onForgetClicked()
    fun onCancelClicked()
    fun onSsidSelected(ssid: String)
    fun onSecuritySelected(security: String)
    fun submitPassphrase(passphrase: String)
    fun onNextClicked()
    fun onConnectClicked()

    /** The keyboard's Next action on a field; the framework moves the focus on by itself. */
    fun onEditorNextAction() {}
}
