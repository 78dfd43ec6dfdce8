/*
 * Chooses between two doorbell settings screens based on a permission gate that is checked each
 * time the fragment is requested. When the redesign gate is granted, only the doorbell id is used.
 * Otherwise all three constructor values feed a DoorbellSettingsConfig for the older
 * DoorbellSettingsFragment.
 */
package app.navigation.routes

import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.gates.VideoSettingsRedesignGate
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment
import com.lorvirio.alarmmobile.android.fragment.DoorbellSettingsFragment
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class DoorbellSettingsRoute(
    private val doorbellId: Int,
    private val macAddress: String,
    private val supportsSignalStrength: Boolean
) : FragmentNavigationAction() {
    /**
     * One gate instance is created per route and reused by every permission check on it.
     */
    private val featureCheck = VideoSettingsRedesignGate()

    public override fun getFragmentToPush(): AlarmFragment {
        // A new SystemGroupStoreDelegate is built on each call, so the choice follows the
        // permission result at the moment the fragment is requested.
        return if (SystemGroupStoreDelegate().checkPermission(featureCheck)) {
            VideoSettingsDeviceOverviewFragment.createForDevice(doorbellId)
        } else {
            // The positional arguments are -1 first, then the doorbell id, the MAC address, false,
            // null and the signal-strength flag.
            val config = DoorbellSettingsConfig(
                    -1,
                    doorbellId,
                    macAddress,
                    false,
                    null,
                    supportsSignalStrength)
            DoorbellSettingsFragment.newInstance(config)
        }
    }
}
