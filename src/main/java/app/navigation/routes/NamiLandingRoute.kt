/*
 * Navigation route that pushes a NamiLandingFragment from its newInstance factory, always passing
 * true as the argument.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.nami.ui.fragment.NamiLandingFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class NamiLandingRoute : FragmentNavigationAction() {

    override fun getFragmentToPush(): AlarmFragment = NamiLandingFragment.newInstance(true)
}
