/*
 * Navigation route that pushes a LocationFragment obtained from its newInstance factory, without
 * any parameters or branching.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class LocationRoute : FragmentNavigationAction() {

    public override fun getFragmentToPush(): AlarmFragment = LocationFragment.newInstance()
}
