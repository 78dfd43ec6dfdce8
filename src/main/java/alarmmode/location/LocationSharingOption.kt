/*
 * Defines a location sharing choice: a title string resource, a mutable opt-in flag, and the
 * fragment it opens.
 */
package alarmmode.location

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

interface LocationSharingOption {

    val titleRes: Int

    var isOptedIn: Boolean

    fun createFragment(isLocationSharingGranted: Boolean): AlarmFragment
}
