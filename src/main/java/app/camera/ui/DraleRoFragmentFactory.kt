/*
 * Creates the first screen of a DraleRo installation. It sets up a six-screen progress flow,
 * builds an InstallingVideoDeviceImpl for the customer and exit destination, and optionally
 * records a device id. It then returns the instructions fragment opened at PowerOnDeviceStep.
 * InstructionsFragmentProvider defers this work until the fragment is created.
 */
package app.camera.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import flow.FlowDelegateProvider
import app.util3.FragmentFactory
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video.InstallingVideoDeviceImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2.DraleRoInstructionsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

object DraleRoFragmentFactory {

    /**
     * Captures the four arguments at construction; the Bundle passed to createFragment is ignored.
     */
    class InstructionsFragmentProvider(
        private val customerId: Int,
        private val macAddress: String,
        private val exitDestination: String,
        private val deviceId: Int
    ) : FragmentFactory() {
        override fun createFragment(arg: Bundle?): Fragment {
            return createFragment(customerId, macAddress, exitDestination, deviceId)
        }
    }

    fun createFragment(
        customerId: Int,
        macAddress: String,
        exitDestination: String,
        deviceId: Int
    ): AlarmFragment {

        // The flow is given six screens before any fragment exists; the two log lines report the
        // value that was set and the value read back.
        val progressBar = FlowDelegateProvider.instance.create()
        progressBar.setTotalScreens(6)
        Logger2.logVerbose("Initialized progress bar with 6 screens")
        Logger2.logVerbose("Total screens after init: ${progressBar.totalScreens}")

        val installingDevice =
            InstallingVideoDeviceImpl(customerId, true, exitDestination)

        // -1 marks that there is no device id; in that case resolvedProgress is left unset here.
        if (deviceId != -1) {
            installingDevice.currentInstallingCamera.installingCamera.resolvedProgress = deviceId
        }

        return DraleRoInstructionsFragment.newInstance(
            installingDevice,
            macAddress,
            InstallationStep.PowerOnDeviceStep
        )
    }
}
