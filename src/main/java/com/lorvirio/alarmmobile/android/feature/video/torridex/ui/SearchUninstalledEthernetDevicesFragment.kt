/*
 * Drives the search for uninstalled ethernet cameras by building a presenter from the fragment's
 * Bundle arguments and starting a search chosen by the stored filter type once the view exists.
 * MAC entry events and barcode scan results are forwarded to the presenter, and the presenter's
 * callbacks are drawn into the shared message, status and button views. The factory functions
 * write the argument keys that createPresenter and onViewCreated read back, so the key strings
 * must match in all three places.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import app.camera.actions.ActionSink
import app.util2.BarcodeToolbarColorsFactory
import dialogs.DialogFactory
import app.util2.createBarcodeScanLauncher
import app.barcode4.BarcodeScanIntents
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType as BarcodeScanType
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SearchUninstalledEthernetDevicesPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SearchUninstalledEthernetDevicesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterMacAction
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterMacInputHelper
import app.analytics5.PendoAnalytics as Analytics

@StabilityInferred(parameters = 0)
class SearchUninstalledEthernetDevicesFragment :
    BaseSearchUninstalledDevicesFragment<ActionSink, SearchUninstalledEthernetDevicesView, SearchUninstalledEthernetDevicesPresenter>(),
    SearchUninstalledEthernetDevicesView {

    /**
     * Any missing argument falls back to a default: an empty model name, false, or an empty list.
     * For example, a fragment built by createWithFilter has no "MODEL_NAME" key, so the presenter
     * receives "".
     */
    override fun createPresenter(): SearchUninstalledEthernetDevicesPresenter {
        val modelName = arguments?.getString("MODEL_NAME", "") ?: ""
        val skippedTutorial = arguments?.getBoolean("EXTRA_SKIPPED_TUTORIAL") ?: false
        val videoDeviceTypes =
            arguments?.getIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES") ?: arrayListOf()

        return SearchUninstalledEthernetDevicesPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            modelName ?: "",
            skippedTutorial,
            videoDeviceTypes
        )
    }

    /**
     * Created as a property initializer, so the launcher already exists before
     * launchBarcodeScanner can use it. A scanned value goes straight to the presenter as a pending
     * connection, while a cancel is only logged to analytics.
     */
    private val barcodeLauncher = createBarcodeScanLauncher(
        onFetched = { presenter?.startPendingConnection(it) },
        onCanceled = { trackEvent("BarcodeScanCancel") },
    )

    /**
     * Builds a camera scan intent with toolbar colors derived from the app, and the result comes
     * back through barcodeLauncher's callbacks.
     */
    override fun launchBarcodeScanner() {
        val intent = BarcodeScanIntents.createIntent(
            autoFinishActivity = true,
            context = requireContext(),
            scanType = BarcodeScanType.Camera,
            toolbarColors = BarcodeToolbarColorsFactory.createToolbarColors(
                requireContext(),
                alarmApplication
            ),
        )
        barcodeLauncher.launch(intent)
    }
    
    /**
     * Puts the scanned value into the MAC field and focuses it with the keyboard shown, so the
     * user can check or edit it before submitting.
     */
    override fun showEnteredBarcode(barcode: String?) {
        binding.enterMacContainer.editText.setText(barcode)
        EnterMacInputHelper.focusAndShowKeyboard(binding.enterMacContainer)
    }

    override fun showMacAddressLabel() {
        binding.searchingText.setText(StringResources.camera_mac_address_label)
    }

    override fun showLookingForMacAddress(macAddress: String) {
        binding.messageText.text = getString(StringResources.camera_installations_looking_for_mac_address, macAddress)
    }

    override fun showFoundMacAddress(macAddress: String) {
        binding.messageText.text = getString(StringResources.camera_installations_found_mac_address_camera, macAddress)
    }

    override fun showDifferentDeviceTypeMessage() {
        binding.messageText.setText(StringResources.camera_installations_found_different_type_message)
    }

    override fun showSearchingMessage() {
        binding.statusText.text = getString(StringResources.camera_installations_searching_for_device)
    }

    override fun showEnsureMacAddressCorrect() {
        binding.messageText.text = getString(StringResources.camera_installations_ensure_mac_address_correct)
    }

    override fun showSelectedChannels(videoDeviceTypes: ArrayList<Int>) {
        openFragment(SelectCameraModelFragment.createWithOptions(videoDeviceTypes), true)
    }

    /**
     * Shows only the empty-MAC dialog built with this fragment and the value 1; no navigation
     * happens here.
     */
    override fun navigateBack2() {
        showDialog(DialogFactory.createEmptyMacDialog(this, 1))
    }

    /**
     * Only the edit text is toggled, not the whole container; GONE also removes it from layout.
     */
    override fun setEnterMacContainerVisible(show: Boolean) {
        binding.enterMacContainer.editText.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun openTroubleshooting(modelName: String) {
        openFragment(WebViewVideoTroubleshootingFragment.newInstance(modelName), true)
    }

    override fun showErrorMessage(error: String) {
        binding.messageText.text = error
    }

    /**
     * This reuses the same showAllDevices button as showRetry. Each of the two calls replaces the
     * other's label and click listener, so whichever ran last decides what a tap does.
     */
    override fun showNoDevicesFound() {
        binding.showAllDevices.setText(StringResources.camera_installations_cant_find)
        binding.showAllDevices.setOnClickListener { presenter?.showSelectedDevices() }
    }

    /** The presenter enables the same button that showRetry and showNoDevicesFound label. */
    override fun setButtonEnabled(enabled: Boolean) {
        binding.showAllDevices.isEnabled = enabled
    }

    override fun refreshButtonState() {
        binding.showAllDevices.refreshDrawableState()
    }

    /**
     * A tap restarts the search, which is the same call the MODEL_NAME start path makes.
     */
    override fun showRetry() {
        binding.showAllDevices.setText(StringResources.camera_installations_show_all_devices)
        binding.showAllDevices.setOnClickListener { presenter?.restartSearch() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, no search is started, but MAC input is still bound below.
        arguments?.let { args ->
            // Without a stored filter type, search by model name
            val filter =
                BundleCompat.getSerializable(args, "EXTRA_ETHERNET_FILTER_TYPE", FilterType::class.java) ?: FilterType.MODEL_NAME
            // For example, createWithModelName stores no filter type, so its fragment takes the
            // MODEL_NAME branch and calls restartSearch.
            when (filter) {
                FilterType.MAC_ADDRESS -> {
                    // The MAC may be null if createWithFilter got a null filter; it is passed
                    // unchanged to both the field and the presenter.
                    val macAddress = args.getString("EXTRA_ETHERNET_FILTER")
                    binding.enterMacContainer.editText.setText(macAddress)
                    presenter?.searchForDevice(macAddress)
                }
                FilterType.MODEL_NAME -> presenter?.restartSearch()
                FilterType.NO_FILTER -> presenter?.restoreUninstalledDevices()
            }
        }

        // Typing clears any pending connection, submitting searches for the entered MAC, and
        // tapping the icon cancels the search.
        EnterMacInputHelper.bindInput(binding.enterMacContainer) { event ->
            when (event) {
                EnterMacAction.TextChanged -> presenter?.clearPendingConnection()
                is EnterMacAction.MacSubmitted -> presenter?.searchForDevice(event.macAddress)
                EnterMacAction.IconTapped -> presenter?.onCancelSearch()
            }
        }
    }

    /**
     * Stored with putSerializable, and Java serializes enums by constant name, so renaming a
     * constant breaks reading back arguments saved under the old name.
     */
    enum class FilterType {
        NO_FILTER,
        MODEL_NAME,
        MAC_ADDRESS
    }

    companion object Factory {
        /**
         * Writes no "MODEL_NAME" key, so the presenter gets an empty model name; the filter string
         * is read back only on the MAC_ADDRESS path.
         */
        fun createWithFilter(
            filterType: FilterType,
            filter: String?,
            videoDeviceTypes: ArrayList<Int>,
            skippedTutorial: Boolean = false
        ): SearchUninstalledEthernetDevicesFragment {
            val fragment = SearchUninstalledEthernetDevicesFragment()
            val arguments = Bundle().apply {
                putSerializable("EXTRA_ETHERNET_FILTER_TYPE", filterType)
                putString("EXTRA_ETHERNET_FILTER", filter)
                putIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES", videoDeviceTypes)
                putBoolean("EXTRA_SKIPPED_TUTORIAL", skippedTutorial)
            }
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Writes no filter type, so onViewCreated uses MODEL_NAME; the copy under
         * "EXTRA_ETHERNET_FILTER" is not read on that path.
         */
        fun createWithModelName(modelName: String,
                                skippedTutorial: Boolean,
                                videoDeviceTypes: ArrayList<Int>
        ): SearchUninstalledEthernetDevicesFragment {
            val fragment = SearchUninstalledEthernetDevicesFragment()
            val arguments = Bundle().apply {
                putString("MODEL_NAME", modelName)
                putString("EXTRA_ETHERNET_FILTER", modelName)
                putBoolean("EXTRA_SKIPPED_TUTORIAL", skippedTutorial)
                putIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES", videoDeviceTypes)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Used by the barcode cancel callback to log "BarcodeScanCancel" through the analytics object.
     */
    fun trackEvent(eventName: String) {
        Analytics.trackEvent(eventName)
    }
}
