/*
 * Reuses the shared device naming screen with a video device presenter, and once naming is done
 * opens the first Bluetooth installation step.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.v2

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.NameDevicePresenter
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.NameDeviceFragment
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.v2.NameVideoDevicePresenterImpl

internal class NameVideoDeviceFragment : NameDeviceFragment(), NameVideoDeviceView {

    override fun createPresenter(): NameDevicePresenter {
        return NameVideoDevicePresenterImpl(alarmApplication, currentlySelectedDevice)
    }

    /**
     * The instructions always start at PowerOnDeviceStep with an empty MAC address. These are the
     * same values DraleRoInstructionsFragment falls back to when its arguments lack them.
     */
    override fun navigateToInstructions() {
        attachFragment(
            DraleRoInstructionsFragment.newInstance(
                currentlySelectedDevice = currentlySelectedDevice,
                macAddress = "",
                installationStep = InstallationStep.PowerOnDeviceStep
            ), true, true
        )
    }

    companion object {
        fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice): NameVideoDeviceFragment {
            val fragment = NameVideoDeviceFragment()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            fragment.arguments = bundle
            // removePresenter is called on the new instance after its arguments are set and before
            // it is returned, the same order ScanBleDeviceFragment.newInstance uses.
            fragment.removePresenter()
            return fragment
        }
    }
}
