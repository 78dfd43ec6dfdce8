/*
 * Location sharing option that holds a mutable opt-in flag, uses the location sharing string as
 * its title, and opens the device location settings screen.
 */
package alarmmode.location

import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.ui.fragment.AlarmModeDeviceLocationSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.resources2.StringResources

class OptedInLocationSharing(optedIn: Boolean) : LocationSharingOption {

    override var isOptedIn = optedIn

    override val titleRes: Int
        get() = StringResources.alarm_mode_location_sharing

    override fun createFragment(isLocationSharingGranted: Boolean): AlarmFragment {
        // Ignores isLocationSharingGranted and builds a new fragment on each call.
        return AlarmModeDeviceLocationSettingsFragment()
    }
}
