/*
 * Shows a two-column grid of installable camera models that the user can filter with a search
 * field. It also has a MAC-address field that takes typed or barcode-scanned input. Each user
 * action goes to the presenter, which calls back through the SelectCameraView methods to fill the
 * list, show empty-state errors or messages, or open follow-up screens. The one piece of state the
 * fragment owns is barcodeScanned: it records whether the current MAC text came from the scanner,
 * and any later edit clears it. The device types read from the arguments in onCreate are passed on
 * to the installation and Ethernet search screens.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.camera.actions.CameraModelsClient
import app.analytics5.PendoAnalytics as Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.barcode4.BarcodeScanIntents
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType as BarcodeScanType
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SelectCameraModelPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SelectCameraModelPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterMacAction
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac.EnterMacInputHelper
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoProgressResponse
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ambient.data.SystemGroupStoreDelegate
import databinding.SelectCameraModelFragmentBinding
import app.camera.install.InstallableModelAdapter
import app.util4.Logger2 as Logger
import app.camera.ui.DraleRoNavigator
import permissionchecks.OnvifCameraDisabledPermission
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.screen2.ScreenId
import app.ambient.data2.SessionManager2 as SessionManager
import app.ui.fragmentViewBinding
import app.util2.BarcodeToolbarColorsFactory
import dialogs.DialogFactory
import app.util2.createBarcodeScanLauncher

/**
 * Fragment for selecting a camera from the list of available Camera models.
 */
