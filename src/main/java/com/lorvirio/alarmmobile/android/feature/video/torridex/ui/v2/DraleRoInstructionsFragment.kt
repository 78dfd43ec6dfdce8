/*
 * Shows one step of a Bluetooth device installation, and moves to each later step by opening a new
 * instance of itself. The arguments bundle carries the selected device, the MAC address and the
 * current step. createPresenter reads them into a DraleRoDTO for DraleRoInstructionsPresenterImpl.
 * Once the view exists, the presenter is asked for the step's instructions. It can then drive the
 * screen through showUiState, navigateToNextStep, openWebView and showConnectionSetup, while the
 * three Bluetooth checks answer it straight from AndroidBluetoothRequirements.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import bluetooth.AndroidBluetoothRequirements
import bluetooth.BluetoothRequirements
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.DraleRoStepFragmentBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.DraleRoInstructionsPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.DraleRoInstructionsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import torridex.BleInstallationStep
import app.screen2.ScreenId
import app.commonui.theme.setViewContentAndTheme
import com.lorvirio.alarmmobile.android.util.viewBinding

internal class DraleRoInstructionsFragment : BaseInstallationFragmentV2MVP<DraleRoInstructionsPresenter>(), DraleRoInstructionsView {
    private val binding by viewBinding(DraleRoStepFragmentBinding::bind)
    /**
     * Built lazily on first use, so the application context is read only when a Bluetooth check
     * runs.
     */
    private val helper: BluetoothRequirements by lazy { AndroidBluetoothRequirements(alarmApplication.context) }

    /**
     * Built once from the current time and hashCode and kept in the arguments, so two instances of
     * this fragment do not share a presenter key, and a re-created one finds its presenter again.
     */
    private val storedPresenterKey: String by lazy {
        arguments?.getString("PRESENTER_KEY")
            ?: "${DraleRoInstructionsFragment::class.java.simpleName}_${System.currentTimeMillis()}_${hashCode()}"
                .also { arguments?.putString("PRESENTER_KEY", it) }
    }

    override fun getPresenterKey(): String = storedPresenterKey

    override fun getLayoutResource(): Int = R.layout.camera_installation_step_fragment

    /**
     * Returns null when the arguments hold no selected device, and then no presenter is built. A
     * missing MAC address becomes an empty string. A missing step falls back to PowerOnDeviceStep,
     * matching the fallback in getListenerTag.
     */
    override fun createPresenter(): BaseInstallationPresenterV2? {
        return arguments?.let { BundleCompat.getParcelable(it, "CURRENT_INSTALLING_DEVICE", CurrentlySelectedDevice::class.java) }
            ?.let { device ->
                val macAddress = arguments?.getString("MAC_ADDRESS").orEmpty()
                val installationStep = arguments?.let { BundleCompat.getParcelable(it, "INSTALLATION_STEP", InstallationStep::class.java) }
                    ?: InstallationStep.PowerOnDeviceStep
                // True from Android 12 (API 31) onward, and passed to the presenter inside the
                // DTO.
                val isApi31OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                val draleRoDto = DraleRoInstructionsPresenterImpl.DraleRoDTO(
                    installationStep,
                    macAddress,
                    isApi31OrAbove
                )
                DraleRoInstructionsPresenterImpl(
                    alarmApplication,
                    device,
                    draleRoDto
                )
            }
    }

    /**
     * Uses the canonical class name of the step in the arguments, so each step gets its own
     * listener tag. With no step stored it uses PowerOnDeviceStep's name, the same default as
     * createPresenter.
     */
    override fun getListenerTag(): String = arguments?.let { BundleCompat.getParcelable(it, "INSTALLATION_STEP", InstallationStep::class.java) }?.javaClass?.canonicalName
            ?: InstallationStep.PowerOnDeviceStep.javaClass.canonicalName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base class setup finishes before the step's content is
        // requested.
        currentPresenter.showStepInstructions()
    }

    override fun navigateToNextStep(nextInstallationStep: InstallationStep, macAddress: String) {
        // Each step is a fresh fragment for the same device, carrying the MAC address the
        // presenter passes on, rather than this screen changing its content in place.
        attachFragment(
            newInstance(
                currentlySelectedDevice = currentlySelectedDevice,
                macAddress = macAddress,
                installationStep = nextInstallationStep
            ), true, true
        )
    }

    override fun openWebView(webViewItemEnum: ScreenId) {
        // The device's title resource is passed both as an id and as its resolved string.
        val title = currentlySelectedDevice.titleResource
        openFragment(
            EmberWebViewFragment.newInstance(
                webViewItemEnum,
                presenter.deviceName2,
                title,
                getString(title),
                true,
                false,
                false
            ), true
        )
    }

    override fun showConnectionSetup(uiState: BleDeviceConnectionSetupPageUiState, macAddress: String) {
        openFragment(
            BleDeviceConnectionSetupFragment.newInstance(
                currentlySelectedDevice,
                uiState,
                macAddress,
            ), true
        )
    }

    /**
     * These three checks answer straight from the Bluetooth helper: cancelable when Bluetooth is
     * on, busy when scan permissions are held, and ready when the activity should show a
     * permission rationale.
     */
    override fun isCancelable(): Boolean = helper.isBluetoothEnabled()

    override fun isBusy(): Boolean = helper.hasScanPermissions()

    override fun isReadyToProceed(): Boolean = helper.shouldShowPermissionRationale(requireActivity())

    override fun showUiState(uiState: BleInstallationStepUiModel) {
        // Each call replaces the container's composed content with a BleInstallationStep for the
        // new model. Its first button asks the presenter for the next step and its second for the
        // LED reference guide.
        binding.draleRoStepContainer.setViewContentAndTheme {
            BleInstallationStep(
                model = uiState,
                onButtonOne = { currentPresenter.proceedToNextStep() },
                onButtonTwo = { currentPresenter.showLedReferenceGuide() })
        }
    }

    companion object {
        fun newInstance(
            currentlySelectedDevice: CurrentlySelectedDevice,
            macAddress: String,
            installationStep: InstallationStep,
        ): DraleRoInstructionsFragment {
            val fragment = DraleRoInstructionsFragment()
            // The keys written here must match those read back in createPresenter and
            // getListenerTag.
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            bundle.putString("MAC_ADDRESS", macAddress)
            bundle.putParcelable("INSTALLATION_STEP", installationStep)
            fragment.arguments = bundle
            return fragment
        }
    }
}
