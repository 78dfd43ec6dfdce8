package com.lorvirio.alarmmobile.android.feature.audio.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.R
import app.model3.WebViewAction
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.databinding.AudioProvisioningFragmentBinding
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.android.feature.audio.businessobject.ConnectionTypeEnum
import com.lorvirio.alarmmobile.android.feature.audio.client.AudioProvisioningClient
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioProvisioningPresenter
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioProvisioningPresenterImpl
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioZoneViewItem
import com.lorvirio.alarmmobile.android.feature.audio.util.AudioUtils
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Shows one provisioning state at a time for the presenter. Each show method sets the visibility
 * of every view it uses.
 */
class AudioProvisioningFragment : AlarmMvpFragment<AudioProvisioningClient, AudioProvisioningView, AudioProvisioningPresenter>(R.layout.audio_provisioning_fragment), AudioProvisioningView {

    private val audioProvisioningBinding by viewBinding(AudioProvisioningFragmentBinding::bind)

    /**
     * False when there are no arguments or the flag was never set.
     */
    private val isSettingsMode: Boolean
        get() = arguments?.getBoolean(EXTRA_AUDIO_SETTINGS_MODE) == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every selection, including one set in code, is passed to the presenter by position.
        // Positions follow the list given to showStartProvisioningView.
        audioProvisioningBinding.audioProvisioningDropdownSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onControllerTypeSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        }

        // Pull-to-refresh stays off until a state that allows it (no zones configured, or
        // troubleshooting) turns it on.
        audioProvisioningBinding.audioSwipeRefreshLayout.isEnabled = false
    }

    override fun onStart() {
        super.onStart()

        // A result left by the returning web view is read once and then cleared, so a later
        // onStart does not report the same app code again. With no result, or no stored code, -1
        // is passed to WebViewAction.fromInt.
        val webViewAppCode = fragmentResults?.let {
            val appCode = it.getInt("EXTRA_WEBVIEW_APPCODE", -1)

            // Clear the fragment result once it has been read.
            clearFragmentResults()
            appCode
        } ?: -1

        presenter.onStartCalled(isSettingsMode, WebViewAction.fromValue(webViewAppCode))
    }

    /**
     * The presenter is stopped before the base class tears down, while the view is still attached.
     */
    override fun onStop() {
        presenter.onStopCalled()
        super.onStop()
    }

    override fun isBackArrowShown(): Boolean {
        // In settings mode the back arrow is always shown, whatever the base class decides.
        return super.isBackArrowShown() || isSettingsMode
    }

    override fun createPresenter(): AudioProvisioningPresenter {
        return AudioProvisioningPresenterImpl(alarmApplication, MultiSystemAccessManager(), RequestProcessor())
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun getTitleId(): Int = R.string.menu_audio

    override fun hasTitle(): Boolean = true

    override fun locksToPortrait(): Boolean = true

    override fun getRefreshLayout(): SwipeRefreshLayout = audioProvisioningBinding.audioSwipeRefreshLayout

    override fun showStartProvisioningView(controllerTypes: List<ConnectionTypeEnum>, selectedIndex: Int) {
        with (audioProvisioningBinding) {
            audioSwipeRefreshLayout.isEnabled = false
            audioProvisioningMainProgressBar.isVisible = false
            audioProvisioningProgressBar.isVisible = false
            audioProvisioningSpinnerContainer.isVisible = true
            audioProvisioningZonesList.isVisible = false

            setProvisioningImage(R.drawable.audio_provisioning)
            setPromptText(R.string.audio_provisioning_prompt, true)

            val buttonText = getString(R.string.audio_provisioning_button_start)

            audioProvisioningButton.isVisible = true
            audioProvisioningButton.text = buttonText

            // The start button uses the same presenter call as the retry button.
            audioProvisioningButton.setOnClickListener {
                presenter.tryAgainButtonClicked()
            }

            // The adapter is null while the fragment has no context, which leaves the spinner
            // empty.
            audioProvisioningDropdownSpinner.adapter = context?.let {
                ArrayAdapter(it, R.layout.audio_spinner_item, controllerTypes).also { adapter ->
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
            }

            // Changing the selection can call back through the listener set in onViewCreated, so
            // the presenter may get onControllerTypeSelected for this index.
            audioProvisioningDropdownSpinner.setSelection(selectedIndex)
            // With zero or one controller type there is nothing to choose, so the spinner is
            // locked.
            audioProvisioningDropdownSpinner.isEnabled = controllerTypes.size > 1
        }
    }

    override fun showFindingDevicesView() {
        with (audioProvisioningBinding) {
            audioSwipeRefreshLayout.isEnabled = false
            audioProvisioningMainProgressBar.isVisible = false
            audioProvisioningProgressBar.isVisible = true
            audioProvisioningButton.isVisible = false
            audioProvisioningSpinnerContainer.isVisible = false
            audioProvisioningZonesList.isVisible = false

            setProvisioningImage(R.drawable.audio_provisioning)
            setPromptText(R.string.audio_provisioning_finding_devices_prompt, true)
        }
    }

    override fun showNoDevicesFoundView(controllerType: ConnectionTypeEnum) {
        when (controllerType) {
            ConnectionTypeEnum.LEGRAND -> showNoDevices(R.string.audio_provisioning_fail_no_device_found_on_network)

            else -> showNoDevices(R.string.audio_provisioning_fail_no_device_found_default)
        }
    }

    override fun showNoAvailableDevicesFoundView(dealerName: String, dealerContact: String) {
        showNoDevices(R.string.audio_provisioning_fail_no_available_devices_temp)
    }

    private fun showNoDevices(@StringRes textRes: Int) {
        audioProvisioningBinding.apply {
            // The whole group is hidden first. Then the image, prompt and button are each made
            // visible again by the calls below.
            audioProvisioningGroup.isVisible = false

            setProvisioningImage(R.drawable.audio_provisioning_fail)
            setPromptText(textRes, true)

            val buttonText = getString(R.string.audio_provisioning_button_try_again)

            audioProvisioningButton.isVisible = true
            audioProvisioningButton.text = buttonText

            audioProvisioningButton.setOnClickListener {
                presenter.tryAgainButtonClicked()
            }
        }
    }

    override fun showNoAudioZonesConfiguredView(controllerType: ConnectionTypeEnum) {
        audioProvisioningBinding.apply {
            audioSwipeRefreshLayout.isEnabled = true
            audioProvisioningGroup.isVisible = false

            setProvisioningImage(R.drawable.audio_provisioning_success)

            // The controller type's toString() is put into both the prompt and the button text.
            val successText = getString(R.string.audio_provisioning_success_without_zones, controllerType.toString())
            setPromptText(successText, true)

            val buttonText = getString(R.string.audio_open_app_link, controllerType.toString())

            audioProvisioningButton.isVisible = true
            audioProvisioningButton.text = buttonText

            audioProvisioningButton.setOnClickListener {
                presenter.openAppButtonClicked()
            }
        }
    }

    override fun showAudioZonesFoundView() {
        audioProvisioningBinding.apply {
            audioProvisioningGroup.isVisible = false

            val buttonText = getString(R.string.audio_provisioning_button_continue)

            audioProvisioningButton.isVisible = true
            audioProvisioningButton.text = buttonText

            audioProvisioningButton.setOnClickListener {
                presenter.continueButtonClicked()
            }

            setProvisioningImage(R.drawable.audio_provisioning_success)
            setPromptText(R.string.audio_provisioning_success_with_zones, true)
        }
    }

    override fun showAudioZonesTroubleshootingView(audioZones: List<AudioZoneItem>) {
        with (audioProvisioningBinding) {
            audioSwipeRefreshLayout.isEnabled = true
            audioProvisioningMainProgressBar.isVisible = false
            audioProvisioningProgressBar.isVisible = false
            audioProvisioningButton.isVisible = false
            audioProvisioningSpinnerContainer.isVisible = false
            audioProvisioningZonesList.isVisible = true

            setProvisioningImage(R.drawable.audio_provisioning)
            setPromptText(R.string.audio_provisioning_success_troubleshooting, false)

            // Old rows are removed first so that repeated calls do not stack duplicate zone rows.
            // No rows are added while there is no context.
            audioProvisioningZonesList.removeAllViews()

            context?.let { context ->
                audioZones.forEach { audioZone ->
                    audioProvisioningZonesList.addView(AudioZoneViewItem(context, audioZone))
                }
            }
        }
    }

    override fun showMainProgressBar() {
        with (audioProvisioningBinding) {
            audioSwipeRefreshLayout.isEnabled = false
            audioProvisioningMainProgressBar.isVisible = true
            audioProvisioningImage.isVisible = false
            audioProvisioningPromptText.isVisible = false
            audioProvisioningProgressBar.isVisible = false
            audioProvisioningButton.isVisible = false
            audioProvisioningSpinnerContainer.isVisible = false
            audioProvisioningZonesList.isVisible = false
        }
    }

    override fun dismissProgressBar() {
        clearRefreshing()
    }

    override fun showRefreshProgressBar() {
        // Pull-to-refresh is disabled in most states, so it is enabled here before the spinner can
        // show.
        with (audioProvisioningBinding.audioSwipeRefreshLayout) {
            isEnabled = true
            isRefreshing = true
        }
    }

    private fun setPromptText(@StringRes textRes: Int, centered: Boolean) {
        setPromptText(getString(textRes), centered)
    }

    /**
     * This sets the text visible itself for the same reason as the image. START gravity is used
     * for the left-aligned troubleshooting text above the zone list.
     */
    private fun setPromptText(text: String, centered: Boolean) {
        with (audioProvisioningBinding.audioProvisioningPromptText) {
            isVisible = true
            setText(text)
            gravity = if (centered) Gravity.CENTER else Gravity.START
        }
    }

    /**
     * This sets the image visible itself because showMainProgressBar hides it, and every later
     * state must show it again.
     */
    private fun setProvisioningImage(@DrawableRes imageRes: Int) {
        with (audioProvisioningBinding.audioProvisioningImage) {
            isVisible = true
            setImageResource(imageRes)
        }
    }

    override fun launchAudioPlaybackFragment() {
        // The back stack is cleared first, so back from playback does not return to provisioning.
        alarmActivity.clearBackStack(false)
        replaceFragment(AudioPlaybackFragment())
    }

    override fun launchSecondaryApp(controllerType: ConnectionTypeEnum) {
        AudioUtils.launchSecondaryApp(context, controllerType)
    }

    override fun launchSonosProvisioningWebView() {
        startNewFragment(
            EmberWebViewFragment.newInstance(
                WebViewItemEnum.SONOS_PROVISIONING,
                R.string.menu_audio,
                true,
                true),
            true)
    }

    companion object {

        private const val EXTRA_AUDIO_SETTINGS_MODE = "EXTRA_AUDIO_SETTINGS_MODE"

        /**
         * settingsMode is stored in the arguments so it is still there when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(settingsMode: Boolean): AudioProvisioningFragment {
            return AudioProvisioningFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_AUDIO_SETTINGS_MODE, settingsMode)
                }
            }
        }
    }
}
