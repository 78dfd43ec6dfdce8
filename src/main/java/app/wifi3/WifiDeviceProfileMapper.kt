/*
 * Maps a profile response item to a ProfileItem, deriving initials from the profile name and
 * counting the profile's paused devices. Both helpers feed invoke, which keeps the id, name, pause
 * and managed flags as given.
 */
package app.wifi3

import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.util2.getSecond
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.WifiDeviceItem
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.WifiDeviceProfileItem
import items.ProfileItem

class WifiDeviceProfileMapper(private val resources: BoundedCache<ActionStyle>) : Transformer<WifiDeviceProfileItem, ProfileItem> {
    /**
     * Splits on single spaces and takes the first letter of the first part and of the part from
     * getSecond, then uppercases, e.g. "home office" gives "HO" and "kids" gives "K".
     */
    private fun getInitials(profileName: String) = with(profileName.split(" ")) {
        when {
            isEmpty() -> ""
            size > 1 -> this.first().take(1) + getSecond().take(1)
            else -> this.first().take(1)
        }
    }.uppercase()

    /**
     * Counts devices whose isPaused flag is set; a null device list gives 0.
     */
    private fun countActiveDevices(devices: List<WifiDeviceItem>?): Int {
        return devices?.filter {
            it.isPaused
        }?.size ?: 0
    }

    override fun invoke(inputModel: WifiDeviceProfileItem): ProfileItem = with(inputModel) {
        ProfileItem(
            profileId,
            name,
            getInitials(name),
            isPaused,
            isManagedProfile,
            countActiveDevices(devices)
        )
    }

}
