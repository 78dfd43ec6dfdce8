/*
 * Navigation route that pushes a newly constructed NamiLetsGetStartedFragment, built directly with
 * its no-argument constructor.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.nami.ui.fragment.NamiLetsGetStartedFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class NamiGetStartedRoute : FragmentNavigationAction() {

    override fun getFragmentToPush(): AlarmFragment = NamiLetsGetStartedFragment()
}
