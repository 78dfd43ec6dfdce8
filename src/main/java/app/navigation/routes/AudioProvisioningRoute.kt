/*
 * Navigation route that pushes an AudioProvisioningFragment, always built by passing true to its
 * newInstance factory.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioProvisioningFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class AudioProvisioningRoute : FragmentNavigationAction() {

    public override fun getFragmentToPush(): AlarmFragment = AudioProvisioningFragment.newInstance(true)
}
