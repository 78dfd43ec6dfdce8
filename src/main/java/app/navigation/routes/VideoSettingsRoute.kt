/*
 * Selects one of three video settings fragments using a redesign permission gate and an optional
 * device id.
 */
package app.navigation.routes

import app.ambient.data.SystemGroupStoreDelegate
import app.permissions.gates.VideoSettingsRedesignGate
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment
import com.lorvirio.alarmmobile.android.fragment.VideoSettingsOldFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class VideoSettingsRoute(private val deviceId: Int?) : FragmentNavigationAction() {
    private val featureCheck = VideoSettingsRedesignGate()

    public override fun getFragmentToPush(): AlarmFragment {
        // The permission is checked on every call through a freshly created delegate.
        return if (SystemGroupStoreDelegate().checkPermission(featureCheck)) {
            // When the gate is granted, a non-null id opens that device's overview, so 7 gives
            // createForDevice(7), and a null id opens the main video settings; without the gate
            // the old fragment is used whatever the id.
            deviceId?.let { VideoSettingsDeviceOverviewFragment.createForDevice(it) } ?:
                VideoSettingsFragment.newInstance()
        } else {
            VideoSettingsOldFragment.newInstance()
        }
    }
}
