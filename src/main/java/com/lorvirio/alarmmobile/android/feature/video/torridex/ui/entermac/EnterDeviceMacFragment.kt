/*
 * Collects a device MAC address, typed or scanned from a barcode, and hands it to the presenter,
 * which checks it and picks the next screen. The arguments written by newInstance carry the model,
 * the tutorial-skipped flag, an optional info image URL and the restart flag. createPresenter
 * reads the model, and both submit paths read the restart flag. Input events from
 * EnterMacInputHelper reach handleAction: an icon tap asks the presenter for a scan, which calls
 * back launchBarcodeScanner, and a scanned value is written into the text field. The presenter
 * answers through showEmptyMacError, showInvalidMac, showEthernetSearch or showLedTutorial.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.analytics5.PendoAnalytics as Analytics
import app.barcode4.BarcodeScanIntents
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType as BarcodeScanType
import app.controller.LoginCommandHandler
import app.ui.binding2.EnterMacBinding
import app.image2.loadImageInto
import app.ambient.data.SystemGroupStoreDelegate
import app.resources2.LayoutIds
import app.ambient.data2.SessionManager2
import app.util2.BarcodeToolbarColorsFactory
import dialogs.DialogFactory
import app.util2.createBarcodeScanLauncher
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.BaseDraleRoFragmentMVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.LedTutorialFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SearchUninstalledEthernetDevicesFragment

class EnterDeviceMacFragment :
    BaseDraleRoFragmentMVP<LoginCommandHandler, EnterDeviceMacView, EnterDeviceMacPresenter>(LayoutIds.fragment_enter_mac),
    EnterDeviceMacView {

    companion object {
        private const val EXTRA_CAMERA_MODEL = "EXTRA_CAMERA_MODEL"
        private const val EXTRA_SKIPPED_TUTORIAL = "EXTRA_SKIPPED_TUTORIAL"
        private const val EXTRA_INFO_IMAGE_URL = "EXTRA_INFO_IMAGE_URL"
        private const val EXTRA_DID_RESTART = "EXTRA_DID_RESTART"

        /**
         * Stores every value in the argument bundle so it can be read again later through
         * arguments. With the default infoImageUrl of null no info image is loaded, and the
         * default didRestart of false sends a valid MAC to the Ethernet search.
         */
        @JvmStatic
        fun newInstance(
            model: InstallableModel,
            skippedTutorial: Boolean = false,
            infoImageUrl: String? = null,
            didRestart: Boolean = false
        ): EnterDeviceMacFragment {
            val fragment = EnterDeviceMacFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_CAMERA_MODEL, model)
            bundle.putBoolean(EXTRA_SKIPPED_TUTORIAL, skippedTutorial)
            bundle.putString(EXTRA_INFO_IMAGE_URL, infoImageUrl)
            bundle.putBoolean(EXTRA_DID_RESTART, didRestart)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only fills the field with the raw scanned text and does not submit it. The resulting
         * text change is reported as TextChanged, which handleAction ignores, so the user still
         * has to press Done or start the flow.
         */
        private fun onBarcodeScanned(fragment: EnterDeviceMacFragment, barcode: String) {
            fragment.viewBinding.enterMacContainer.editText.setText(barcode)
        }

        private fun onBarcodeScanCancelled() {
            Analytics.trackEvent("BarcodeScanCancel")
        }

        /**
         * Takes the fragment as a parameter because it lives in the companion. An icon tap goes to
         * onScanRequested. A Done submission sends the MAC that the helper has already trimmed,
         * along with the restart flag, which is false when no arguments are set. Text changes have
         * no effect.
         */
        @JvmStatic
        private fun handleAction(fragment: EnterDeviceMacFragment, action: EnterMacAction) {
            when (action) {
                is EnterMacAction.IconTapped -> fragment.presenter?.onScanRequested()
                is EnterMacAction.MacSubmitted -> {
                    val didRestart = fragment.arguments?.getBoolean(EXTRA_DID_RESTART) ?: false
                    fragment.presenter?.submitMacAddress(action.macAddress, didRestart)
                }
                is EnterMacAction.TextChanged -> {}
            }
        }
    }

    private val viewBinding by viewBinding(EnterMacBinding::bind)

    /**
     * Created as a property initializer, so it exists before the view does. Its two callbacks
     * forward to the companion handlers: a result fills the field, and a cancel is only tracked.
     */
    private val barcodeLauncher = createBarcodeScanLauncher(
        onFetched = { onBarcodeScanned(this, it) },
        onCanceled = { onBarcodeScanCancelled() }
    )

    private val infoImageUrl: String?
        get() = arguments?.getString(EXTRA_INFO_IMAGE_URL)

    override fun isToolbarVisible() = true

    /**
     * The model is null if there are no arguments or if the parcelable is missing. BundleCompat
     * gives a typed read that works across API levels.
     */
    override fun createPresenter(): EnterDeviceMacPresenterImpl {
        return EnterDeviceMacPresenterImpl(
            application = alarmApplication,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2(),
            installableModel = arguments?.let {
                BundleCompat.getParcelable(it, EXTRA_CAMERA_MODEL, InstallableModel::class.java)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EnterMacInputHelper.bindInput(viewBinding.enterMacContainer) { action -> handleAction(this, action) }

        // Copied to a local because a custom getter cannot be smart-cast, and this lets the null
        // check cover the call.
        val infoImageUrl = this.infoImageUrl
        if (infoImageUrl != null) {
            viewBinding.ivEnterMacInfo.loadImageInto(infoImageUrl)
        }
    }

    override fun showLedTutorial(model: InstallableModel) {
        openFragment(
            LedTutorialFragment.newInstance(model),
            true
        )
    }

    /**
     * Filters the search by this MAC with an empty starting list, and passes on whether the
     * tutorial was skipped.
     */
    override fun showEthernetSearch(macAddress: String) {
        openFragment(
            SearchUninstalledEthernetDevicesFragment.createWithFilter(
                SearchUninstalledEthernetDevicesFragment.FilterType.MAC_ADDRESS,
                macAddress,
                ArrayList(),
                wasTutorialSkipped()
            ),
            true
        )
    }

    /**
     * Opens the camera scanner, which finishes itself after a result. The outcome arrives through
     * the callbacks registered on barcodeLauncher.
     */
    override fun launchBarcodeScanner() {
        val intent = BarcodeScanIntents.createIntent(
            autoFinishActivity = true,
            context = requireContext(),
            scanType = BarcodeScanType.Camera,
            toolbarColors = BarcodeToolbarColorsFactory.createToolbarColors(requireContext(), alarmApplication)
        )
        barcodeLauncher.launch(intent)
    }

    private fun wasTutorialSkipped(): Boolean {
        return arguments?.getBoolean(EXTRA_SKIPPED_TUTORIAL) ?: false
    }

    override fun onStartFlow() {
        // Like the keyboard Done path, this text is trimmed so leading or trailing spaces do not
        // make the MAC pattern fail.
        val didRestart = arguments?.getBoolean(EXTRA_DID_RESTART) ?: false
        presenter.submitMacAddress(viewBinding.enterMacContainer.editText.text.toString().trim(), didRestart)
    }

    override fun showInvalidMac() {
        showDialog(DialogFactory.createInstallationsInvalidMacDialog(this, 2))
    }

    override fun showEmptyMacError() {
        showDialog(DialogFactory.createEmptyMacDialog(this, 1))
    }
}
