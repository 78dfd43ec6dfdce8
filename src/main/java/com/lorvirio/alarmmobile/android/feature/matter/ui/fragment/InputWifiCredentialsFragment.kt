/*
 * Collects a Wi-Fi network name and password. The presenter validates them and switches field
 * error styling, the Next button and a loading panel through the view methods. Text watchers
 * report every edit to the presenter, and both Next and the keyboard Done action submit the two
 * fields together. Credentials are read from and written to the presenter of the hosting
 * MatterCommissioningWizardActivity, so they outlive this fragment. Under any other activity,
 * getSsid and getPassword return null and showCredentials does nothing. The navigator comes from
 * the host attached in onAttach and released in onDestroyView. Presenter state is saved into and
 * restored from the fragment bundle.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.navigation6.BackPressCallback
import app.ui.binding2.InputWifiCredentialsBinding as MatterInputWifiCredentialsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.matter.presenter.InputWifiCredentialsPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.InputWifiCredentialsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.activity.MatterCommissioningWizardActivity
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.InputWifiCredentialsView
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardNavigator
import app.fragment.host.FragmentHostDelegate
import app.module2.ModuleAccessor as AlarmMobileModuleAccessor
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.setEnabledAndAlpha as enableView
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Fragment for inputting the Wi-Fi credentials.
 */
class InputWifiCredentialsFragment() :
    BaseInstallationFragmentV2MVP<InputWifiCredentialsPresenter>(), InputWifiCredentialsView {
    override fun getLayoutResource(): Int = LayoutIds.matter_input_wifi_credentials_fragment

    /**
     * Usable only while the view exists; every show method below touches it.
     */
    private val binding by viewBinding(MatterInputWifiCredentialsFragmentBinding::bind)
    private val navigatorDelegate = FragmentHostDelegate()
    override val navigator: MatterCommissioningWizardNavigator by navigatorDelegate
    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigatorDelegate.attachHost(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navigatorDelegate.detachHost()
    }

    override fun createPresenter() = InputWifiCredentialsPresenterImpl(
        alarmApplication, AlarmMobileModuleAccessor()
    )

    override fun shouldInflateMenu() = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentPresenter.saveState(outState)
    }

    override fun getSsid(): String? {
        // The safe cast yields null when the host is not the wizard activity or its presenter is
        // null.
        return (activity as? MatterCommissioningWizardActivity)?.presenter?.ssidText
    }

    override fun getPassword(): String? {
        return (activity as? MatterCommissioningWizardActivity)?.presenter?.passwordText
    }

    /**
     * Resets the SSID field to the normal background and hides its error text.
     */
    override fun showNextStep() {
        binding.inputWifiCredentials.run {
            ssidInput.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), DrawableResources.matter_edit_text_background)
            ssidInputErrorText.visibility = View.GONE
        }
    }

    override fun showSsidError() {
        binding.inputWifiCredentials.run {
            // Swaps in the error background and reveals the SSID error message.
            ssidInput.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), DrawableResources.matter_edit_text_error_background)
            ssidInputErrorText.visibility = View.VISIBLE


        }
    }

    override fun showPasswordError() {
        // Hides the whole input form and shows the loading panel with please-wait texts; no method
        // in this class makes the form visible again.
        binding.run {
            inputWifiCredentials.root.visibility = View.GONE
            loadingFragment.root.visibility = View.VISIBLE
            loadingFragment.titleText.text = getString(StringResources.matter_please_wait)
            loadingFragment.descriptionText.text = getString(StringResources.matter_preparing_system_to_add_device)
        }

    }

    override fun clearCredentials() {
        binding.inputWifiCredentials.run {
            // Resets the password field to the normal background and hides its error text.
            passwordInputLayout.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), DrawableResources.matter_edit_text_background)
            passwordInputErrorText.visibility = View.GONE
        }

    }

    override fun showWifiHelp() {
        binding.inputWifiCredentials.run {
            // Gives the password field the error background and shows its message.
            passwordInputLayout.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), DrawableResources.matter_edit_text_error_background)
            passwordInputErrorText.visibility = View.VISIBLE

        }
    }

    override fun showCredentials(ssid: String, password: String) {
        (activity as? MatterCommissioningWizardActivity)?.presenter?.setCredentials(ssid, password)
    }

    override fun setActionEnabled(isEnabled: Boolean) {
        // The Done handler checks nextButton.isEnabled, so this state also decides whether
        // keyboard submission works.
        binding.inputWifiCredentials.nextButton.enableView(isEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.inputWifiCredentials.run {
            ssidInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs after each change, including text restored by the framework, so the
                    // presenter sees every value the field takes.
                    currentPresenter.onSsidChanged(s.toString())
                }
            })

            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    currentPresenter.onPasswordChanged(s.toString())
                }
            })

            // Done submits only when Next is enabled, matching the button. Returning true for
            // every action consumes it, so the editor skips its default handling.
            passwordInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (this.nextButton.isEnabled) {
                        currentPresenter.submitCredentials(ssidInput.text.toString(), passwordInput.text.toString())
                    }
                }
                true
            }

            nextButton.setOnClickListener {
                // Reads both fields at click time instead of relying on values cached by the
                // watchers.
                currentPresenter.submitCredentials(ssidInput.text.toString(), passwordInput.text.toString())
            }


        }

        // Tied to the view lifecycle so re-created views do not register extra callbacks; back
        // becomes a presenter cancel.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback {
                currentPresenter.onCancel()
            })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Skipped on first creation, where the bundle is null.
        savedInstanceState?.also { currentPresenter.restoreState(it) }
    }

    companion object {
        fun create() = InputWifiCredentialsFragment()
    }
}
