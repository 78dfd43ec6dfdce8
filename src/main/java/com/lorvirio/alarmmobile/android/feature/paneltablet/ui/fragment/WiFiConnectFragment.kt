/*
 * Shows a form for joining a Wi-Fi network and passes user input to a WiFiConnectPresenter, which
 * answers through the WiFiConnectView methods here to show or hide field groups, toggle the
 * connect button, set the title and finish. Network properties arrive in the fragment arguments
 * set by newInstance and seed the presenter when it is created. Text watchers, editor actions, the
 * security spinner and the two buttons forward input as it happens. The flow ends with a result
 * bundle handed to restoreState and then clearFilters, carrying either code 1923 with the chosen
 * properties or code 0 alone. View access goes through a binding that exists only between
 * onCreateView and onDestroyView, so the show and hide methods do nothing outside that window.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.adapters.BrandedSpinnerAdapter
import arming3.WifiSecurity
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiConnectPresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiConnectPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.material.textfield.TextInputEditText
import compat.getParcelableCompat
import app.controller.LoginCommandHandler as CallEvent
import app.ui.binding2.WifiConnectBinding
import resources.R
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import app.ui.ViewUtils
import wifi2.WiFiConnectLabels

class WiFiConnectFragment: AlarmMvpFragment<CallEvent, WiFiConnectView, WiFiConnectPresenter>(), WiFiConnectView {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no destroyed view
     * hierarchy; read it only through safe calls.
     */
    private var binding: WifiConnectBinding? = null

    override fun disableConnectButton() {
        ViewUtils.setEnabledState(binding?.btnConnect, false)
    }

    override fun enableConnectButton() {
        ViewUtils.setEnabledState(binding?.btnConnect, true)
    }

    override fun finishWithNetwork(wiFiNetworkProperties: WiFiNetworkProperties) {
        val result = Bundle().apply {
            // 1923 is the with-network result code; finishWithoutNetwork sends 0 and no
            // properties, and the properties use the same key newInstance uses for input.
            putInt("RESULT_KEY_WIFI_CONNECT", 1923)
            putParcelable("EXTRA_WIFI_NETWORK_PROPERTIES", wiFiNetworkProperties)
        }
        restoreState(result)
        clearFilters()
    }

    override fun finishWithoutNetwork() {
        val result = Bundle().apply { putInt("RESULT_KEY_WIFI_CONNECT", 0) }
        restoreState(result)
        clearFilters()
    }

    override fun getTitleString(): String = ""

    override fun hidePasswordFields() {
        binding?.run {
            passwordLabel.visibility = View.GONE
            passwordInputLayout.visibility = View.GONE
        }
    }

    override fun isBackArrowShown(): Boolean = true

    override fun isTransitionEnabled(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WifiConnectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Properties come from the arguments stored by newInstance; when they are absent a default
     * WiFiNetworkProperties is passed instead, so the presenter always gets a non-null value.
     */
    override fun createPresenter(): WiFiConnectPresenterImpl {
        return WiFiConnectPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            arguments?.getParcelableCompat("EXTRA_WIFI_NETWORK_PROPERTIES", WiFiNetworkProperties::class.java)
                ?: WiFiNetworkProperties(),
            WiFiConnectLabels(getString(R.string.wifi_config_label_add_network))
        )
    }

    /**
     * Home/up press: hides the keyboard, ends the flow with result code 0, then returns true.
     */
    override fun isHomeEnabled(): Boolean {
        onFenceUpdated()
        finishWithoutNetwork()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            btnCancel.setOnClickListener { presenter.onCancelClicked() }
            // The watcher built by createPasswordTextWatcher reports the SSID text to
            // presenter.onSsidSelected on each change.
            ssidText.addTextChangedListener(createPasswordTextWatcher())
            ssidText.setOnEditorActionListener(createEditorActionListener())
            // Entries are the strings for the resource ids from
            // WifiSecurity.Converter.getValues(), so that list's order fixes the spinner
            // positions.
            securitySpinner.adapter = BrandedSpinnerAdapter(
                alarmApplication.accountInfo,
                securitySpinner,
                WifiSecurity.Converter.getValues().map { getString(it) },
            )
            securitySpinner.setSelection(0)
            // Assigned after setSelection(0); the listener reports the selected label text, not
            // its position.
            securitySpinner.onItemSelectedListener = securityListener
            // The watcher built by createSsidTextWatcher forwards each password edit to
            // presenter.submitPassphrase.
            passwordText.addTextChangedListener(createSsidTextWatcher())
            passwordText.setOnEditorActionListener(createEditorActionListener())
            // Starts disabled and is turned on later through enableConnectButton.
            ViewUtils.setEnabledState(btnConnect, false)
            btnConnect.setOnClickListener { presenter.onConnectClicked() }
        }
    }

    override fun setTitle(title: String) {
        (activity as? WiFiConfigurationBaseView)?.onTitleSelected(title)
    }

    override fun showAdvancedFields() {
        binding?.run {
            ssidLabel.visibility = View.VISIBLE
            ssidInputLayout.visibility = View.VISIBLE
            // Focus is posted so it runs after the visibility change is processed; a view that is
            // still GONE cannot take focus.
            ssidText.post { focusSsidField(ssidText) }
        }
    }

    override fun showSecurityFields() {
        binding?.run {
            securityLabel.visibility = View.VISIBLE
            securitySpinnerFrame.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the soft keyboard, posted to the root view so it runs with the root's window token
     * after pending UI work.
     */
    override fun onFenceUpdated() {
        binding?.root?.let { container ->
            container.post { hideKeyboard(container) }
        }
    }

    override fun showPasswordFields() {
        binding?.run {
            passwordLabel.visibility = View.VISIBLE
            passwordInputLayout.visibility = View.VISIBLE
            passwordText.post { focusPasswordField(passwordText) }
        }
    }

    private inner class SecurityItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Sends the displayed, localized label of the selected security type, as built from
            // the resource strings above.
            presenter.onSecuritySelected(binding?.securitySpinner?.selectedItem.toString())
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // do nothing
        }
    }

    private val securityListener = SecurityItemSelectedListener()

    /**
     * Enter or Done calls onNextClicked and consumes the event; Next calls onEditorNextAction but
     * returns false so the platform still moves focus to the next field.
     */
    private fun createEditorActionListener() = TextView.OnEditorActionListener { v, actionId, event ->
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onNextClicked()
            true
        } else {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                presenter.onEditorNextAction()
            }
            false
        }
    }

    private fun createSsidTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.submitPassphrase(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }
    }

    private fun createPasswordTextWatcher() = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.onSsidSelected(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }
    }

    companion object {
        fun newInstance(wiFiNetworkProperties: WiFiNetworkProperties): WiFiConnectFragment {
            val fragment = WiFiConnectFragment()
            val arguments = Bundle().apply { putParcelable("EXTRA_WIFI_NETWORK_PROPERTIES", wiFiNetworkProperties) }
            fragment.arguments = arguments
            return fragment
        }

        private fun hideKeyboard(container: ConstraintLayout) {
            // Uses the root's window token, so whichever field in this window holds the keyboard
            // loses it.
            val imm = container.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(container.windowToken, 0)
        }

        private fun focusSsidField(text: TextInputEditText) {
            text.requestFocus()
            val imm = text.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
            // show it.
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }

        private fun focusPasswordField(text: TextInputEditText) {
            text.requestFocus()
            val imm = text.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