@StabilityInferred(parameters = 0)
class SelectCameraModelFragment :
    AlarmMvpFragment<CameraModelsClient, SelectCameraView, SelectCameraModelPresenter>(LayoutIds.select_camera_model_fragment),
    SelectCameraView {
    /**
     * True only while the MAC field holds text written by the scanner callback; it is sent with
     * every submitted MAC so the presenter knows where the address came from.
     */
    private var barcodeScanned = false
    /**
     * Filled in onCreate from the arguments, as an empty list when the key is absent;
     * createWithOptions always puts the key.
     */
    private lateinit var videoDeviceTypes: List<Int>

    /**
     * Built in setupRecyclerView, so showCameraModels can only work after onViewCreated has run.
     */
    private lateinit var adapter: InstallableModelAdapter

    private val viewBinding by fragmentViewBinding(SelectCameraModelFragmentBinding::bind)
    /**
     * Created with the fragment so it exists before any launch; a fetched result fills the MAC
     * field, while a cancel only records an analytics event.
     */
    private val barcodeLauncher = createBarcodeScanLauncher(
        onFetched = { onBarcodeScanned(it) },
        onCanceled = { onBarcodeCancelled() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getIntegerArrayList returns null for a missing key, which falls back to an empty
            // list here.
            videoDeviceTypes = getIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES") ?: listOf()
        }
    }

    override fun isTransitionEnabled() = true

    override fun isFabVisible() = true

    override fun isCompactLayout() = false

    /**
     * The presenter receives the same arguments bundle, so it has access to the error message that
     * createWithOptions stores under EXTRA_VIDEO_ERROR.
     */
    override fun createPresenter(): SelectCameraModelPresenterImpl {
        return SelectCameraModelPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager(),
            arguments,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the first filter call below, because the presenter answers
        // filter changes through showCameraModels, which uses the adapter.
        setupRecyclerView()
        setupEnterMac()
        setupSearchField()

        // Runs the filter once with the field's current text, which is empty on first creation, so
        // the list fills without waiting for typing; a null text is passed as null.
        presenter.onFilterChanged(viewBinding.searchQuery.text?.toString())
    }

    /**
     * Puts the scanned value into the MAC field and focuses it with the keyboard, so the user can
     * check the value before submitting.
     */
    private fun onBarcodeScanned(barcode: String) {
        viewBinding.cameraListContainer.apply {
            enterMacContainer.editText.setText(barcode)
            EnterMacInputHelper.focusAndShowKeyboard(enterMacContainer)
        }
        // Set only after setText, so a TextChanged event raised by writing the text cannot leave
        // the flag false.
        barcodeScanned = true
    }

    private fun onBarcodeCancelled() {
        Analytics.trackEvent("BarcodeScanCancel")
    }

    private fun setupRecyclerView() {
        viewBinding.cameraListContainer.apply {
            adapter = InstallableModelAdapter { onCameraModelClicked(it) }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(context, 2)
        }
    }

    private fun setupEnterMac() {
        EnterMacInputHelper.bindInput(viewBinding.cameraListContainer.enterMacContainer) { onEnterMacEvent(it) }
    }

    /**
     * An edit marks the text as no longer scanned, the icon asks the presenter to start the
     * scanner, and a submit forwards the MAC together with the current flag.
     */
    private fun onEnterMacEvent(action: EnterMacAction) {
        when (action) {
            is EnterMacAction.TextChanged -> {
                barcodeScanned = false
            }
            is EnterMacAction.IconTapped -> {
                presenter?.onScannerClicked()
            }
            is EnterMacAction.MacSubmitted -> {
                presenter?.onMacAddressEntered(macAddress = action.macAddress, barcodeScanned)
            }
        }
    }

    private fun setupSearchField() {
        viewBinding.searchQuery.addTextChangedListener(object : TextWatcher {
            // Re-filters on every finished edit; the other two watcher callbacks are left empty.
            override fun afterTextChanged(s: Editable) {
                presenter.onFilterChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Wires both discover links to presenter calls with this URL and reveals the discover section;
     * hideOnvifInstallation hides it again.
     */
    override fun setBestPracticesUrl(bestPracticesUrl: String) {
        viewBinding.cameraListContainer.apply {
            discoverButton.setOnClickListener { onTutorialClicked(it) }
            bestPracticesText.setOnClickListener { onBestPracticesClicked(bestPracticesUrl, it) }
            discoverLayout.visibility = View.VISIBLE
        }
    }

    private fun onCameraModelClicked(clickedModel: InstallableModel) {
        presenter?.onModelSelected(clickedModel)
    }

    override fun showCameraModels(cameraModels: List<InstallableModel>) {
        viewBinding.cameraListContainer.apply {
            // A missing progress card becomes null, and isProgressComplete treats null as
            // complete.
            val progress = getCard(GetDraleRoProgressResponse::class.java)
            adapter.updateInstallableModels(cameraModels, isProgressComplete(progress))
            // A successful list replaces any earlier error text and makes the grid visible again.
            hideError()
        }
    }

    override fun showCameraList() {
        viewBinding.cameraListContainer.apply {
            selectCameraText.visibility = View.VISIBLE
            viewBinding.searchBarContainer.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun showNoFilteredDevices() {
        val error = ContextCompat.getString(requireContext(), StringResources.camera_installations_no_filtered_devices_found)
        showError(error)
    }

    /**
     * Unlike showNoFilteredDevices, this also hides the search bar along with the grid.
     */
    override fun showNoTutorials() {
        val error = ContextCompat.getString(requireContext(), StringResources.camera_installations_no_tutorials)
        showError(error)
        viewBinding.searchBarContainer.visibility = View.GONE
    }

    override fun openUrl(bestPracticesUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bestPracticesUrl))
        startActivity(intent)
    }

    override fun openSettings() {
        val dialogBuilder = DialogFactory.createEmptyMacDialog(this, 1)
        showDialog(dialogBuilder)
    }

    override fun scrollToTop() {
        viewBinding.cameraListContainer.recyclerView.scrollToPosition(0)
    }

    override fun openCameraDetails(installableModel: InstallableModel) {
        // Passes the customer, the chosen model and the device types from the arguments to the
        // installation screen.
        val fragment = DraleRoNavigator.createInstallationFragment(customerId, installableModel, videoDeviceTypes)
        openFragment(fragment, true)
    }

    override fun openEthernetSearch(macAddress: String) {
        // Opens the Ethernet search filtered by the entered MAC, passing a copy of the device
        // types as an ArrayList.
        val fragment = SearchUninstalledEthernetDevicesFragment.createWithFilter(
            SearchUninstalledEthernetDevicesFragment.FilterType.MAC_ADDRESS,
            macAddress,
            ArrayList(videoDeviceTypes),
        )
        openFragment(fragment, true)
    }

    /**
     * Delegates to the base fragment so that this method also satisfies SelectCameraView.
     */
    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    /**
     * Builds a camera-type scan intent with themed toolbar colours; the result comes back through
     * barcodeLauncher's callbacks, not a return value.
     */
    override fun launchBarcodeScanner() {
        val launchIntent = BarcodeScanIntents.createIntent(
            true,
            context = requireContext(),
            scanType = BarcodeScanType.Camera,
            toolbarColors = BarcodeToolbarColorsFactory.createToolbarColors(
                requireContext(),
                alarmApplication,
            ),
        )
        barcodeLauncher.launch(launchIntent)
    }

    override fun showOnvifDiscovery() {
        // The ONVIF web flow opens only with this permission; otherwise the fragment logs and
        // shows a message instead.
        if (checkPermission(OnvifCameraDisabledPermission())) {
            openFragment(
                EmberWebViewFragment.newInstance(
                    ScreenId.ONVIF_INSTALLATION,
                    StringResources.camera_installations_onvif_discover_third_party_cameras,
                    true,
                ),
                true,
            )
        } else {
            Logger.logVerbose("Showing no permission toast, user lacks write ONVIF permission.")
            showMessage(StringResources.camera_installations_onvif_no_permissions)
        }
    }

    override fun hideOnvifInstallation() {
        Logger.logVerbose("Hiding ONVIF installation flow, hasAtLeastOneSvrSupportingONVIF returned false.")
        viewBinding.cameraListContainer.discoverLayout.visibility = View.GONE
    }

    override fun showMaxCamerasReached() {
        val message = StringResources.camera_installations_maximum_amount_reached_message
        showMessage(message)
    }

    /**
     * Half-dims only the discover button; nothing else on the screen changes.
     */
    override fun dimContent() {
        viewBinding.cameraListContainer.discoverButton.alpha = 0.5f
    }

    /**
     * No card gives true, so installs stay allowed; a card with canInstallAnotherDevice = false
     * gives false.
     */
    private fun isProgressComplete(progress: GetDraleRoProgressResponse?): Boolean =
        progress?.canInstallAnotherDevice ?: true

    override fun getTitleId() = StringResources.camera_installations_add_devices_title

    fun getMenuTitleId() = StringResources.menu_video

    private fun onTutorialClicked(view: View) {
        presenter?.onSearchClicked()
    }

    private fun onBestPracticesClicked(url: String, view: View) {
        presenter?.onBestPracticesClicked(url)
    }

    /**
     * INVISIBLE keeps the grid's space in the layout, unlike GONE, while the message is shown.
     */
    private fun showError(message: String) {
        viewBinding.cameraListContainer.apply {
            errorMessage.text = message
            errorMessage.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Reverses showError: the text is cleared, the message hidden and the grid shown.
     */
    private fun hideError() {
        viewBinding.cameraListContainer.apply {
            errorMessage.text = ""
            errorMessage.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun isBackArrowShown() = true

    companion object {
        /**
         * Uses the defaults: an empty error string, and the cached presenter is kept.
         */
        fun newInstance(videoDeviceTypes: ArrayList<Int>) = createWithOptions(videoDeviceTypes)

        /**
         * Creates a SelectCameraModelFragment with the specified options.
         * @param videoDeviceTypes A list of integers representing the video device types to show.
         * @param errorMessage An error message passed to the Fragment in its arguments.
         * @param removePresenterFromCache True if the Fragment's presenter needs to be recreated.
         */
        fun createWithOptions(
            videoDeviceTypes: ArrayList<Int> = ArrayList(),
            errorMessage: String = "",
            removePresenterFromCache: Boolean = false,
        ) = SelectCameraModelFragment().apply {
            // These keys are read back by onCreate and by the presenter through the shared
            // arguments.
            arguments = Bundle().apply {
                putIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES", videoDeviceTypes)
                putString("EXTRA_VIDEO_ERROR", errorMessage)
            }

            // Runs at creation, so a cached presenter is dropped and the next createPresenter
            // builds a new one.
            if (removePresenterFromCache) {
                removePresenter()
            }
        }
    }
}
