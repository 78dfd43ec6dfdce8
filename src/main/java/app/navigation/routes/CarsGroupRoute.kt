/*
 * Navigation route that pushes a CarsFragment scoped to one car group, forwarding the back-arrow
 * and feature-screen flags given at construction.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class CarsGroupRoute constructor(private val carGroupId: Int,
                                 private val showBackArrow: Boolean,
                                 private val comingFromFeatureScreen: Boolean) : FragmentNavigationAction() {
    /**
     * The integer group id is passed as its decimal string, so 42 becomes "42".
     */
    public override fun getFragmentToPush(): AlarmFragment =
            CarsFragment.newInstanceWithGroup(carGroupId.toString(), showBackArrow, comingFromFeatureScreen)
}
