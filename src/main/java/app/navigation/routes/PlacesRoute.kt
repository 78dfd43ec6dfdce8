/*
 * Navigation route that pushes a newly constructed PlacesFragment, with no arguments and no
 * branching.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.places.ui.PlacesFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class PlacesRoute : FragmentNavigationAction() {
    override fun getFragmentToPush(): AlarmFragment = PlacesFragment()
}
