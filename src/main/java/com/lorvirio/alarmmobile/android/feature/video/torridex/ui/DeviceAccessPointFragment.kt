/*
 * Shows the step where the user joins a device's temporary Wi-Fi network. The fragment builds
 * numbered instruction rows and forwards the settings button to DeviceAccessPointPresenter, which
 * drives the screen back through the DeviceAccessPointView methods. The presenter is built from
 * the InstallingVideoDeviceInfo that newInstance stores in the arguments, and onReady is called on
 * each fragment start. The screen starts on the loading icon and switches to its main content when
 * the presenter calls showProgress. Wi-Fi settings open either as a plain activity or as the
 * system panel, through a launcher registered in onCreate.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import app.camera.ui.DraleRoNavigator
import app.controller.LoginCommandHandler
import app.network3.WifiHelper
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.fragmentViewBinding
import app.util2.AppInfo
import com.lorvirio.alarmmobile.android.databinding.DeviceAccessPointFragmentBinding
import app.ui.binding2.NumberedInstructionBinding
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingVideoDeviceInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PrerequisiteInstallationInfoWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.DeviceAccessPointPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.DeviceAccessPointPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PresenterFactory

class DeviceAccessPointFragment : BaseDraleRoFragmentMVP<LoginCommandHandler, DeviceAccessPointView, DeviceAccessPointPresenter>(LayoutIds.device_access_point_fragment), DeviceAccessPointView {
    companion object {
        /******************* Constants *******************/
        const val EXTRA_VIDEO_DEVICE_INFO = "VIDEO_DEVICE_INFO"

        /**
         * removePresenter runs only after the device info is in the arguments.
         */
        fun newInstance(videoDeviceInfo: InstallingVideoDeviceInfo): DeviceAccessPointFragment {
            return DeviceAccessPointFragment().apply {
                Bundle().apply {
                    putParcelable(EXTRA_VIDEO_DEVICE_INFO, videoDeviceInfo)
                }.also { arguments = it }
            }.also { it.removePresenter() }
        }
    }

    /**
     * Builds the step text from HTML with mode 0, the legacy mode. The first resource is used when
     * AppInfo.isDebugMode() returns true, and the second otherwise.
     */
    private fun getStepText(post29StringRes: Int, pre29StringRes: Int): Spanned = if (AppInfo.isDebugMode()) {
        HtmlCompat.fromHtml(getString(post29StringRes), 0)
    } else HtmlCompat.fromHtml(getString(pre29StringRes), 0)

    /******************* Fields *******************/
    private lateinit var alarmWifiManager: WifiHelper
    /**
     * Registered in onCreate. Only launchWifiSettingsPanel uses it, and its callback onWifiResult
     * ignores the result.
     */
    private lateinit var wifiResultLauncher: ActivityResultLauncher<Intent>

    /******************* Item Binding *******************/
    private val deviceAccessPointFragmentBinding: DeviceAccessPointFragmentBinding by fragmentViewBinding(DeviceAccessPointFragmentBinding::bind)
    /**
     * Nullable instruction rows, inflated in onViewCreated and cleared in onDestroyView. The
     * presenter's text calls use ?., so they do nothing while no view exists.
     */
    private var stepOneBinding: NumberedInstructionBinding? = null
    private var extraBinding: NumberedInstructionBinding? = null
    private var stepTwoBinding: NumberedInstructionBinding? = null

    /**************************************************************
     * Lifecycle
     **************************************************************/
    override fun onDestroyView() {
        // Drops the row bindings so they do not keep the destroyed view hierarchy alive; the next
        // onViewCreated inflates fresh ones.
        super.onDestroyView()
        stepOneBinding = null
        extraBinding = null
        stepTwoBinding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WifiHelper is created here, so enableWifiManager and disableWifiManager must not run
        // before onCreate.
        alarmWifiManager = WifiHelper(activity)
        // Registration has to happen here, before the fragment reaches STARTED, as the Activity
        // Result API requires; registering later throws.
        wifiResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onWifiResult)
    }

    /**************************************************************
     * FragmentMVP
     **************************************************************/
    override fun createPresenter(): DeviceAccessPointPresenter = DeviceAccessPointPresenterImpl(
        alarmApplication,
        arguments?.let { BundleCompat.getParcelable(it, EXTRA_VIDEO_DEVICE_INFO, InstallingVideoDeviceInfo::class.java) },
        PresenterFactory()
    )
    override fun isToolbarVisible(): Boolean = true
    /**
     * Querying either of these two flags runs handleBack, which clears the selected camera's
     * device name as a side effect and reports false.
     */
    override fun isHomeEnabled(): Boolean = handleBack()
    override fun isPanelVisible(): Boolean = handleBack()
    override fun isToolbarEnabled(): Boolean = DraleRoNavigator.isShowingFirstStep()

    override fun onFragmentStarted() {
        super.onFragmentStarted()
        // The presenter starts on every start of the fragment (as when the user comes back from the
        // Wi-Fi settings), so its first view calls find the view in place.
        presenter.onReady()
    }

    /**************************************************************
     * Views
     **************************************************************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row is inflated with attachToParent false and added to instructionStepsContainer
        // below. Rows appear in the order they are added, so step one comes before step two.
        stepOneBinding = NumberedInstructionBinding.inflate(LayoutInflater.from(getContext()), deviceAccessPointFragmentBinding.instructionStepsContainer, false)
        extraBinding = NumberedInstructionBinding.inflate(LayoutInflater.from(getContext()), deviceAccessPointFragmentBinding.instructionStepsContainer, false)
        stepTwoBinding = NumberedInstructionBinding.inflate(LayoutInflater.from(getContext()), deviceAccessPointFragmentBinding.instructionStepsContainer, false)

        deviceAccessPointFragmentBinding.apply {
            connectWifiHeader.apply {
                torriDexHeaderTitle.setText(StringResources.camera_installation_connect_video_device)
                torriDexHeaderDesc.setText(StringResources.camera_installation_created_temporary_wifi)
            }
            // The button only forwards to presenter.onWifiSettingsClicked; the fragment itself
            // opens nothing here.
            gotoWifiSettingsButton.setOnClickListener(::onNextClicked)
        }

        stepOneBinding?.apply {
            numberText.setText("1")
            // Default step-one text. showSerialNumberInstructions or showChimeInstructions may
            // later replace it, and the last call wins.
            descText.setText(getStepText(StringResources.camera_installation_goto_wifi_settings_no_sign_in, StringResources.camera_installation_goto_wifi_settings_no_sign_in_pre29))
            deviceAccessPointFragmentBinding.instructionStepsContainer.addView(this.root)
        }

        stepTwoBinding?.apply {
            numberText.setText("2")
            descText.setText(getStepText(StringResources.camera_installation_return_to_app, StringResources.camera_installation_return_to_app_pre29))
            deviceAccessPointFragmentBinding.instructionStepsContainer.addView(this.root)
        }
        // Called last, so the screen starts on the loading icon with the main content hidden until
        // the presenter calls showProgress.
        hideProgress16()
    }

    /**
     * Hides mainViewGroup and shows loadingIcon; showProgress does the reverse.
     */
    private fun hideProgress16() {
        deviceAccessPointFragmentBinding.apply {
            mainViewGroup.visibility = View.GONE
            loadingIcon.visibility = View.VISIBLE
        }
    }

    override fun showProgress() {
        deviceAccessPointFragmentBinding.apply {
            mainViewGroup.visibility = View.VISIBLE
            loadingIcon.visibility = View.GONE
        }
    }

    override fun openWifiSettings() {
        // Starts the system Wi-Fi settings as a new task with no result. Nothing is delivered
        // back; the return is noticed only through onFragmentStarted calling onReady again.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun launchWifiSettingsPanel() {
        // Settings.Panel.ACTION_WIFI is the inline Wi-Fi panel available from Android 10 (API 29).
        // It goes through wifiResultLauncher, whose result is ignored.
        wifiResultLauncher.launch(Intent(Settings.Panel.ACTION_WIFI))
    }

    override fun openSendInstallationCommands(installationInfo: PrerequisiteInstallationInfoWrapper?) {
        // Moves on with the presenter's installation info, which may be null and is passed to
        // SendInstallationCommandsFragment as is.
        openFragment(SendInstallationCommandsFragment.newInstance(installationInfo), true)
    }

    /**************************************************************
     * Presenter
     **************************************************************/
    override fun enableWifiManager() {
        alarmWifiManager.setWifiBinding(true)
    }

    override fun disableWifiManager() {
        alarmWifiManager.setWifiBinding(false)
    }

    override fun showWifiName(wifiName: String) {
        deviceAccessPointFragmentBinding.connectWifiName.setText(wifiName)
    }

    /**
     * Show the serial number as instructions
     */
    override fun showSerialNumberInstructions() {
        // Swaps step one's text for the serial-number wording chosen by getStepText; does nothing
        // if the view is gone.
        stepOneBinding?.descText?.setText(getStepText(StringResources.camera_installation_goto_wifi_settings_serial_no_sign_in, StringResources.camera_installation_goto_wifi_settings_serial_no_sign_in_pre29))
    }

    override fun showChimeInstructions(chimeInstruction: String) {
        // The chime text comes from the presenter as HTML and is parsed with mode 0, the same as
        // the resource strings.
        stepOneBinding?.descText?.setText(HtmlCompat.fromHtml(chimeInstruction, 0))
    }

    /**************************************************************
     * Click Handlers
     **************************************************************/
    private fun onNextClicked(view: View) {
        presenter.onWifiSettingsClicked()
    }

    private fun onWifiResult(result: ActivityResult) {
        // No action is taken on return from the Wi-Fi panel
    }

    /**************************************************************
     * Private Members
     **************************************************************/
    private fun handleBack(): Boolean {
        // Runs each time the toolbar queries the home or panel state, clearing the device name on
        // the shared selected camera. The false result is what both flags report.
        installingCameraList.selectedCamera.deviceName = null
        return false
    }
}
