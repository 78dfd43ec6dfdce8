/*
 * Fragment that shows the audio device provisioning screens, each a different mix of visible
 * image, progress bars, prompt text, action button, connection-type spinner and zone list, chosen
 * by which view callback the presenter calls. The presenter is built in createPresenter and gets
 * the settings-mode flag and a WebView action code on every resume; onPause cancels its work. Each
 * screen that shows the button rebinds its click to a presenter action (retry, startProvisioning
 * or onFinished), so the same button moves the flow forward differently per state. Spinner
 * selections go back to the presenter by position, and the swipe-refresh gesture is switched on
 * only in the waiting, zones and connection-error states.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.fragment

import android.os.Bundle
import android.view.Gravity.CENTER
import android.view.Gravity.START
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorvirio.alarmmobile.android.databinding.AudioProvisioningFragmentBinding
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioProvisioningPresenter
import com.lorvirio.alarmmobile.feature.audio.presenter.AudioProvisioningPresenterImpl
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioZoneViewItem
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import app.audio.presenter.AudioSessionController
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.audio.res.DrawableRes
import app.audio.res.LayoutRes
import app.audio.res.StringRes
import app.audio.helpers.AudioUiHelper
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.threading.MainThreadHandler2
import app.model3.WebViewAction
import app.screen2.ScreenId
import navigation.WebViewNavigator
import analytics.VisitorIdProvider

class AudioProvisioningFragment : AlarmMvpFragment<AudioSessionController, AudioProvisioningView, AudioProvisioningPresenter>(LayoutRes.audio_provisioning_fragment), AudioProvisioningView, VisitorIdProvider {

    private val binding by viewBinding(AudioProvisioningFragmentBinding::bind)

    /**
     * Null when the hosting activity does not implement WebViewNavigator; showNetworkError then
     * passes a null fragment on to openFragment.
     */
    private val parentListener: WebViewNavigator?
        get() = activity as? WebViewNavigator

    /**
     * Each call builds new store-delegate, session-manager and main-thread-handler instances for
     * the presenter.
     */
    override fun createPresenter(): AudioProvisioningPresenter = AudioProvisioningPresenterImpl(appComponent, SystemGroupStoreDelegate(), SessionManager2(), MainThreadHandler2())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards the chosen row's position, not the enum value, to the presenter; Android can
        // also fire this after the adapter is set or setSelection is called from code.
        binding.audioProvisioningDropdownSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.selectDevice(position)
            }
        }
        // Pull-to-refresh starts disabled; only showConnectionError, showZones and showWaiting
        // turn it back on.
        binding.audioSwipeRefreshLayout.isEnabled = false
    }

    override fun isTransitionEnabled(): Boolean = true
    override fun getTitleId(): Int = StringRes.menu_audio

    /**
     * In settings mode the back arrow is shown even when the base class would hide it.
     */
    override fun isBackArrowShown() = super.isBackArrowShown() || isSettingsMode

    override fun isSwipeRefreshEnabled(): Boolean = true
    override fun getRefreshLayout(): SwipeRefreshLayout = binding.audioSwipeRefreshLayout

    override fun onResume() {
        super.onResume()
        // appCode falls back to -1 when there is no session bundle or the key is absent, and that
        // -1 still goes through WebViewAction.fromValue.
        val bundle = sessionBundle
        val appCode = bundle?.getInt("EXTRA_WEBVIEW_APPCODE", -1) ?: -1
        // A refresh is dispatched only when a session bundle exists, before the presenter hears of
        // the status.
        if (bundle != null) {
            dispatchRefresh()
        }
        presenter.onStatusChanged(isSettingsMode, WebViewAction.fromValue(appCode))
    }

    override fun onPause() {
        // Presenter work is cancelled before the base pause runs.
        presenter.cancel()
        super.onPause()
    }

    /**
     * Covers five views but not the prompt text or the button, so callers set those two themselves
     * afterwards.
     */
    private fun setViewsVisibility(visibilitySetting: Int) {
        binding.audioProvisioningImage.visibility = visibilitySetting
        binding.audioProvisioningMainProgressBar.visibility = visibilitySetting
        binding.audioProvisioningProgressBar.visibility = visibilitySetting
        binding.audioProvisioningSpinnerContainer.visibility = visibilitySetting
        binding.audioProvisioningZonesList.visibility = visibilitySetting
    }

    /**
     * Despite its name, this puts the screen into a bare loading state: only the main progress bar
     * stays visible, everything else is hidden and pull-to-refresh is off.
     */
    override fun hideKeyboard() {
        binding.audioSwipeRefreshLayout.isEnabled = false
        binding.audioProvisioningMainProgressBar.visibility = VISIBLE
        binding.audioProvisioningImage.visibility = GONE
        binding.audioProvisioningPromptText.visibility = GONE
        binding.audioProvisioningProgressBar.visibility = GONE
        binding.audioProvisioningButton.visibility = GONE
        binding.audioProvisioningSpinnerContainer.visibility = GONE
        binding.audioProvisioningZonesList.visibility = GONE
    }

    /**
     * Both arguments are ignored; the failure screen is shown with the no-available-devices text.
     */
    override fun showCredentials(dealerName: String, dealerContact: String) {
        showFailure(StringRes.audio_provisioning_fail_no_available_devices_temp)
    }

    private fun showPromptResource(textRes: Int, centered: Boolean) {
        showPromptText(getString(textRes), centered)
    }

    private fun showPromptText(promptText: String, centered: Boolean) {
        binding.audioProvisioningPromptText.visibility = VISIBLE
        binding.audioProvisioningPromptText.text = promptText
        // Centered prompts are used for status messages; showZones passes false so its longer text
        // aligns to the start.
        val gravity = if (centered) CENTER else START
        binding.audioProvisioningPromptText.gravity = gravity
    }

    private fun showImageResource(imageRes: Int) {
        binding.audioProvisioningImage.visibility = VISIBLE
        binding.audioProvisioningImage.setImageResource(imageRes)
    }

    /**
     * Swaps the main progress bar for the smaller one under the image while devices are being
     * searched for.
     */
    override fun showProvisioningStarted() {
        binding.audioSwipeRefreshLayout.isEnabled = false
        binding.audioProvisioningMainProgressBar.visibility = GONE
        binding.audioProvisioningProgressBar.visibility = VISIBLE
        binding.audioProvisioningButton.visibility = GONE
        binding.audioProvisioningSpinnerContainer.visibility = GONE
        binding.audioProvisioningZonesList.visibility = GONE
        showImageResource(DrawableRes.audio_provisioning)
        showPromptResource(StringRes.audio_provisioning_finding_devices_prompt, true)
    }

    /**
     * Shows the start screen with a spinner of connection types; its button calls
     * presenter.retry().
     */
    override fun showConnectionTypes(controllerTypes: List<AudioConnectionTypeEnum>, selectedControllerTypePosition: Int) {
        binding.audioSwipeRefreshLayout.isEnabled = false
        binding.audioProvisioningMainProgressBar.visibility = GONE
        binding.audioProvisioningProgressBar.visibility = GONE
        binding.audioProvisioningSpinnerContainer.visibility = VISIBLE
        binding.audioProvisioningZonesList.visibility = GONE
        showImageResource(DrawableRes.audio_provisioning)
        showPromptResource(StringRes.audio_provisioning_prompt, true)
        val buttonText = getString(StringRes.audio_provisioning_button_start)
        binding.audioProvisioningButton.visibility = VISIBLE
        binding.audioProvisioningButton.text = buttonText
        binding.audioProvisioningButton.setOnClickListener {
            presenter.retry()
        }
        // The adapter becomes null if the fragment has no context at this point, leaving the
        // spinner empty.
        binding.audioProvisioningDropdownSpinner.adapter = context?.let {
            ArrayAdapter(it, LayoutRes.audio_spinner_item, controllerTypes).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }
        binding.audioProvisioningDropdownSpinner.setSelection(selectedControllerTypePosition)
        // With a single type, for example a list of one, the spinner is disabled so the
        // preselected position cannot change; two or more types enable it.
        binding.audioProvisioningDropdownSpinner.isEnabled = controllerTypes.size > 1
    }

    /**
     * Shows the success image with the without-zones prompt, both texts filled in with
     * controllerType.toString(); the button then calls startProvisioning.
     */
    override fun showConnectionError(controllerType: AudioConnectionTypeEnum) {
        binding.audioSwipeRefreshLayout.isEnabled = true
        setViewsVisibility(GONE)
        showImageResource(DrawableRes.audio_provisioning_success)
        showPromptText(getString(StringRes.audio_provisioning_success_without_zones, controllerType.toString()), true)
        val openAppLabel = getString(StringRes.audio_open_app_link, controllerType.toString())
        binding.audioProvisioningButton.visibility = VISIBLE
        binding.audioProvisioningButton.text = openAppLabel
        binding.audioProvisioningButton.setOnClickListener {
            presenter.startProvisioning()
        }
    }

    /**
     * Only stops the refresh indicator started by showWaiting; no views change.
     */
    override fun showSuccess() {
        finishRefresh()
    }

    /**
     * Lists the found zones with a start-aligned troubleshooting prompt, re-enabling
     * pull-to-refresh.
     */
    override fun showZones(audioZones: List<AudioZoneItem>) {
        binding.audioSwipeRefreshLayout.isEnabled = true
        binding.audioProvisioningMainProgressBar.visibility = GONE
        binding.audioProvisioningProgressBar.visibility = GONE
        binding.audioProvisioningButton.visibility = GONE
        binding.audioProvisioningSpinnerContainer.visibility = GONE
        binding.audioProvisioningZonesList.visibility = VISIBLE
        showImageResource(DrawableRes.audio_provisioning)
        showPromptResource(StringRes.audio_provisioning_success_troubleshooting, false)
        // Existing rows are cleared first so repeated calls do not stack duplicate zone items;
        // without a context the list stays empty.
        binding.audioProvisioningZonesList.removeAllViews()
        context?.let {
            audioZones.forEach { audioZone ->
                binding.audioProvisioningZonesList.addView(AudioZoneViewItem(it, audioZone))
            }
        }
    }

    /**
     * Shows the success image and with-zones prompt; the button is labelled continue and calls
     * presenter.onFinished().
     */
    override fun showRetry() {
        setViewsVisibility(GONE)
        val buttonText = getString(StringRes.audio_provisioning_button_continue)
        binding.audioProvisioningButton.visibility = VISIBLE
        binding.audioProvisioningButton.text = buttonText
        binding.audioProvisioningButton.setOnClickListener {
            presenter.onFinished()
        }
        showImageResource(DrawableRes.audio_provisioning_success)
        showPromptResource(StringRes.audio_provisioning_success_with_zones, true)
    }

    /**
     * Shared failure screen used by showCredentials and showConnectionType: fail image, the given
     * prompt, and a try-again button wired to retry.
     */
    private fun showFailure(provisioningPromptText: Int) {
        setViewsVisibility(GONE)
        showImageResource(DrawableRes.audio_provisioning_fail)
        showPromptResource(provisioningPromptText, true)
        val buttonText = getString(StringRes.audio_provisioning_button_try_again)
        binding.audioProvisioningButton.visibility = VISIBLE
        binding.audioProvisioningButton.text = buttonText
        binding.audioProvisioningButton.setOnClickListener {
            presenter.retry()
        }
    }

    override fun showNetworkError() {
        // Opens the provisioning web screen through the hosting activity instead of showing an
        // in-fragment message.
        val webViewFragment = parentListener?.openWebView(ScreenId.SONOS_PROVISIONING, StringRes.menu_audio, true, true)
        openFragment(webViewFragment, true)
    }

    override fun showConnectionType(controllerType: AudioConnectionTypeEnum) {
        // LEGRAND gets the on-network wording; every other connection type gets the default
        // no-device-found text.
        val failureReasonStringRes = if (controllerType == AudioConnectionTypeEnum.LEGRAND ) StringRes.audio_provisioning_fail_no_device_found_on_network
                                     else StringRes.audio_provisioning_fail_no_device_found_default

        showFailure(failureReasonStringRes)
    }

    override fun selectConnectionType(controllerType: AudioConnectionTypeEnum) {
        // The context may be null here if the fragment is detached.
        AudioUiHelper.openControllerApp(context, controllerType)
    }

    /**
     * Turns on pull-to-refresh and shows its spinner at once; showSuccess later hides it via
     * finishRefresh.
     */
    override fun showWaiting() {
        binding.audioSwipeRefreshLayout.isEnabled = true
        binding.audioSwipeRefreshLayout.isRefreshing = true
    }

    override fun showCompleted() {
        // Host items are refreshed with false before the playback fragment is opened as a child.
        activityHost.refreshItems(false)
        openChildFragment(AudioPlaybackFragment())
    }

    /**
     * False when there are no arguments or the flag was never stored; newInstance is where it gets
     * set.
     */
    private val isSettingsMode: Boolean
        get() = arguments?.getBoolean("EXTRA_AUDIO_SETTINGS_MODE") == true

    /**
     * Every instance reports the same fixed screen name as its visitor id.
     */
    override fun getVisitorId() = screenName

    companion object {
        private val screenName = "audio"

        /**
         * Stores the settings-mode flag in the arguments bundle, which isSettingsMode reads back
         * later.
         */
        @JvmStatic
        fun newInstance(isSettingsMode: Boolean) =
                AudioProvisioningFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("EXTRA_AUDIO_SETTINGS_MODE", isSettingsMode)
                    }
                }
    }
}
