/*
 * Navigation route that pushes a newly constructed NestSettingsFragment, created directly with no
 * arguments or conditional logic.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.video.settings.nest.view.NestSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class NestSettingsRoute : FragmentNavigationAction() {
    public override fun getFragmentToPush(): AlarmFragment = NestSettingsFragment()
}
